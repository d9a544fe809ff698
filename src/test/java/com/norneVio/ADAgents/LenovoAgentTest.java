/*
 * Drives LenovoAgent under Robolectric against the Lestore SDK stubs and checks what it reports
 * through ADParam status, open result and clicks. The stubs answer through a static mode (FILL,
 * NO_FILL, NO_ANSWER) that a test switches with LestoreAD.setAnswer and that answerAgain puts back
 * to FILL after each test. Stub answers are posted to the main looper, so every step that waits
 * for the SDK is followed by idleFor. Longer idles advance the clock past the splash countdown or
 * the agent's own timeout. setUp gives each test a game activity, an initialised agent and a
 * loaded ad source.
 */
package com.norneVio.ADAgents;

import static com.norneVio.ADParam.OPEN_FAIL;
import static com.norneVio.ADParam.OPEN_NONE;
import static com.norneVio.ADParam.OPEN_SUCCESS;
import static com.norneVio.ADParam.STATUS_CLOSED;
import static com.norneVio.ADParam.STATUS_LOAD_FAIL;
import static com.norneVio.ADParam.STATUS_LOAD_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lestore.ad.sdk.LestoreAD;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LenovoAgentTest {

    private Activity game;
    private LinearLayout gameView;
    private EditText input;
    private LenovoAgent agent;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so it has a window and
        // content view before the agent gets it.
        game = Robolectric.buildActivity(Activity.class).setup().get();
        gameView = new LinearLayout(game);
        // The EditText lets a test pull focus away from gameView, so that gameView being focused
        // afterwards proves the agent handed focus back to the first child of content.
        input = new EditText(game);
        gameView.addView(input);
        game.setContentView(gameView);
        agent = new LenovoAgent();
        agent.init(game);
        // The stub's request fails with "LestoreAD.init has not run" unless init has passed an
        // activity to LestoreAD, so this must follow agent.init.
        agent.loadAdSource(new ADSourceParam("app"));
    }

    @After
    public void answerAgain() {
        // sAnswer is static and outlives a test, so a NO_FILL or NO_ANSWER left set would fail
        // every later test.
        LestoreAD.setAnswer(LestoreAD.FILL);
    }

    private static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs each task due by then; idleFor(0)
        // runs only what is already posted, such as the stub's answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Reads a private static field by reflection and first writes value into it; because null
     * means "read only", this helper cannot set a field to null.
     */
    private static Object staticField(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        if (value != null) {
            field.set(null, value);
        }
        return field.get(null);
    }

    /** openSplash, then the activity that it started, from a copy of its Intent as on a device. */
    private LenovoSplashActivity openSplash(ADParam param) {
        agent.loadSplash(param);
        assertEquals(STATUS_LOAD_SUCCESS, param.getStatus());
        agent.openSplash(param);
        // The Intent goes through a Parcel so that any Serializable extra arrives as a new object;
        // for an ADParam, readResolve returns the live instance with the same id, so the asserts
        // on param still see what the splash reports.
        Parcel parcel = Parcel.obtain();
        shadowOf(game).getNextStartedActivity().writeToParcel(parcel, 0);
        // Rewinds to the start, as createFromParcel reads from the current position, which is the
        // end after writing.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(LenovoSplashActivity.class, copy).setup().get();
    }

    private FrameLayout bannerContainer() {
        ViewGroup content = game.findViewById(android.R.id.content);
        // Child 1 of content is the layer the agent lays over the game view (gameView stays child
        // 0), and its first child is the FrameLayout that holds the banner.
        return (FrameLayout) ((ViewGroup) content.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void startInitialisesTheSdkOnce() throws Exception {
        // setUp has already set inited, so it is cleared here to make this fresh agent go through
        // SDK init again.
        staticField(LenovoAPI.class, "inited", false);
        LenovoAgent fresh = new LenovoAgent();
        assertTrue(fresh.init(game));
        assertTrue(fresh.isInitFinish());
        assertEquals("lenovo", fresh.getAgentName());
        fresh.loadAdSource(new ADSourceParam("app-1"));
        assertEquals("app-1", fresh.mAppid);
        assertSame(game, staticField(LestoreAD.class, "sActivity", null));
        // A second checkAndInit with another activity must leave sActivity as game, so the SDK is
        // initialised only while inited is false.
        LenovoAPI.checkAndInit(Robolectric.buildActivity(Activity.class).get());
        assertSame(game, staticField(LestoreAD.class, "sActivity", null));
    }

    @Test
    public void backKeyIsLeftToTheGame() {
        assertFalse(agent.onBackPressed());
    }

    @Test
    public void splashShowsOverTheImageAndEntersTheGameOnDismiss() {
        ADParam param = new ADParam(1, "splash");
        LenovoSplashActivity splash = openSplash(param);
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView image = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(36, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Runs the stub's answer, which adds the ad view as the first child of content's child 1
        // and calls onSplashShowSuccess.
        idleFor(0);
        assertEquals(OPEN_SUCCESS, param.getOpenResult());
        ((ViewGroup) content.getChildAt(1)).getChildAt(0).performClick();
        assertEquals(1, param.getClicks());
        // The stub dismisses the splash 5000 ms after showing it; at 4000 ms the activity must
        // still be open, and it finishes only on the dismiss.
        idleFor(4000);
        assertFalse(splash.isFinishing());
        idleFor(1000);
        assertTrue(splash.isFinishing());
        assertEquals(OPEN_SUCCESS, param.getOpenResult());
    }

    @Test
    public void splashGoesOnWithoutAnAd() {
        ADParam empty = new ADParam(2, "");
        // With an empty code the splash must finish during setup, before any posted answer runs,
        // and after 3000 ms it still reports no open result.
        assertTrue(openSplash(empty).isFinishing());
        idleFor(3000);
        assertEquals(OPEN_NONE, empty.getOpenResult());

        LestoreAD.setAnswer(LestoreAD.NO_FILL);
        ADParam noFill = new ADParam(3, "splash");
        LenovoSplashActivity splash = openSplash(noFill);
        idleFor(0);
        assertEquals(OPEN_FAIL, noFill.getOpenResult());
        assertTrue(splash.isFinishing());

        LestoreAD.setAnswer(LestoreAD.NO_ANSWER);
        ADParam noAnswer = new ADParam(4, "splash");
        splash = openSplash(noAnswer);
        // Under NO_ANSWER the stub never calls back, so only the agent's own timeout can end the
        // splash: still open at 2900 ms, failed and finishing at 3000 ms.
        idleFor(2900);
        assertFalse(splash.isFinishing());
        idleFor(100);
        assertEquals(OPEN_FAIL, noAnswer.getOpenResult());
        assertTrue(splash.isFinishing());
        // A show that arrives after the timeout must not turn the recorded failure into a success.
        splash.onSplashShowSuccess();
        assertEquals(OPEN_FAIL, noAnswer.getOpenResult());
    }

    @Test
    public void interstitialShowsAndGivesFocusBackOnDismiss() {
        ADParam param = new ADParam(5, "interstitial");
        agent.loadIntersitial(param);
        assertEquals(STATUS_LOAD_SUCCESS, param.getStatus());
        agent.openIntersitial(param);
        idleFor(0);
        assertEquals(OPEN_SUCCESS, param.getOpenResult());
        // Focus is moved to the EditText just before the dismiss, so the last assert can only pass
        // if the dismiss moves it back.
        input.requestFocus();
        // The stub shows full-screen ads as a Dialog, and dismissing it runs the listener's
        // dismiss callback.
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(0);
        assertEquals(STATUS_CLOSED, param.getStatus());
        assertTrue(gameView.isFocused());
    }

    @Test
    public void interstitialNoFillFailsLoadAndOpen() {
        LestoreAD.setAnswer(LestoreAD.NO_FILL);
        ADParam param = new ADParam(6, "interstitial");
        agent.loadIntersitial(param);
        // Load and open are both queued before idleFor, so the open is made while the load's
        // failure has not arrived yet.
        agent.openIntersitial(param);
        idleFor(0);
        assertEquals(STATUS_LOAD_FAIL, param.getStatus());
        assertEquals(OPEN_FAIL, param.getOpenResult());
    }

    @Test
    public void bannerOpensAndCloses() {
        ADParam param = new ADParam(7, "banner");
        agent.loadBanner(param);
        assertEquals(STATUS_LOAD_SUCCESS, param.getStatus());
        agent.openBanner(param);
        idleFor(0);
        assertEquals(OPEN_SUCCESS, param.getOpenResult());
        assertEquals(1, bannerContainer().getChildCount());
        // Passing null shows that closing needs no param to remove the banner.
        agent.closeBanner(null);
        assertEquals(0, bannerContainer().getChildCount());
    }

    @Test
    public void bannerContainerIsLaidOnceAtTheBottomCentre() {
        agent.loadBanner(new ADParam(8, "banner"));
        // Loading twice must still leave exactly two children in content, so the bottom container
        // is added only once.
        agent.loadBanner(new ADParam(9, "banner"));
        ViewGroup content = game.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        assertSame(gameView, content.getChildAt(0));
        FrameLayout container = bannerContainer();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        assertEquals(LenovoAgent.dpToPx(50), params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(0xFF000000, ((ColorDrawable) container.getBackground()).getColor());
    }

    @Test
    public void bannerKeepsOneAndReportsFailures() {
        ADParam param = new ADParam(10, "banner");
        agent.loadBanner(param);
        LestoreAD.setAnswer(LestoreAD.NO_FILL);
        agent.openBanner(param);
        input.requestFocus();
        idleFor(0);
        assertEquals(STATUS_LOAD_FAIL, param.getStatus());
        assertEquals(OPEN_FAIL, param.getOpenResult());
        assertTrue(gameView.isFocused());

        LestoreAD.setAnswer(LestoreAD.FILL);
        agent.openBanner(param);
        // Two opens before any answer runs must still leave one banner view in the container.
        agent.openBanner(param);
        idleFor(0);
        assertEquals(STATUS_LOAD_SUCCESS, param.getStatus());
        assertEquals(1, bannerContainer().getChildCount());
        agent.closeBanner(param);
        assertEquals(0, bannerContainer().getChildCount());
        assertEquals(OPEN_FAIL, param.getOpenResult());
    }

    @Test
    public void videoOpensWhenLoadedAndSucceedsOnDismiss() {
        ADParam param = new ADParam(11, "video");
        agent.loadVideo(param);
        // The idle lets the load answer run, which marks the stub's video as loaded; without it
        // the open would show nothing.
        idleFor(0);
        assertEquals(STATUS_LOAD_SUCCESS, param.getStatus());
        agent.openVideo(param);
        idleFor(0);
        // Showing the video is not yet counted as an opened ad; success is reported only once it
        // is dismissed.
        assertEquals(OPEN_NONE, param.getOpenResult());
        ShadowDialog.getLatestDialog().dismiss();
        idleFor(0);
        assertEquals(OPEN_SUCCESS, param.getOpenResult());
        assertEquals(STATUS_CLOSED, param.getStatus());
    }

    @Test
    public void videoOpensOnlyWhatWasLoaded() {
        ADParam param = new ADParam(12, "video");
        agent.loadVideo(param);
        idleFor(0);
        agent.openVideo(param);
        // The second open follows without a new load, and the stub's showVideoAd does nothing once
        // its loaded flag is spent, so a failed open is expected.
        agent.openVideo(param);
        assertEquals(OPEN_FAIL, param.getOpenResult());

        LestoreAD.setAnswer(LestoreAD.NO_FILL);
        agent.loadVideo(param);
        idleFor(0);
        assertEquals(STATUS_LOAD_FAIL, param.getStatus());
    }
}
