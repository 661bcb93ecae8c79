/*
 * Bridges a Unity game to Google sign-in, Google Play Billing, Facebook sharing and Facebook app
 * event logging, and reports results back through an SDKCallBack. The host must call InitCallBack
 * first. It stores the callback, builds the shared billing listeners, creates the BillingClient
 * and starts its connection; the billing methods below depend on those fields. A purchase runs
 * createOrder, then SearchProductResult, then buyProduct, and finally purchasesUpdatedListener,
 * which calls onGooglePaySuccess. The game then passes the purchase token to consumePurchase or
 * acknowledgedPurchase, and SearchOrder reports purchases the account already owns. Sign-in
 * results arrive through onActivityResult with request code 1000, or through the task returned by
 * silentSignIn.
 */
package com.pelralia.mini4wd.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//goolge登陆+支付
public class MainActivity extends UnityPlayerActivity {
    /**
     * Set by InitCallBack and read by every listener and share callback here, so InitCallBack must
     * run before any billing, sign-in or share result can arrive.
     */
    public SDKCallBack _sdkCallBack;
    private final boolean hasInit = false;
    /**
     * Grows with every showLog call and is never cleared, so each call prints the whole history so
     * far.
     */
    private StringBuffer sbLog = new StringBuffer();
    public static final String TAG = "MainActivityGoogle";
    private BillingClient billingClient;
    private GoogleSignInClient mGoogleSignInClient;
    private CallbackManager callbackManager;
    private PurchasesUpdatedListener purchasesUpdatedListener;
    private PurchasesResponseListener purchasesResponseListener;
    private ConsumeResponseListener consumeResponseListener;
    private SkuDetailsResponseListener skuDetailsResponseListener;
    private BillingClientStateListener stateListener;
    private AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener;
    /**
     * Created in GoogleStartConnectServer; the billing state listener posts myRetryConnectRunnable
     * on it one second after a disconnect.
     */
    private Handler myHandler;  // android 使用 handler 处理延迟执行的任务
    private Runnable myRetryConnectRunnable; // 任务

    /**
     * Passed to requestIdToken in onCreate, so that a successful sign-in carries an ID token
     * issued for this server client id.
     */
    private String ServerClientId="YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: -------------MainActivity");
        super.onCreate(savedInstanceState);
        // Sends the InitGoogleSDK message with an empty argument to the Unity object
        // QuickSDKCallBack; no billing setup happens here, only later in init.
        UnityPlayer.UnitySendMessage("QuickSDKCallBack", "InitGoogleSDK", "");

        // Requests the email and an ID token; the resulting client is shared by login,
        // silentSignIn and logout.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .requestIdToken(ServerClientId)
                        .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        // Shared by both share dialogs; it only sees their results because onActivityResult
        // forwards every result to it.
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * The order matters: CreateBillingClient reads purchasesUpdatedListener, so setAllListener
     * must run first, and the connection step needs the client that CreateBillingClient builds.
     */
    public void init() {
        setAllListener();
        CreateBillingClient();
        GoogleStartConnectServer();

    }

    /**
     * Each call replaces billingClient and captures purchasesUpdatedListener as it is at that
     * moment.
     */
    void CreateBillingClient() {
        //创建google支付通道
        billingClient = BillingClient.newBuilder(this)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();
    }

    /**
     * Builds the four billing listeners once and keeps them in fields, so every later query,
     * consume or acknowledge call reuses the same instances.
     */
    private void setAllListener() {

        //监听支付成功消息
        purchasesUpdatedListener = new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
                Log.d(TAG, "responseCode: $responseCode, debugMsg: $debugMsg");
                // OK with a non-null list reports success, USER_CANCELED reports cancel, and every
                // other code reports failure; cancel and failure always send "s1" and two empty
                // strings.
                switch (billingResult.getResponseCode()) {
                    case BillingClient.BillingResponseCode.OK:
                        if (list != null) {
                            Log.d(TAG, "responseCode:" + Arrays.toString(list.toArray()));

                            // 只处理第一笔订单
                            Iterator<Purchase> iterator = list.iterator();
                            if (iterator.hasNext()) {
                                Purchase purchase = iterator.next();
                                String AccountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                                String OrderId = purchase.getOrderId();
                                List<String> sku = purchase.getSkus();
                                // Only the first SKU is passed on; buyProduct launches a flow for
                                // a single SkuDetails.
                                String Skus = sku.get(0);
                                String PurchaseToken = purchase.getPurchaseToken();
                                String PackageName = purchase.getPackageName();
                                String ProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                                _sdkCallBack.onGooglePaySuccess(AccountId, OrderId, Skus, PurchaseToken, PackageName, ProfileId);
                                Log.d(TAG, "responseCode:" + purchase.getSignature());
                            }
                        }

                        break;
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                        //取消支付
                        _sdkCallBack.onGooglePayCancel("s1", "", "");
                        break;
                    default:
                        // Handle any other error codes.
                        _sdkCallBack.onGooglePayFailed("s1", "", "");
                }
            }

        };

        //监听查询订单信息后的回调处理
        purchasesResponseListener = new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // Only purchases in the PURCHASED state are collected, so pending ones are left
                // out. The result is one JSON array string, sent in the AccountId slot of
                // onGoogleRePaySuccess with the other five arguments empty. For example, two owned
                // purchases give "[{...},{...}]", and an empty list still produces a call with
                // "[]".
                Log.d(TAG, "onQueryPurchasesResponse:" + billingResult.getResponseCode());
                Log.d(TAG, "onQueryPurchasesResponse:" + Arrays.toString(list.toArray()));
                JSONArray array = new JSONArray();
                for (Purchase purchase : list) {
                    Log.d(TAG, "onQueryPurchasesResponse: -----补单--------" + purchase.getSignature());
                    if (Purchase.PurchaseState.PURCHASED == purchase.getPurchaseState()) {
                        String AccountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
                        String OrderId = purchase.getOrderId();
                        List<String> sku = purchase.getSkus();
                        String Skus = sku.get(0);
                        String PurchaseToken = purchase.getPurchaseToken();
                        String PackageName = purchase.getPackageName();
                        String ProfileId = purchase.getAccountIdentifiers().getObfuscatedProfileId();
                        JSONObject json = queryPurchaseDataToJson(AccountId, OrderId, Skus, PurchaseToken, PackageName, ProfileId);
                        array.put(json);
                        Log.d(TAG, "queryPurchasesAsync: -------------触发了补单token=" + array);
                    }
                }

                _sdkCallBack.onGoogleRePaySuccess(array.toString(), "", "", "", "", "");
            }

            // Uses the same key names as the onGooglePaySuccess parameters. A null value leaves
            // its key out, because JSONObject.put with null removes the mapping. If a
            // JSONException occurs, the partly filled object is still returned.
            private JSONObject queryPurchaseDataToJson(String AccountId, String OrderId, String Skus,
                                                       String PurchaseToken, String PackageName, String ProfileId) {
                JSONObject _json = new JSONObject();
                try {
                    _json.put("AccountId", AccountId);
                    _json.put("OrderId", OrderId);
                    _json.put("Skus", Skus);
                    _json.put("PurchaseToken", PurchaseToken);
                    _json.put("PackageName", PackageName);
                    _json.put("ProfileId", ProfileId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return _json;
            }
        };

        //监听消耗成功的回调
        consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                Log.d(TAG, "onConsumeResponse:" + billingResult.getResponseCode());
                // Only an OK result forwards the token to the game.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // A failed consume produces no callback.
                    _sdkCallBack.OnGoogleConsumeSuccess(purchaseToken);
                }
            }
        };

        // A successful acknowledgement reuses OnGoogleConsumeSuccess with an empty token. The
        // receiver can only tell it apart from a consume by that empty string, and cannot tell
        // which token it was.
        acknowledgePurchaseResponseListener = new AcknowledgePurchaseResponseListener() {
            @Override
            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    _sdkCallBack.OnGoogleConsumeSuccess("");
                }
            }

        };
    }

    /**
     * Called when createOrder finds the client not ready and after an asynchronous silent sign-in.
     * It calls startConnection whatever the state, since the state check only logs. Because it
     * reuses stateListener, a later disconnect still schedules the one-second retry.
     */
    public void GoogleStartReConnectServer() {

        if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
            Log.d(TAG, "GoogleStartReConnectServer");

        }
        billingClient.startConnection(stateListener);
    }

    public void GoogleStartConnectServer() {
        // Binds the handler to the calling thread's looper, or to the main looper when that thread
        // has none.
        myHandler = new Handler(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        // Reconnects with the same stateListener. Each disconnect therefore posts another attempt
        // one second later, and this repeats for as long as the service keeps disconnecting.
        myRetryConnectRunnable = new Runnable() {
            @Override
            public void run() {
                if (billingClient.getConnectionState() == BillingClient.ConnectionState.DISCONNECTED) {
                    Log.d(TAG, "myRetryConnectRunnable");
                }
                billingClient.startConnection(stateListener);
            }
        };
        //google 充值初始化信息
        stateListener = new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A setup result other than OK is only ignored and triggers no retry; only
                // onBillingServiceDisconnected schedules one.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    //	The BillingClient is setup successfully.
                    Log.d(TAG, "onBillingSetupFinished");

                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                myHandler.postDelayed(myRetryConnectRunnable, 1000);

                Log.d(TAG, "onBillingServiceDisconnected");
            }
        };
        billingClient.startConnection(stateListener);
    }

    /**
     * Each call replaces skuDetailsResponseListener with one that captures this orderId. The query
     * asks for a single INAPP product, and buyProduct is launched for each returned detail.
     */
    public void SearchProductResult(String productId, String orderId) {
        Log.d(TAG, "SearchProductResult" + orderId);
        skuDetailsResponseListener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, @Nullable List<SkuDetails> list) {
                Log.d(TAG, "onSkuDetailsResponse: -------------onSkuDetailsResponse" + billingResult.getResponseCode());
                // A null list returns with no pay callback, as does an empty list, so the game
                // hears nothing in either case.
                if (list == null) {
                    return;
                }
                // 对查到的商品发起购买
                for (SkuDetails productDetailInfo : list) {
                    Log.d(TAG, "SearchProductResult: -------------productDetailInfo");
                    buyProduct(productDetailInfo, orderId);
                }


            }
        };
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.INAPP)
                .setSkusList(skuList)
                .build();
        billingClient.querySkuDetailsAsync(params, skuDetailsResponseListener);

    }

    //交易币种符号替换
    public String replaceCurrencySymbol(String t, String currencyCode, String currencySymbol) {
        String result = t;
        if (t.startsWith("$")) {
            if (currencySymbol != null) {
                if (currencySymbol.equals(currencyCode)) {
                    result = currencySymbol + t;
                } else if (!t.startsWith(currencySymbol)) {
                    result = t.replace("$", currencySymbol);
                }
            }
        }
        return result;
    }

    /**
     * This is the entry point the game must call before any billing method, because billingClient
     * stays null until init runs. Calling it again rebuilds the listeners and the client and
     * starts another connection.
     */
    public void InitCallBack(SDKCallBack sdkCallBack) {
        Log.d(TAG, "onCreate: -------------InitCallBack");
        this._sdkCallBack = sdkCallBack;
        init();
    }

    public void logout() {
        Log.d(TAG, "logout: -------------注销");
        // revokeAccess removes the app's access to the account, not just the local sign-in. The
        // game is told only on success; a failure is only logged.
        mGoogleSignInClient.revokeAccess()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "onLogout: -------------成功");
                            _sdkCallBack.onGoogleLogout();
                        } else {
                            Log.d(TAG, "onLogout: -------------失败");
                        }
                    }
                });
    }

    public void login() {
        Log.d(TAG, "onCreate: -------------登录");
        showLog("begin login and current hasInit=" + this.hasInit);
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // Request code 1000 is the one that onActivityResult matches to hand the result to
        // handleSignInResult.
        startActivityForResult(signInIntent, 1000);
    }

    public void silentSignIn() {
        Log.d(TAG, "onCreate: -------------静默登录");
        Task<GoogleSignInAccount> task = mGoogleSignInClient.silentSignIn();

        // Status 1 means signed in and 2 means failed. Only the asynchronous path below also
        // reconnects billing when the client is not ready; the immediate path skips that check.
        if (task.isSuccessful()) {
            // There's immediate result available.
            GoogleSignInAccount account = task.getResult();
            _sdkCallBack.onGoogleLoginFinished(1, account);
        } else {
            // There's no immediate result ready, waits for the async callback.
            task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                @Override
                public void onComplete(Task<GoogleSignInAccount> task) {
                    try {
                        GoogleSignInAccount account = task.getResult(ApiException.class);

                        _sdkCallBack.onGoogleLoginFinished(1, account);

                        if (!billingClient.isReady()) {
                            Log.d(TAG, "onGoogleLoginFinished");
                            GoogleStartReConnectServer();
                        }
                    } catch (ApiException e) {
                        _sdkCallBack.onGoogleLoginFinished(2, null);
                    }
                }
            });
        }
    }

    public void bindUser(String bindToken) {
    }

    /**
     * Always returns false.
     */
    public boolean isUserGuest() {
        Log.d(TAG, "isUserGuest: -------------是否是游客账号");
        return false;
    }

    public void closeFloatView() {
        Log.d(TAG, "closeFloatView: -------------关闭悬浮窗");
    }

    public void showFloatView() {
        Log.d(TAG, "showFloatView: -------------开启悬浮窗");
    }

    /**
     * Only goodId and orderId affect the purchase; dec, currency, the role fields, serverName and
     * params are only logged.
     */
    public void createOrder(String orderId, String goodName, String goodId, double dec,
                            String currency, String roleName, String roleLv, String serverName,
                            String params) throws JSONException {
        Log.d(TAG, "onCreate: -------------购买");
        Log.d(TAG, "购买: ----orderId---------购买" + orderId);
        Log.d(TAG, "购买: ----dec---------购买" + dec);
        Log.d(TAG, "购买: ----goodId---------购买" + goodId);
        Log.d(TAG, "购买: ----currency---------购买" + currency);
        Log.d(TAG, "购买: ----roleName---------购买" + roleName);
        Log.d(TAG, "购买: ----roleLv---------购买" + roleLv);
        Log.d(TAG, "购买: ----serverName---------购买" + serverName);
        Log.d(TAG, "购买: ----params---------购买" + params);
        // When the client is not ready, the order is not queued. Failure is reported at once with
        // empty arguments and a reconnect is started, so the game has to call createOrder again.
        if (!billingClient.isReady()) {
            Log.d(TAG, "onGooglePayFailed" + params);
            _sdkCallBack.onGooglePayFailed("", "", "");
            GoogleStartReConnectServer();
            return;
        }
        SearchProductResult(goodId, orderId);

    }

    void buyProduct(SkuDetails productDetailInfo, String orderID) {

        Log.d(TAG, "buyProduct: ----buyProduct---------购买" + orderID);
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(productDetailInfo)
                .setObfuscatedAccountId(orderID)
                .build();
        BillingResult billingResult = billingClient.launchBillingFlow(this, flowParams);
        Log.d(TAG, "buyProduct: ----launchBillingFlow  " + orderID);
        // The launch result is only logged; the outcome reaches the game only through
        // purchasesUpdatedListener.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d(TAG, "buyProduct: ----BillingResponseCode.OK  " + orderID);
        }

    }

    //消耗商品,exchange
    void consumePurchase(String orderToken) {
        Log.d(TAG, "consumePurchaseBegin：" + orderToken);
        if (billingClient == null) {
            return;
        }
        if (billingClient.isReady()) {
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(orderToken)
                            .build();
            Log.d(TAG, "consumeAsync：" + orderToken);
            billingClient.consumeAsync(consumeParams, consumeResponseListener);
        }
    }


    //确认商品，status
    void acknowledgedPurchase(String orderToken) {
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(orderToken)
                        .build();

        billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    //补单
    public void SearchOrder() {
        Log.d(TAG, "SearchOrder: -------------触发SearchOrder");
        if (billingClient == null) {
            return;
        }
        if (!billingClient.isReady()) {
            return;
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, purchasesResponseListener);
    }

    /**
     * These three getters always return an empty string.
     */
    public String getUserBindInfo() {
        return "";
    }

    public String getDeviceId_2() {
        return "";
    }

    public String getCountryInfo() {
        return "";
    }

    public void enterUserCenter() {
    }

    //FB 分享
    public void fbSharePhoto(String filePathOrUri) {
        File file = new File(filePathOrUri);
        if (!file.exists()) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(filePathOrUri);
        Log.d(TAG, "Facebook" + Thread.currentThread().getName());
        FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "分享成功" + Thread.currentThread().getName());

                _sdkCallBack.onHWShareSuccess("0");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "分享取消" + Thread.currentThread().getName());
                _sdkCallBack.onHWShareCancel("2");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, String.format("Error: %s", error.toString()) + Thread.currentThread().getName());
                _sdkCallBack.onHWShareFailed("1");
            }
        };
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(new SharePhoto.Builder().setBitmap(bitmap).build())
                .build();
        ShareDialog shareDialog = new ShareDialog(this);
        // The callback only fires because onActivityResult forwards results to callbackManager.
        shareDialog.registerCallback(callbackManager, shareCallback);
        shareDialog.show(content);

        Log.d(TAG, "Facebook" + Thread.currentThread().getName());
    }

    /**
     * Uses the same share pattern as fbSharePhoto, with codes 3 for success, 5 for cancel and 4
     * for error.
     */
    public void fbShareUrl(String url) {
        FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "分享成功" + Thread.currentThread().getName());

                _sdkCallBack.onHWShareSuccess("3");
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "分享取消" + Thread.currentThread().getName());
                _sdkCallBack.onHWShareCancel("5");
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, String.format("Error: %s", error.toString()) + Thread.currentThread().getName());
                _sdkCallBack.onHWShareFailed("4");
            }
        };
        ShareLinkContent content = new ShareLinkContent.Builder().setContentUrl(Uri.parse(url)).build();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, shareCallback);
        shareDialog.show(content);

    }

    /**
     * Builds a new logger on each call. In the two- and three-pair variants, a repeated key keeps
     * only its last value: if key2 equals key, the event carries one parameter holding value2.
     */
    public void TakeQuickLog_One(String eventName, String key, String value) {
        Bundle param = new Bundle();
        param.putString(key, value);
        AppEventsLogger.newLogger(this).logEvent(eventName, param);
    }

    public void TakeQuickLog_Two(String eventName, String key, String value, String key2, String value2) {
        Bundle param = new Bundle();
        param.putString(key, value);
        param.putString(key2, value2);
        AppEventsLogger.newLogger(this).logEvent(eventName, param);
    }

    public void TakeQuickLog_Three(String eventName, String key, String value, String key2, String value2, String key3, String value3) {
        Bundle param = new Bundle();
        param.putString(key, value);
        param.putString(key2, value2);
        param.putString(key3, value3);
        AppEventsLogger.newLogger(this).logEvent(eventName, param);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: -------------MainActivity");
        // Tells the Unity player base that the window has focus on every start, without waiting
        // for the real focus event.
        super.onWindowFocusChanged(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "showFloatView: -------------开启悬浮窗");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share screens answer through callbackManager; request code 1000 is the one used in login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed sign-in yields a failed task, so handleSignInResult reports status
        // 2.
        if (requestCode == 1000) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }

    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.d(TAG, "id--------" + account.getId() + "----name----" + account.getDisplayName() + "---photo--" + account.getPhotoUrl());
            // Logs only whether an ID token is present, not its value.
            Log.d(TAG, "Token-----" + (account.getIdToken() != null) + "-----");
            _sdkCallBack.onGoogleLoginFinished(1, account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            Log.d(TAG, "错误信息为" + e.toString());
            _sdkCallBack.onGoogleLoginFinished(2, null);
        }
    }


    // 追加带时间的日志并输出全部日志
    public void showLog(String log) {
        // Formats the timestamp with the English locale so the digits and layout do not depend on
        // the device language.
        String d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        sbLog.append(d).append(":").append(log);
        sbLog.append('\n');
        Log.i(TAG, String.valueOf(sbLog));

    }
}
