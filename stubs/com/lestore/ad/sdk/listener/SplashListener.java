/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk.listener;

public interface SplashListener {
    void onSplashRequestFailed(String reason);

    void onSplashShowSuccess();

    void onSplashClick();

    void onSplashDismiss();
}
