/*
 * Skips LestoreAD.init once a shared static flag records an earlier checkAndInit call.
 */
package com.norneVio.ADAgents;

import android.app.Activity;

import com.lestore.ad.sdk.LestoreAD;

public class LenovoAPI {
    private static boolean inited = false;

    public static void checkAndInit(Activity activity) {
        if (!inited) {
            LestoreAD.init(activity);
        }
        inited = true;
    }
}
