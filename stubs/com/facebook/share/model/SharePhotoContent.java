// Stand-in for Facebook's SharePhotoContent: pictures, carried as the share screen's "photos" extra.
package com.facebook.share.model;

import android.content.Intent;
import android.graphics.Bitmap;

import java.util.ArrayList;

public class SharePhotoContent extends ShareContent {
    private final ArrayList<Bitmap> photos = new ArrayList<>();

    @Override
    public void addTo(Intent shareScreen) {
        shareScreen.putParcelableArrayListExtra("photos", photos);
    }

    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            // A null photo throws here, where the library's addPhoto skips it.
            content.photos.add(photo.bitmap);
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
