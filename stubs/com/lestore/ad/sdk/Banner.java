/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lestore.ad.sdk.listener.BannerListener;

public class Banner {

    private final ViewGroup mContainer;
    private View mView = null;
    private boolean mDestroyed = false;

    public Banner(Activity activity, ViewGroup container, String code, BannerListener listener) {
        mContainer = container;
        LestoreAD.request(code, () -> {
            if (mDestroyed) {
                return;
            }
            listener.onBannerRequestSuccess();
            mView = LestoreAD.adView(activity, 0xFFF9A825);
            container.addView(mView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onBannerShowSuccess(code);
        }, reason -> {
            if (!mDestroyed) {
                listener.onBannerRequestFailed(reason);
            }
        });
    }

    public void DestroyBanner() {
        mDestroyed = true;
        if (mView != null) {
            mContainer.removeView(mView);
        }
    }
}
