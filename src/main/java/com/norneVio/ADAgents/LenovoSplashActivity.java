/*
 * Full-screen activity that shows a splash ad and then passes itself to
 * SplashManager.onEnterMainActivity. onCreate first shows a local image named in ConfigVigame.xml.
 * If the Intent carries a non-empty code, it then requests the ad into a container layered on top
 * and starts a 3-second timer. The timer, request failure and dismiss callbacks all lead into
 * toNextActivity, whose jumped flag lets only the first one act. isADShowing stops the timer from
 * cutting short an ad that is already displayed.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lestore.ad.sdk.Splash;
import com.lestore.ad.sdk.listener.SplashListener;
import com.norneVio.ADParam;
import com.norneVio.SplashManager;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class LenovoSplashActivity extends Activity implements SplashListener {

    private static final String TAG = "LenovoSplashActivity";

    /**
     * Set once the ad is displayed; the 3-second timer checks it so that a visible ad is not ended
     * early.
     */
    private boolean isADShowing = false;

    private boolean jumped = false;

    /**
     * Read from the "adparam" extra only when a code is present. toNextActivity checks it for null
     * before reporting failure.
     */
    private ADParam mADParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // for show ad
        initLayout();

        LenovoAPI.checkAndInit(this);

        String code = getIntent().getStringExtra("code");
        if (code != null && code.length() > 0) {
            mADParam = (ADParam) getIntent().getSerializableExtra("adparam");

            RelativeLayout splashAdContainer = new RelativeLayout(this);
            addContentView(splashAdContainer, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            // The Splash reports back only through this activity's SplashListener methods; the
            // object itself is not kept.
            new Splash(this, splashAdContainer, code, this);

            // 3秒倒计时，若3秒后未展示广告，进行主页面的跳转
            Handler handler = new Handler();
            // After 3000 ms the splash counts as failed unless onSplashShowSuccess has fired. If a
            // dismiss or failure came first, jumped is already set and this call does nothing.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!isADShowing) {
                        toNextActivity(true);
                    }
                }
            }, 3 * 1000);
        } else {
            // With no code the ad is skipped and the main activity is entered without reporting a
            // failure.
            toNextActivity(false);
        }
    }

    private void initLayout() {
        // Any exception while reading the config or the image is caught below and ignored, and the
        // activity keeps whatever content it had.
        try {
            String splashName = "";

            InputStream in = getAssets().open("ConfigVigame.xml");//获得输入流
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // Asks the parser to reject DOCTYPE declarations. Parsers without this feature
                // throw, and parsing then goes ahead with default settings.
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
                // parser does not support this feature
            }
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document;
            try {
                document = builder.parse(in);
            } finally {
                // The stream is closed even when parsing throws.
                in.close();
            }
            Element rootElement = document.getDocumentElement();

            if (rootElement != null) {
                // Only the first SplashFile element is used. If none exists, item(0) is null, so
                // splashName stays empty and no image is set.
                Element splashElement = (Element)rootElement.getElementsByTagName("SplashFile").item(0);
                if (splashElement != null) {
                    splashName = splashElement.getTextContent().trim();
                }
            }

            if (splashName.length() > 0) {
                final InputStream inputStream = getAssets().open(splashName);
                // decodeStream returns null for data it cannot decode, and the ImageView then
                // shows nothing.
                final Bitmap bm = BitmapFactory.decodeStream(inputStream);
                inputStream.close();

                final ViewGroup.LayoutParams framelayout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                FrameLayout framelayout = new FrameLayout(this);
                framelayout.setLayoutParams(framelayout_params);

                final ViewGroup.LayoutParams image_layout_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                ImageView image = new ImageView(this);
                // FIT_XY stretches the image to fill the screen and ignores its aspect ratio.
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setLayoutParams(image_layout_params);
                image.setImageBitmap(bm);

                framelayout.addView(image);

                setContentView(framelayout);
            }

        } catch (Exception e){

        }
    }
    @Override
    public void onSplashRequestFailed(String reason) {
        Log.i(TAG, "onSplashRequestFailed   error = " + reason);
        // Reports openFail and moves on, unless the timer or a dismiss has already done so.
        toNextActivity(true);
    }

    @Override
    public void onSplashShowSuccess() {
        isADShowing = true;
        // mADParam is set before the Splash is created, and only this Splash calls back here. A
        // show after the splash has moved on is not reported over its failure.
        if (!jumped) {
            mADParam.openSuccess();
        }
        Log.i(TAG, "onSplashShowSuccess    ");
    }

    @Override
    public void onSplashClick() {
        Log.i(TAG, "onSplashClick    ");

        // Forwards the click to the ADParam.
        mADParam.onClicked();
    }

    @Override
    public void onSplashDismiss() {
        Log.i(TAG, "onSplashDismiss    ");
        // A dismiss is a normal end, so no failure is reported.
        toNextActivity(false);
    }

    private void toNextActivity(boolean isfailed) {
        // jumped makes sure the failure is reported and the main activity entered only once, even
        // if the timeout, failure and dismiss callbacks all arrive.
        if (!jumped) {
            if (isfailed && mADParam != null) {
                mADParam.openFail();
            }
            // jumped is set after the hand-off, so any later timer, failure or dismiss call
            // returns without acting.
            SplashManager.getInstance().onEnterMainActivity(this);
            jumped = true;
        }
    }
}
