/*
 * Shares a web page to WeChat friends or Moments. The two public methods differ only in the
 * platform name they pass to share. share builds the parameters, attaches the listener and starts
 * the share on that platform.
 */
package com.example.inossem.publicExperts.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享网页到微信好友 / 朋友圈，结果通过 listener 回调。
 * 参数顺序为 (标题, 描述, 链接, 图片)：DialogUtils.getShareDialog 以 (title, content, url, imgUrl) 调用
 */
public class ShareSDKUtils {

    /**
     * 分享给微信好友
     */
    public static void shareWechat(String title, String text, String url, String imageUrl, PlatformActionListener listener) {
        share(Wechat.NAME, title, text, url, imageUrl, listener);
    }

    /**
     * 分享到微信朋友圈
     */
    public static void sharepyq(String title, String text, String url, String imageUrl, PlatformActionListener listener) {
        share(WechatMoments.NAME, title, text, url, imageUrl, listener);
    }

    private static void share(String platformName, String title, String text, String url, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setUrl(url);
        params.setImageUrl(imageUrl);
        Platform platform = ShareSDK.getPlatform(platformName);
        // Set before share so that the outcome of this share reaches the caller's listener.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
