// Stand-in for Google Sign-In's GoogleSignIn. The account screen answers with a result Intent whose
// extras "id", "displayName", "photoUrl" and "idToken" describe the chosen account, or with none when
// cancelled; the account read from it is then the one signed in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
    static GoogleSignInAccount signedIn;

    /**
     * The options are ignored here; in the real client they decide, for example, whether the
     * account carries an id token.
     */
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("id") == null) {
            return new Task<>(null, new ApiException(12501));
        }
        String photoUrl = data.getStringExtra("photoUrl");
        signedIn = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("displayName"),
                photoUrl == null ? null : Uri.parse(photoUrl), data.getStringExtra("idToken"));
        return new Task<>(signedIn, null);
    }
}
