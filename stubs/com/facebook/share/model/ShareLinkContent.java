// Stand-in for Facebook's ShareLinkContent: a link, carried as the share screen's data.
package com.facebook.share.model;

import android.content.Intent;
import android.net.Uri;

public class ShareLinkContent extends ShareContent {
    private Uri contentUrl;

    @Override
    public void addTo(Intent shareScreen) {
        shareScreen.setData(contentUrl);
    }

    public static class Builder {
        private final ShareLinkContent content = new ShareLinkContent();

        public Builder setContentUrl(Uri contentUrl) {
            content.contentUrl = contentUrl;
            return this;
        }

        /**
         * Unlike the library, build returns the same object every call.
         */
        public ShareLinkContent build() {
            return content;
        }
    }
}
