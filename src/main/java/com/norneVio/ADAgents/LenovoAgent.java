/*
 * Adapts the com.lestore.ad.sdk ad classes to the BaseADAgent interface and reports each ad's
 * progress through its ADParam. Splash and interstitial loads report success at once, and the real
 * request happens on open. A splash is handed to LenovoSplashActivity through an Intent. Banners
 * share one bottom-centred container that loadBanner creates, so it must run before openBanner or
 * closeBanner. Videos wait in a map keyed by ADParam id between loadVideo and openVideo.
 * loadAdSource stores the app id and initialises the library through LenovoAPI.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.lestore.ad.sdk.Banner;
import com.lestore.ad.sdk.Interstitial;
import com.lestore.ad.sdk.VideoAdvert;
import com.lestore.ad.sdk.listener.BannerListener;
import com.lestore.ad.sdk.listener.InterstitialListener;
import com.lestore.ad.sdk.listener.SplashListener;
import com.lestore.ad.sdk.listener.VideoAdvertListener;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.norneVio.Lenovo.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class LenovoAgent extends BaseADAgent {

    public static final String AGENTNAME = "lenovo";

    private static final String TAG = "LenovoAgent";

    @Override
    public String getAgentName() {
        return AGENTNAME;
    }

    // adsource param
    String mAppid = "";

    // splash
    private RelativeLayout mSplashAdContainer = null;
    private SplashListener mSplashAdListener = null; // 开屏广告监听器

    // banner
    private FrameLayout mBannerAdContainer = null;
    /**
     * Banner views keyed by ADParam id. openBanner clears the map before adding, so it holds at
     * most the banner from the latest open.
     */
    private HashMap<Integer, Banner> mBannerAdMap = new HashMap<Integer, Banner>();

    // video
    private HashMap<Integer, VideoAdvert> mVideoAdMap = new HashMap<Integer, VideoAdvert>();

    // ---------------------

    public LenovoAgent() {
        super();
    }

    @Override
    public boolean init(Activity activity) {
        super.init(activity);
        // Init does no library work and always returns true. The library is initialised later, in
        // loadAdSource.
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam param) {
        mAppid = param.getAppId();

        // LenovoAPI skips the init call if an earlier caller, such as the splash activity, has
        // already made it.
        LenovoAPI.checkAndInit(mActivity);
    }


    // 开屏广告
    // ----------------------------------
    @Override
    public void loadSplash(ADParam param) {
        // Nothing is fetched here, so the load always reports success. The splash request is made
        // by LenovoSplashActivity once openSplash runs.
        param.setStatusLoadSuccess();
    }

    @Override
    public void openSplash(ADParam param) {
        Intent intent = new Intent(mActivity, LenovoSplashActivity.class);
        // The activity reads the placement code under "code" and the ADParam under "adparam". An
        // empty or missing code makes it skip the ad and move straight on.
        intent.putExtra("code", param.getCode());
        intent.putExtra("adparam", param);
        mActivity.startActivity(intent);
    }

    // 插屏广告
    // ----------------------------------
    @Override
    public void loadIntersitial(final ADParam param) {
        // Loading always succeeds at once; the interstitial is only requested when openIntersitial
        // builds it.
        param.setStatusLoadSuccess();
    }

    @Override
    public void openIntersitial(final ADParam param) {
        // Each open builds a new Interstitial for the code. The object is not kept, so its
        // listener is the only link back to param.
        new Interstitial(mActivity, param.getCode(), new InterstitialListener() {
            @Override
            public void onInterstitialShowSuccess(String code) {
                Log.i(TAG, "InterstitialAd onInterstitialShowSuccess");
                param.openSuccess();
            }

            @Override
            public void onInterstitialRequestFailed(String reason) {
                Log.i("InterstitialAd", "InterstitialAd onInterstitialRequestFailed   reason = " + reason);
                // A failed request marks both the load and the open as failed.
                param.setStatusLoadFail();
                param.openFail();
            }

            @Override
            public void onInterstitialDismiss() {
                Log.i(TAG, "InterstitialAd onInterstitialDismiss");

                // Focus goes back to the game before the param is marked closed.
                resetGameFocus();

                param.setStatusClosed();
            }
        });
    }

    /**
     * Does nothing; an interstitial is only closed by the library's dismiss callback.
     */
    @Override
    public void closeIntersitial(ADParam param) {

    }

    // banner
    @Override
    public void loadBanner(ADParam param) {
        // The container is built on the first load and reused by every later banner. The load
        // itself fetches nothing.
        if (mBannerAdContainer == null) {
            RelativeLayout reLayout = new RelativeLayout(mActivity);

            RelativeLayout.LayoutParams reLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            mBannerAdContainer = new FrameLayout(mActivity);
            // Width wraps the banner and height is fixed at 50 dp, for example 150 px at density
            // 3.0.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, dpToPx(50));
            // The banner sits at the bottom, centred.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mBannerAdContainer.setBackgroundColor(mActivity.getResources().getColor(R.color.background_black));
            reLayout.addView(mBannerAdContainer, layoutParams);

            // addContentView layers this full-screen RelativeLayout over the activity's existing
            // content instead of replacing it.
            mActivity.addContentView(reLayout, reLayoutParams);
        }
        param.setStatusLoadSuccess();
    }

    @Override
    public void openBanner(final ADParam param) {
        // Destroys any banner still shown before building a new one. Passing null keeps
        // closeBanner from calling openFail on the earlier param.
        closeBanner(null);

        Banner bannerAdView = new Banner(mActivity, mBannerAdContainer, param.getCode(), new BannerListener() {
            @Override
            public void onBannerShowSuccess(String code) {
                Log.w(TAG, "BannerAd onBannerShowSuccess " + code);
                param.openSuccess();
            }

            @Override
            public void onBannerRequestFailed(String reason) {
                Log.w(TAG, "BannerAd onBannerRequestFailed " + reason);
                // A failed request marks both the load and the open as failed.
                param.setStatusLoadFail();
                param.openFail();

                resetGameFocus();
            }

            @Override
            public void onBannerRequestSuccess() {
                Log.w(TAG, "BannerAd onBannerRequestSuccess ");
                // Repeats the load success that loadBanner already set.
                param.setStatusLoadSuccess();
            }
        });
        // Stored under the param id so that closeBanner can destroy it.
        mBannerAdMap.put(param.getId(), bannerAdView);
    }

    @Override
    public void closeBanner(final ADParam param) {
        // Every stored non-null banner is destroyed. When a param is given, openFail is called on
        // it once per such banner, which is once, since openBanner keeps at most one.
        if (mBannerAdMap.size() > 0) {
            Iterator<Map.Entry<Integer, Banner>> iter = mBannerAdMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<Integer, Banner> entry = iter.next();
                Banner banner = entry.getValue();
                if (banner != null) {
                    banner.DestroyBanner();
                    if (param != null) {
                        param.openFail();
                    }
                }
            }
        }

        // Empties the map and removes the container's child views. mBannerAdContainer exists only
        // after loadBanner, so loadBanner must have run first.
        mBannerAdMap.clear();
        mBannerAdContainer.removeAllViews();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    // video
    // ---------------------------------------
    @Override
    public void loadVideo(final ADParam param) {
        // Each load builds a new VideoAdvert whose listener reports into this param. The object is
        // stored before loadVideoAd starts the request, so openVideo can find it even while the
        // request is still running.
        VideoAdvert va = new VideoAdvert(mActivity, param.getCode(), new VideoAdvertListener() {
            @Override
            public void onVideoRequestSuccess() {
                Log.w(TAG, "VideoAdvert onVideoRequestSuccess ");
                param.setStatusLoadSuccess();
            }

            @Override
            public void onVideoRequestFailed(String reason) {
                Log.w(TAG, "VideoAdvert onVideoRequestFailed  reson = " + reason);
                param.setStatusLoadFail();
            }

            @Override
            public void onVideoShowSuccess() {
                Log.w(TAG, "VideoAdvert onVideoShowSuccess ");
            }

            @Override
            public void onVideoDismiss() {
                Log.w(TAG, "VideoAdvert onVideoDismiss ");
                // Completion is reported only on dismiss, which sets both openSuccess and closed;
                // onVideoShowSuccess only logs.
                param.openSuccess();
                param.setStatusClosed();
            }
        });

        // A load with an id that is already stored replaces the earlier VideoAdvert.
        mVideoAdMap.put(param.getId(), va);

        va.loadVideoAd();
    }

    @Override
    public void openVideo(final ADParam param) {
        // Each video is shown once, because its entry is removed after showVideoAd. A second
        // openVideo with the same id and no new load gets openFail.
        VideoAdvert va = mVideoAdMap.get(param.getId());
        if (va != null) {
            va.showVideoAd();
            mVideoAdMap.remove(param.getId());
        } else {
            // No entry means no loadVideo ran for this id, or its video was already shown.
            param.openFail();
        }
    }

    @Override
    public void closeVideo(ADParam param) {

    }

    /**
     * Offer walls do nothing in this agent, so the param status is left unchanged.
     */
    @Override
    public void loadOfferWall(ADParam param) {

    }

    @Override
    public void openOfferWall(ADParam param) {

    }

    // --------------------------------
    // common
    public static int dpToPx(float dp) {
        // Uses the system display density rather than the activity's. For example, 50 dp at
        // density 2.75 gives Math.round(137.5) = 138 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
