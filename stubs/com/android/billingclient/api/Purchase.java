// Stand-in for Google Play Billing's Purchase: a paid one-time product, with new order id and token.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    private final String orderId = "GPA." + UUID.randomUUID();
    private final String purchaseToken = UUID.randomUUID().toString();
    private final String sku;
    private final String packageName;
    private final AccountIdentifiers accountIdentifiers;

    Purchase(String sku, String packageName, String obfuscatedAccountId) {
        this.sku = sku;
        this.packageName = packageName;
        this.accountIdentifiers = new AccountIdentifiers(obfuscatedAccountId, null);
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getSkus() {
        return Collections.singletonList(sku);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getPackageName() {
        return packageName;
    }

    /** The stand-in signs nothing. */
    public String getSignature() {
        return "";
    }

    public int getPurchaseState() {
        // This is always PURCHASED here; the real Purchase can also report PENDING for a purchase
        // not yet paid.
        return PurchaseState.PURCHASED;
    }
}
