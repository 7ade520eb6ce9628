// Stand-in for ShareSDK (vendor service, not served): only the members this app calls.
package cn.sharesdk.wechat.moments;

/**
 * Names the share target "WeChat moments" for ShareSDK.getPlatform.
 */
public final class WechatMoments {

    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
