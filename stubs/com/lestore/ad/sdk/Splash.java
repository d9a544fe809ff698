/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lestore.ad.sdk.listener.SplashListener;

public class Splash {

    public Splash(Activity activity, ViewGroup container, String code, SplashListener listener) {
        LestoreAD.request(code, () -> {
            View ad = LestoreAD.adView(activity, 0xFF1565C0);
            ad.setOnClickListener(v -> listener.onSplashClick());
            container.addView(ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onSplashShowSuccess();
            // 5-second countdown, then the splash dismisses itself.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                container.removeView(ad);
                listener.onSplashDismiss();
            }, 5000);
        }, listener::onSplashRequestFailed);
    }
}
