// Stand-in for ShareSDK (vendor service, not served): only the members this app calls.
package cn.sharesdk.framework;

import android.util.Log;

/**
 * A share target. No platform client is installed here, so every share ends in the listener's
 * onError with ACTION_SHARE.
 */
public class Platform {

    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        // what the client would be handed, on the log (as the backend stand-in prints its codes)
        Log.i("ShareSDK", name + ": " + params.title + " | " + params.text + " | " + params.url + " | " + params.imageUrl);
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " client is not installed"));
        }
    }

    /**
     * What to share: title, text, link and picture, and the kind of share.
     */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
