// Stand-in for Google Play Billing's SkuDetails: the product that a query found.
package com.android.billingclient.api;

public class SkuDetails {
    final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
