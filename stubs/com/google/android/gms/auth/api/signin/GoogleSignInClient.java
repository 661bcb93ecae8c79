// Stand-in for Google Sign-In's GoogleSignInClient: its sign-in Intent stands for Google's account screen.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    /** The account signed in, else failed with status 4 (sign-in required). */
    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.signedIn != null ? new Task<>(GoogleSignIn.signedIn, null) : new Task<>(null, new ApiException(4));
    }

    public Task<Void> revokeAccess() {
        GoogleSignIn.signedIn = null;
        return new Task<>(null, null);
    }
}
