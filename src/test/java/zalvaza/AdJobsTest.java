/*
 * Tests MainActivity's OMAdManager against the SDK classes under stubs, which call back at once,
 * so each assertion can directly follow the call it checks. Before each test the OMProxy flags are
 * reset and the activity is launched, so onCreate inits the SDK and shows the splash. Each test
 * then drives one ad type and checks two things: the views placed in the content root, and the
 * TrackEvent lines counted by tracked. On launch, content child 0 is the banner's FrameLayout and
 * child 1 is the native ad's RelativeLayout; a promotion adds a third child.
 */
package zalvaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.utils.error.Error;
import com.zs.cbccc.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import zalvaza.ad.OMAdManager;

/** Each test launches MainActivity as the app is launched and works through its OMAdManager. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class AdJobsTest {

    private MainActivity activity;
    private OMAdManager ads;
    private final List<JSONObject> results = new ArrayList<>();

    @Before
    public void launch() {
        // These flags are static and outlive one test, so they are reset; otherwise a true left by
        // an earlier test would hide a failed init.
        OMProxy.isSDKInited = false;
        OMProxy.isAdPreload = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ads = activity.mAdManager;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    private static long tracked(String event, String value) {
        // Rebuilds the exact line AFApplication.TrackEvent logs; a null value concatenates as
        // "null", so tracked("load_video", null) matches "TrackEvent:load_video value:null".
        String line = "TrackEvent:" + event + " value:" + value;
        return ShadowLog.getLogsForTag("zalvaza_app_print").stream().filter(l -> l.msg.equals(line)).count();
    }

    @Test
    public void launchInitsSdkPreloadsAndShowsSplash() {
        assertTrue(activity.getApplication() instanceof AFApplication);
        assertTrue(OMProxy.isSDKInited);
        assertTrue(OMProxy.isAdPreload);
        assertEquals(2, content().getChildCount());
        assertTrue(content().getChildAt(0) instanceof FrameLayout);
        assertTrue(content().getChildAt(1) instanceof RelativeLayout);
        assertTrue(ShadowLog.getLogsForTag("zalvaza_app_print").stream().anyMatch(l -> l.msg.equals("开屏广告show")));
        assertEquals(1, tracked("load_video", null));
        assertEquals(1, tracked("load_interstitial", null));

        // A further preload must not add content views; the count stays at the two from launch.
        ads.PreloadAd();
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void bannerShowsBottomCentredAndCloses() {
        ads.ShowBanner();
        // The second show replaces the banner rather than adding one, yet it still logs a second
        // load and show.
        ads.ShowBanner();
        FrameLayout parent = (FrameLayout) content().getChildAt(0);
        assertEquals(1, parent.getChildCount());
        View banner = parent.getChildAt(0);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // A 320x50 banner on the 480x800 screen.
        assertEquals(800 - 50, lp.topMargin);
        // 480 minus 320 is 160, halved to 80 on each side; the top margin of 750 puts the banner's
        // bottom edge at the screen's bottom.
        assertEquals((480 - 320) / 2, lp.leftMargin);
        assertEquals(2, tracked("load_banner", null));
        assertEquals(2, tracked("show_banner", null));

        banner.performClick();
        assertEquals(1, tracked("click_banner", null));

        ads.CloseBanner();
        assertEquals(0, parent.getChildCount());
        // Closing with no banner shown must not throw.
        ads.CloseBanner();
    }

    @Test
    public void interstitialShows() {
        ads.ShowInterstitialAd();
        assertEquals(1, tracked("show_interstitial", null));
    }

    @Test
    public void rewardedVideoRewardsAndKeepsAdPos() throws Exception {
        ads.ShowRewardedAd(new JSONObject("{\"adPos\":\"shop\"}"), results::add);
        // This call has no adPos, yet the check below expects "shop" twice, so the last adPos
        // carries over.
        ads.ShowRewardedAd(new JSONObject(), results::add);
        assertEquals(2, results.size());
        assertEquals(1, results.get(0).getInt("result"));
        assertEquals(2, tracked("show_video", "shop"));
    }

    @Test
    public void nativeAdShowsAtBottomAndCloses() {
        ads.ShowNativeAd();
        ViewGroup parent = (ViewGroup) content().getChildAt(1);
        assertEquals(1, parent.getChildCount());
        ViewGroup nativeAdView = (ViewGroup) parent.getChildAt(0);
        View adView = nativeAdView.getChildAt(0);
        // NativeAd.loadAd builds the title and the button text from the placement id.
        assertEquals("Ad 9852", ((TextView) adView.findViewById(R.id.ad_title)).getText().toString());
        TextView button = adView.findViewById(R.id.ad_btn);
        assertEquals("Open 9852", button.getText().toString());
        assertTrue(adView.getMeasuredHeight() > 0);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) nativeAdView.getLayoutParams();
        // The ad's bottom touches the screen's bottom: for a ScreenHeight of 800 and an ad 120
        // pixels high, the margin is 680.
        assertEquals(MainActivity.ScreenHeight - adView.getMeasuredHeight(), lp.topMargin);
        assertEquals(1, tracked("load_nativead", null));
        assertEquals(1, tracked("show_nativead", null));

        button.performClick();
        assertEquals(1, tracked("click_nativead", null));

        // A second show destroys the earlier ad: its button no longer reports clicks.
        ads.ShowNativeAd();
        // The old button's click listener reads the destroyed NativeAd's listener, which is now
        // null, so nothing is logged.
        button.performClick();
        assertEquals(1, tracked("click_nativead", null));
        assertEquals(1, parent.getChildCount());

        ads.CloseNativeAd();
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void promotionShowsWithItsRectAndHides() {
        ads.ShowPromotionAd();
        assertEquals(3, content().getChildCount());
        View promotion = content().getChildAt(2);
        // The rect's size, scale and angle reach the view unchanged through PromotionAd.showAd.
        assertEquals(132, promotion.getLayoutParams().width);
        assertEquals(153, promotion.getLayoutParams().height);
        assertEquals(0.3f, promotion.getScaleX(), 0f);
        assertEquals(0.1f, promotion.getScaleY(), 0f);
        assertEquals(10f, promotion.getRotation(), 0f);

        ads.ClosePromotionAd();
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void showsFailWhileSdkIsDown() throws Exception {
        // An empty app key puts OmAds into the not-ready state; the callbacks are left empty
        // because only that state matters.
        OmAds.init(new InitConfiguration.Builder().appKey("").build(), new InitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Error error) {
            }
        });
        ads.ShowRewardedAd(new JSONObject("{\"adPos\":\"shop\"}"), results::add);
        // A failed show reports -1, where a rewarded one reports 1.
        assertEquals(-1, results.get(0).getInt("result"));
        ads.ShowInterstitialAd();
        assertEquals(0, tracked("show_interstitial", null));
    }
}
