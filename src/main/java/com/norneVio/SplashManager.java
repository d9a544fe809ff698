package com.norneVio;

import android.app.Activity;

/** Leaves a splash activity for the game's activity that opened it. */
public class SplashManager {

    private static final SplashManager sInstance = new SplashManager();

    public static SplashManager getInstance() {
        return sInstance;
    }

    public void onEnterMainActivity(Activity splashActivity) {
        // The game's activity opened the splash, so it is the one below it.
        splashActivity.finish();
    }
}
