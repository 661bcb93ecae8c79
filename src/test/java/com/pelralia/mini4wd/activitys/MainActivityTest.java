/*
 * Checks what MainActivity reports to the game through SDKCallBack for sign-in, Play Billing
 * purchases, Facebook sharing, event logging, price text and its own log. Each test gets a fresh
 * activity whose callback is a proxy that records every call in order, so the assertions cover
 * order as well as content. Billing works only after connect() has run the main looper. A purchase
 * is paid only when BillingClient.payNextFlow() is called just before it; otherwise it comes back
 * cancelled.
 */
package com.pelralia.mini4wd.activitys;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each callback is stored as its name plus Arrays.toString of its arguments; a call without
     * arguments reads name[].
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Holds the raw argument arrays at the same indices as calls, with null for a call without
     * arguments.
     */
    private final List<Object[]> arguments = new ArrayList<>();
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.InitCallBack((SDKCallBack) Proxy.newProxyInstance(SDKCallBack.class.getClassLoader(),
                new Class<?>[]{SDKCallBack.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
                    arguments.add(args);
                    return null;
                }));
    }

    private void connect() {
        // BillingClient connects in a post to the main looper, so an order placed before this
        // finds it not ready.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Answers the oldest screen started for a result with resultCode and answer, then returns that
     * screen for inspection.
     */
    private Intent answerScreen(int resultCode, Intent answer) {
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(screen, resultCode, answer);
        return screen;
    }

    private void signIn(Intent answer) {
        activity.login();
        answerScreen(answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    private static Intent account() {
        return new Intent().putExtra("id", "42").putExtra("displayName", "Ann").putExtra("idToken", "token-42");
    }

    private void order(String orderId) throws Exception {
        activity.createOrder(orderId, "Coins", "coins_100", 0.99, "USD", "Ann", "3", "s1", "");
    }

    private String paidOrder() throws Exception {
        connect();
        BillingClient.payNextFlow();
        order("order-7");
        // The success callback is the last one recorded, and its argument 3 is the purchase token.
        return (String) arguments.get(arguments.size() - 1)[3];
    }

    @Test
    public void startTellsUnityToInitGoogleSdk() {
        assertTrue(ShadowLog.getLogsForTag("UnityPlayer").get(0).msg.contains("QuickSDKCallBack.InitGoogleSDK()"));
    }

    @Test
    public void createOrderFailsUntilBillingConnectsThenAnUnpaidFlowCancels() throws Exception {
        // Before connect the order fails with three empty strings; after it the flow runs but is
        // unpaid, so it cancels with the server id s1 first.
        order("order-7");
        connect();
        order("order-8");
        assertEquals(Arrays.asList("onGooglePayFailed[, , ]", "onGooglePayCancel[s1, , ]"), calls);
    }

    @Test
    public void loginReportsTheChosenAccount() {
        signIn(account());
        // Status 1 means success, and argument 1 is the account read from the answered extras.
        GoogleSignInAccount signedIn = (GoogleSignInAccount) arguments.get(0)[1];
        assertEquals(1, arguments.get(0)[0]);
        assertEquals("42", signedIn.getId());
    }

    @Test
    public void cancelledLoginReportsFailure() {
        signIn(null);
        assertEquals(Arrays.asList("onGoogleLoginFinished[2, null]"), calls);
    }

    @Test
    public void silentSignInReportsTheSignedInAccount() {
        signIn(account());
        // The account signed in above is still signed in, so this second callback reports it.
        activity.silentSignIn();
        assertEquals(1, arguments.get(1)[0]);
        assertEquals("Ann", ((GoogleSignInAccount) arguments.get(1)[1]).getDisplayName());
    }

    @Test
    public void logoutRevokesAccessSoSilentSignInFails() {
        signIn(account());
        // Revoking clears the signed-in account, so silent sign-in then fails with status 2;
        // subList(1, 3) skips the login callback.
        activity.logout();
        activity.silentSignIn();
        assertEquals(Arrays.asList("onGoogleLogout[]", "onGoogleLoginFinished[2, null]"), calls.subList(1, 3));
    }

    @Test
    public void paidOrderReportsThePurchaseWithTheGameOrderId() throws Exception {
        String token = paidOrder();
        // The game order id comes back through the purchase's account id; argument 1 varies
        // between runs, so only its length is checked.
        Object[] paid = arguments.get(0);
        assertEquals("onGooglePaySuccess", calls.get(0).substring(0, calls.get(0).indexOf('[')));
        assertEquals(Arrays.asList("order-7", "coins_100", token, activity.getPackageName(), null),
                Arrays.asList(paid[0], paid[2], paid[3], paid[4], paid[5]));
        assertTrue(((String) paid[1]).length() > 0);
    }

    @Test
    public void consumeReportsTheTokenOnceAndDropsThePurchase() throws Exception {
        String token = paidOrder();
        activity.consumePurchase(token);
        // The repeat finds nothing owned and reports nothing, so the next callback is the search,
        // which returns [] and five empty strings.
        activity.consumePurchase(token);
        activity.SearchOrder();
        assertEquals(Arrays.asList("OnGoogleConsumeSuccess[" + token + "]", "onGoogleRePaySuccess[[], , , , , ]"),
                calls.subList(1, 3));
    }

    @Test
    public void acknowledgeReportsAnEmptyTokenAndKeepsThePurchase() throws Exception {
        String token = paidOrder();
        // Acknowledging leaves the purchase owned, so the search, the third callback, still lists
        // it with its token.
        activity.acknowledgedPurchase(token);
        activity.SearchOrder();
        assertEquals("OnGoogleConsumeSuccess[]", calls.get(1));
        assertEquals(token, new JSONArray((String) arguments.get(2)[0]).getJSONObject(0).getString("PurchaseToken"));
    }

    @Test
    public void searchOrderListsOwnedPurchasesAsJson() throws Exception {
        connect();
        // This search runs before any purchase and gives [] as its JSON.
        activity.SearchOrder();
        String token = paidOrder();
        activity.SearchOrder();
        JSONObject owned = new JSONArray((String) arguments.get(2)[0]).getJSONObject(0);
        assertEquals("onGoogleRePaySuccess[[], , , , , ]", calls.get(0));
        assertEquals(Arrays.asList("order-7", "coins_100", token),
                Arrays.asList(owned.get("AccountId"), owned.get("Skus"), owned.get("PurchaseToken")));
    }

    @Test
    public void photoShareReportsSuccessCancelAndError() throws Exception {
        File picture = File.createTempFile("race", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real PNG is written so the share has a picture; each screen must then carry a
            // Bitmap in its photos extra.
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_FIRST_USER is neither success nor cancel, so it reports an error; the expected
        // codes are 0, 2 and 1, in that order.
        for (int resultCode : new int[]{Activity.RESULT_OK, Activity.RESULT_CANCELED, Activity.RESULT_FIRST_USER}) {
            activity.fbSharePhoto(picture.getPath());
            Intent screen = answerScreen(resultCode, null);
            assertNotNull(screen.<Bitmap>getParcelableArrayListExtra("photos").get(0));
        }
        assertEquals(Arrays.asList("onHWShareSuccess[0]", "onHWShareCancel[2]", "onHWShareFailed[1]"), calls);
    }

    @Test
    public void linkShareReportsSuccess() {
        activity.fbShareUrl("https://example.com/race");
        // A link share reports 3 on success, where a photo reports 0; the URL travels as the
        // screen's data.
        assertEquals("https://example.com/race", answerScreen(Activity.RESULT_OK, null).getDataString());
        assertEquals(Arrays.asList("onHWShareSuccess[3]"), calls);
    }

    @Test
    public void photoShareOfAMissingFileDoesNothing() {
        activity.fbSharePhoto(new File("no-such-picture.png").getAbsolutePath());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(calls.isEmpty());
    }

    @Test
    public void takeQuickLogTwoLogsTheEventWithBothParameters() {
        activity.TakeQuickLog_Two("level_up", "level", "3", "stage", "2");
        String event = ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg;
        // The order of the parameters in the line is not relied on, so each pair is checked with
        // contains.
        assertTrue(event.startsWith("level_up ") && event.contains(" level=3") && event.contains(" stage=2"));
    }

    @Test
    public void replaceCurrencySymbolFollowsItsExamples() {
        // For a $ price, EUR with € swaps the symbol, JPY with JPY gives JPY$4.99 and USD keeps
        // the $; 4.99 € with USD is left unchanged.
        assertEquals("€4.99", activity.replaceCurrencySymbol("$4.99", "EUR", "€"));
        assertEquals("JPY$4.99", activity.replaceCurrencySymbol("$4.99", "JPY", "JPY"));
        assertEquals("$4.99", activity.replaceCurrencySymbol("$4.99", "USD", "$"));
        assertEquals("4.99 €", activity.replaceCurrencySymbol("4.99 €", "USD", "$"));
    }

    @Test
    public void showLogLogsEveryTimeStampedLineSoFar() {
        activity.showLog("first");
        activity.showLog("second");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(MainActivity.TAG);
        ShadowLog.LogItem last = logs.get(logs.size() - 1);
        assertEquals(Log.INFO, last.type);
        // The latest INFO line holds every message so far, each as a yyyy-MM-dd HH:mm:ss stamp, a
        // colon, the text and a newline.
        assertTrue(last.msg.matches("(\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:first)\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:second\n"));
    }
}
