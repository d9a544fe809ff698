/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk.listener;

public interface BannerListener {
    void onBannerShowSuccess(String code);

    void onBannerRequestFailed(String reason);

    void onBannerRequestSuccess();
}
