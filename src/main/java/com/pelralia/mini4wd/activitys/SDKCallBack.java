/*
 * Defines the events the activity raises to the game: Google sign-in, purchase, restore, consume
 * and logout results, Facebook share outcomes, and bind, user-center, init, token, message and
 * subscription events.
 */
package com.pelralia.mini4wd.activitys;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public interface SDKCallBack {
    /**
     * status is 1 with an account, or 2 with a null account.
     */
    public  void onGoogleLoginFinished(int status, GoogleSignInAccount account);
    public  void onGooglePaySuccess(String AccountId, String OrderId, String Skus,
                                    String PurchaseToken, String PackageName, String ProfileId);
    /**
     * MainActivity passes a JSON array of restored purchases in AccountId and leaves the other
     * five arguments empty.
     */
    public  void onGoogleRePaySuccess(String AccountId, String OrderId, String Skus,
                                      String PurchaseToken,
                                      String PackageName, String ProfileId);
    public  void onGooglePayFailed(String AccountId, String OrderId, String Skus);
    public  void onGooglePayCancel(String AccountId, String OrderId, String Skus);
    /**
     * Also raised after an acknowledgement, with an empty orderToken.
     */
    public  void OnGoogleConsumeSuccess( String orderToken);
    public  void  onGoogleLogout();

    public void onBindInfoChanged(String bindInfo, boolean isUserGuest);

    public void onExitUserCenter(String code);

    public void onHWInitFinished(boolean result);

    public void onNewFBToken(String token) ;

    public void onFBMessageReceived(String title, String content) ;

    public void onGetFBToken(boolean success, String token);

    /**
     * The codes 0 and 3 mean photo and link shares, respectively.
     */
    public void onHWShareSuccess(String code);

    public void onHWShareFailed(String code);

    public void onHWShareCancel(String code);

    public void onHWGooglePlaySub(String orderId, String result, boolean isSuccess, boolean isCancel);

}
