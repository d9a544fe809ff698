/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk.listener;

public interface InterstitialListener {
    void onInterstitialShowSuccess(String code);

    void onInterstitialRequestFailed(String reason);

    void onInterstitialDismiss();
}
