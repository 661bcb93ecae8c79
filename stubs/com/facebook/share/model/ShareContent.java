// Stand-in for Facebook's ShareContent: what a share dialog shows, put into the share screen's Intent.
package com.facebook.share.model;

import android.content.Intent;

public abstract class ShareContent {
    public abstract void addTo(Intent shareScreen);
}
