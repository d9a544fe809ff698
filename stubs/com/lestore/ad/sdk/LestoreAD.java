/* Stand-in for the Lestore ad SDK (an ad service, not rebuilt here): it answers requests itself. */
package com.lestore.ad.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.function.Consumer;

public class LestoreAD {

    /** How requests are answered; only a test's own call to setAnswer changes it. */
    public static final int FILL = 0, NO_FILL = 1, NO_ANSWER = 2;

    static Activity sActivity = null;
    private static int sAnswer = FILL;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void setAnswer(int answer) {
        sAnswer = answer;
    }

    /** Answers a request on the main thread, posted as a network answer would come. */
    static void request(String code, Runnable filled, Consumer<String> failed) {
        if (sAnswer == NO_ANSWER) {
            return;
        }
        String reason = sActivity == null ? "LestoreAD.init has not run"
                : code == null || code.isEmpty() ? "empty code"
                : sAnswer == NO_FILL ? "no fill" : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reason == null) {
                filled.run();
            } else {
                failed.accept(reason);
            }
        });
    }

    /** The ad itself: a plain view of one colour. */
    static View adView(Context context, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }

    /** A full-screen ad: a plain dialog; dismissing it runs onDismiss. */
    static void showDialog(Activity activity, int color, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView(activity, color));
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
    }
}
