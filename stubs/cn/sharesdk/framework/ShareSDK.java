// Stand-in for ShareSDK (vendor service, not served): only the members this app calls.
package cn.sharesdk.framework;

public class ShareSDK {

    private ShareSDK() {
    }

    /**
     * The platform of that name (e.g. "Wechat", "WechatMoments").
     */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
