/*
 * Plays the host side once, in the order splash, interstitial, banner, video, printing each
 * ADParam after every step. Each idle lets the stub's posted answers run before the print, and
 * each dismiss of the latest dialog plays the user closing a full-screen ad. No results are
 * asserted, so it shows what comes back without judging it.
 */
package com.norneVio.ADAgents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: plays the ad framework's host part under Robolectric, runs every ad job through
 * LenovoAgent and prints what comes back. It is an example, not a test:
 * mvn -q test -Dtest=LenovoExample
 */
@RunWith(RobolectricTestRunner.class)
public class LenovoExample {

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void print(String step, ADParam param) {
        System.out.println(step + ": status=" + param.getStatus() + " open=" + param.getOpenResult()
                + " clicks=" + param.getClicks());
    }

    @Test
    public void run() {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        // Gives content a first child, the view that the agent gives focus back to.
        game.setContentView(new View(game));
        LenovoAgent agent = new LenovoAgent();
        boolean init = agent.init(game);
        agent.loadAdSource(new ADSourceParam("demo-app"));
        System.out.println("agent: name=" + agent.getAgentName() + " init=" + init + " ready=" + agent.isInitFinish());

        ADParam splash = new ADParam(1, "splash-code");
        agent.loadSplash(splash);
        print("splash load", splash);
        agent.openSplash(splash);
        // Unlike the test, the Intent is not sent through a Parcel, so the splash gets the very
        // same ADParam object.
        Intent intent = shadowOf(game).getNextStartedActivity();
        Activity splashActivity = Robolectric.buildActivity(LenovoSplashActivity.class, intent).setup().get();
        idle(0);
        print("splash open", splash);
        ViewGroup content = splashActivity.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        print("splash click", splash);
        // The stub's splash dismisses itself after 5000 ms, so idling that long reaches the
        // dismiss and entry into the game.
        idle(5000);
        print("splash dismissed", splash);
        System.out.println("splash activity finished=" + splashActivity.isFinishing()
                + ", game activity finished=" + game.isFinishing());

        ADParam interstitial = new ADParam(2, "interstitial-code");
        agent.loadIntersitial(interstitial);
        print("interstitial load", interstitial);
        agent.openIntersitial(interstitial);
        idle(0);
        print("interstitial open", interstitial);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        print("interstitial dismissed", interstitial);

        ADParam banner = new ADParam(3, "banner-code");
        agent.loadBanner(banner);
        print("banner load", banner);
        agent.openBanner(banner);
        idle(0);
        print("banner open", banner);
        agent.closeBanner(banner);
        print("banner close", banner);

        ADParam video = new ADParam(4, "video-code");
        agent.loadVideo(video);
        // Without this idle the load answer would not have run, and the stub would not show the
        // video.
        idle(0);
        print("video load", video);
        agent.openVideo(video);
        idle(0);
        print("video open", video);
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        print("video dismissed", video);

        System.out.println("back key taken by the agent: " + agent.onBackPressed());
    }
}
