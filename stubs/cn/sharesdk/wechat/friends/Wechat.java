// Stand-in for ShareSDK (vendor service, not served): only the members this app calls.
package cn.sharesdk.wechat.friends;

/**
 * Names the share target "WeChat friends" for ShareSDK.getPlatform.
 */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
