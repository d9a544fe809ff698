/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk.listener;

public interface VideoAdvertListener {
    void onVideoRequestSuccess();

    void onVideoRequestFailed(String reason);

    void onVideoShowSuccess();

    void onVideoDismiss();
}
