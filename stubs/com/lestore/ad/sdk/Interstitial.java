/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk;

import android.app.Activity;

import com.lestore.ad.sdk.listener.InterstitialListener;

public class Interstitial {

    public Interstitial(Activity activity, String code, InterstitialListener listener) {
        LestoreAD.request(code, () -> {
            LestoreAD.showDialog(activity, 0xFF6A1B9A, listener::onInterstitialDismiss);
            listener.onInterstitialShowSuccess(code);
        }, listener::onInterstitialRequestFailed);
    }
}
