package com.norneVio;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework's side of an ad agent: the host creates the agent, calls init with the game's
 * activity, then loads and opens ads through the abstract methods.
 */
public abstract class BaseADAgent {

    protected Activity mActivity = null;

    private boolean mInitFinish = false;

    public boolean init(Activity activity) {
        mActivity = activity;
        return true;
    }

    /** Records that the agent is ready; the host reads it with isInitFinish. */
    protected void onInitFinish() {
        mInitFinish = true;
    }

    public boolean isInitFinish() {
        return mInitFinish;
    }

    /** Gives focus back to the game's own view, the first one in mActivity's content. */
    protected void resetGameFocus() {
        View game = ((ViewGroup) mActivity.findViewById(android.R.id.content)).getChildAt(0);
        if (game != null) {
            game.setFocusableInTouchMode(true);
            game.requestFocus();
        }
    }

    public abstract String getAgentName();

    public abstract void loadAdSource(ADSourceParam param);

    public abstract void loadSplash(ADParam param);

    public abstract void openSplash(ADParam param);

    public abstract void loadIntersitial(ADParam param);

    public abstract void openIntersitial(ADParam param);

    public abstract void closeIntersitial(ADParam param);

    public abstract void loadBanner(ADParam param);

    public abstract void openBanner(ADParam param);

    public abstract void closeBanner(ADParam param);

    public abstract boolean onBackPressed();

    public abstract void loadVideo(ADParam param);

    public abstract void openVideo(ADParam param);

    public abstract void closeVideo(ADParam param);

    public abstract void loadOfferWall(ADParam param);

    public abstract void openOfferWall(ADParam param);
}
