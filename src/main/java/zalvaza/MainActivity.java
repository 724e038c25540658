package zalvaza;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import zalvaza.ad.OMAdManager;

/**
 * The start: it brings up the ad SDK and shows the splash ad. The ads are placed from the screen's
 * size in pixels.
 */
public class MainActivity extends Activity {

    public static int ScreenWidth, ScreenHeight;

    public OMAdManager mAdManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ScreenWidth = metrics.widthPixels;
        ScreenHeight = metrics.heightPixels;
        Log.d("zalvaza_app_print", "屏幕宽=" + ScreenWidth + " 高=" + ScreenHeight);

        mAdManager = new OMAdManager(this);
        // The splash listener must be set before the splash loads, and the SDK must be up before
        // anything loads.
        mAdManager.SetSplashAdListener();
        mAdManager.InitSDK();
        mAdManager.ShowSplashAd();
    }
}
