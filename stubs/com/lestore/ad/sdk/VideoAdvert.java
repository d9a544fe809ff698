/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk;

import android.app.Activity;

import com.lestore.ad.sdk.listener.VideoAdvertListener;

public class VideoAdvert {

    private final Activity mActivity;
    private final String mCode;
    private final VideoAdvertListener mListener;
    private boolean mLoaded = false;

    public VideoAdvert(Activity activity, String code, VideoAdvertListener listener) {
        mActivity = activity;
        mCode = code;
        mListener = listener;
    }

    public void loadVideoAd() {
        LestoreAD.request(mCode, () -> {
            mLoaded = true;
            mListener.onVideoRequestSuccess();
        }, mListener::onVideoRequestFailed);
    }

    public void showVideoAd() {
        if (mLoaded) {
            mLoaded = false;
            LestoreAD.showDialog(mActivity, 0xFFC62828, mListener::onVideoDismiss);
            mListener.onVideoShowSuccess();
        }
    }
}
