// Stand-in for Facebook's ShareDialog: show starts, for a result, an Intent that stands for Facebook's
// share screen and carries what is shared.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class ShareDialog {
    private static final int REQUEST_CODE = 0xface;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback);
    }

    public void show(ShareContent content) {
        Intent shareScreen = new Intent("com.facebook.share.SHARE");
        content.addTo(shareScreen);
        activity.startActivityForResult(shareScreen, REQUEST_CODE);
    }
}
