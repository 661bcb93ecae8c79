/*
 * Runs MainActivity through one session as a game would and asserts nothing; the printed callbacks
 * are the output. After the main looper runs the work queued during setup, it signs in, orders,
 * lists purchases, formats a price and shares a link. Each screen the activity starts for a result
 * is answered by hand through the activity's shadow, as if the user had acted.
 */
package com.pelralia.mini4wd.activitys;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/** The game's part: it hands in a callback that prints every call, then uses the plug-in. */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.InitCallBack((SDKCallBack) Proxy.newProxyInstance(SDKCallBack.class.getClassLoader(),
                new Class<?>[]{SDKCallBack.class}, (proxy, method, args) -> {
                    // GoogleSignInAccount has no toString of its own, so the account is printed by
                    // its display name.
                    if (args != null && args.length > 1 && args[1] instanceof GoogleSignInAccount) {
                        args[1] = ((GoogleSignInAccount) args[1]).getDisplayName();
                    }
                    System.out.println("game got " + method.getName() + Arrays.toString(args));
                    return null;
                }));
        // Lets the posts queued on the main looper during setup, such as the billing connection,
        // run before any call.
        shadowOf(getMainLooper()).idle();

        activity.silentSignIn();
        activity.login();
        Intent accountScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(accountScreen, Activity.RESULT_OK,
                new Intent().putExtra("id", "1001").putExtra("displayName", "Player One").putExtra("idToken", "id-token"));
        // No BillingClient.payNextFlow() call comes before this, so the flow comes back cancelled.
        activity.createOrder("order-1", "100 coins", "coins_100", 0.99, "USD", "Player One", "5", "server-1", "");
        activity.SearchOrder();
        // With EUR and € this prints €4.99.
        System.out.println("price " + activity.replaceCurrencySymbol("$4.99", "EUR", "€"));
        activity.fbShareUrl("https://example.com/mini4wd");
        Intent shareScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(shareScreen, Activity.RESULT_OK, null);
    }
}
