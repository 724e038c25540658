/*
 * Wraps the OpenMediation SDK for a single MainActivity, handling banner, interstitial, rewarded
 * video, native, splash and cross-promotion ads. InitSDK initializes the SDK, and on success
 * PreloadAd builds two overlay containers on top of the activity's content and registers the
 * app-wide interstitial, rewarded and promotion listeners. Each Show method creates or triggers an
 * ad, and Close methods destroy it and empty its container; loaded banner and native views are
 * pinned near the bottom using MainActivity.ScreenWidth and ScreenHeight. Rewarded results go back
 * through the callback stored by ShowRewardedAd as a JSONObject whose "result" is 1 or -1.
 * Analytics events go to AFApplication.TrackEvent, and OMProxy holds the init and preload flags.
 */
package zalvaza.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.openmediation.sdk.InitCallback;
import com.openmediation.sdk.InitConfiguration;
import com.openmediation.sdk.OmAds;
import com.openmediation.sdk.banner.AdSize;
import com.openmediation.sdk.banner.BannerAd;
import com.openmediation.sdk.banner.BannerAdListener;
import com.openmediation.sdk.interstitial.InterstitialAd;
import com.openmediation.sdk.interstitial.InterstitialAdListener;
import com.openmediation.sdk.nativead.AdInfo;
import com.openmediation.sdk.nativead.MediaView;
import com.openmediation.sdk.nativead.NativeAd;
import com.openmediation.sdk.nativead.NativeAdListener;
import com.openmediation.sdk.nativead.NativeAdView;
import com.openmediation.sdk.promotion.PromotionAd;
import com.openmediation.sdk.promotion.PromotionAdListener;
import com.openmediation.sdk.promotion.PromotionAdRect;
import com.openmediation.sdk.splash.SplashAd;
import com.openmediation.sdk.splash.SplashAdListener;
import com.openmediation.sdk.utils.error.Error;
import com.openmediation.sdk.utils.model.Scene;
import com.openmediation.sdk.video.RewardedVideoAd;
import com.openmediation.sdk.video.RewardedVideoListener;
import com.zs.cbccc.R;

import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.AFApplication;
import zalvaza.MainActivity;
import zalvaza.OMProxy;

public class OMAdManager {

    //region 成员变量

    public MainActivity mActivity = null;

    /**
     * Null until InitAdManager runs; PreloadAd treats null as "containers not built yet", and the
     * banner load callback only places a view when this is set.
     */
    private FrameLayout bannerParent = null;
    /**
     * The same object is given to addContentView and setLayoutParams, so onBannerAdLoaded
     * positions the container by writing margins into this instance.
     */
    private FrameLayout.LayoutParams bannerLp;
    /**
     * At most one banner object is kept; ShowBanner and CloseBanner destroy it before dropping the
     * reference.
     */
    private BannerAd bannerAd = null;

    /**
     * Inflated container for native ads, emptied before each newly built native view is added.
     */
    private ViewGroup nativeParent = null;
    /**
     * Also read inside onNativeAdLoaded, so a load callback arriving after CloseNativeAd has set
     * this to null builds nothing.
     */
    private NativeAd nativeAd = null;
    /**
     * Rebuilt on every successful native load, together with adView.
     */
    private NativeAdView nativeAdView;
    private View adView;
    private AdInfo mAdInfo;   //OM后台返回数据


    /**
     * Holds the "adPos" value from the most recent ShowRewardedAd and is sent with the show_video
     * and click_video events; starts as an empty string.
     */
    private String curVideoAdPos = "";

    //endregion

    //region 生命周期相关
    public OMAdManager(MainActivity activity) {
        // The activity is the context for SDK init, view creation and addContentView.
        mActivity = activity;
    }

    /**
     * First SDK init, with logging on and no ad types preloaded; on error it only logs, so
     * OMProxy.isSDKInited stays false and PreloadAd is not reached through this path.
     */
    public void InitSDK() {
        Log.d("zalvaza_app_print", "初始化OMSDK");
        InitConfiguration configuration = new InitConfiguration.Builder()
                .appKey("YOUR_OPENMEDIATION_APP_KEY")
                .logEnable(true)
                .preloadAdTypes(OmAds.AD_TYPE.NONE)
                .build();
        // Init
        OmAds.init(mActivity, configuration, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "初始化OMSDK成功！！");
                // The flag is set before PreloadAd, so other code sees the SDK as ready even if
                // preloading later fails.
                OMProxy.isSDKInited = true;

                PreloadAd();

            }

            @Override
            public void onError(Error error) {
                Log.d("zalvaza_app_print", "初始化OMSDK失败！！错误信息：" + error.getErrorCode() + " " + error.getErrorMessage());
            }
        });
    }


    /**
     * Builds the containers if needed, then calls OmAds.init again through the overload without an
     * activity, this time asking to preload interstitials only.
     */
    public void PreloadAd() {
        // The flag becomes true only in the preload onSuccess. Both InitSDK and the splash
        // onSplashAdShowed call this method, so the containers are set up only once, below.
        if (OMProxy.isAdPreload) {
            Log.d("zalvaza_app_print", "广告已经预加载了");
            return;
        }
        if (bannerParent == null) {
            InitAdManager();
        }
        Log.d("zalvaza_app_print", "预加载广告");
        InitConfiguration configuration = new InitConfiguration.Builder()
                .appKey("YOUR_OPENMEDIATION_APP_KEY")
                .preloadAdTypes(OmAds.AD_TYPE.INTERSTITIAL)
                .build();
        // Preload Ad
        OmAds.init(configuration, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print", "预加载广告成功！！");

                // Only this success path sets the flag; until it runs, each further PreloadAd call
                // passes the check above and sends another init request.
                OMProxy.isAdPreload = true;
            }

            @Override
            public void onError(Error error) {
                // The flag stays false on failure, so a later call, such as the one from
                // onSplashAdShowed, tries again.
                Log.d("zalvaza_app_print", "预加载广告失败！！错误信息：" + error.getErrorCode() + " " + error.getErrorMessage());
            }
        });
    }

    /**
     * Each call adds a fresh banner container and native container on top of the content view and
     * re-registers the listeners, which is why PreloadAd calls it only while bannerParent is null.
     */
    public void InitAdManager() {
        //banner
        bannerParent = new FrameLayout(mActivity);
        bannerLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The container keeps a reference to bannerLp, so changes to its margins later apply to
        // this container.
        mActivity.addContentView(bannerParent, bannerLp);
        bannerParent.setLayoutParams(bannerLp);

        //native
        nativeParent = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.native_ad_container2, null);
        FrameLayout.LayoutParams nativeLp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(nativeParent, nativeLp);


        // These listeners are set through static SDK methods, so they are in place before any
        // interstitial, rewarded or promotion show call.
        SetRewardedAdListener();
        SetInterstitialAdListener();

        SetPromotionAdListener();

    }

    //endregion

    //region Banner相关

    public void ShowBanner() {
        Log.d("zalvaza_app_print", "加载banner中------");
        // Destroying the previous banner first keeps only one banner request live; without it the
        // old listener could still put its view into bannerParent.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        bannerAd = new BannerAd("9851", new BannerAdListener() {

            @Override
            public void onBannerAdLoaded(String placementId, View view) {

                Log.d("zalvaza_app_print", "banner加载成功:" + placementId);
                AFApplication.TrackEvent("load_banner", null);

                // Android's addView throws if the child already has a parent, so a view returned
                // again by the SDK is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (bannerParent != null) {
                    bannerParent.removeAllViews();
                    bannerParent.addView(view);

                    // The measured size below drives the margins that place the banner.
                    view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int height = view.getMeasuredHeight();
                    int width = view.getMeasuredWidth();

                    Log.d("zalvaza_app_print", "banner宽=" + width + " 高=" + height);

                    // Bottom-centers the container: on a 1080x1920 screen a 960x150 banner gives
                    // topMargin 1920-150=1770 and leftMargin (1080-960)/2=60.
                    bannerLp.topMargin = MainActivity.ScreenHeight - height;
                    bannerLp.leftMargin = (MainActivity.ScreenWidth - width) / 2;

                    AFApplication.TrackEvent("show_banner", null);

                } else {
                    Log.d("zalvaza_app_print", "bannerParent为空");
                }

            }

            @Override
            public void onBannerAdLoadFailed(String placementId, Error error) {
                Log.d("zalvaza_app_print", "banner加载失败：id=9851 errMsg:" + error.getErrorCode() + "  " + error.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked(String placementId) {

                AFApplication.TrackEvent("click_banner", null);

            }
        });

        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.loadAd();
    }

    /**
     * Does nothing unless a banner exists, so repeated calls are harmless; the container itself
     * stays attached and is reused by the next ShowBanner.
     */
    public void CloseBanner() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
            if (bannerParent != null) {
                bannerParent.removeAllViews();
            }
        }
    }


    //endregion

    //region 插屏广告相关

    public void SetInterstitialAdListener() {
        Log.d("zalvaza_app_print", "SetInterstitialAdListener");
        // One listener is shared by all interstitial shows; it only reports events and does
        // nothing on close.
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdAvailabilityChanged(boolean available) {
                // Availability may change repeatedly, and each change to true logs another
                // load_interstitial event.
                if (available) {
                    AFApplication.TrackEvent("load_interstitial", null);
                }
            }

            @Override
            public void onInterstitialAdShowed(Scene scene) {


                AFApplication.TrackEvent("show_interstitial", null);

            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "插屏展示失败:id=9850 error:" + error.getErrorCode() + error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {

                AFApplication.TrackEvent("click_interstitial", null);

            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {

            }
        });
    }

    /**
     * Readiness is only logged; showAd is called whether or not an ad is ready.
     */
    public void ShowInterstitialAd() {
        boolean isReady = InterstitialAd.isReady();
        Log.d("zalvaza_app_print", "OM ShowInterstitialAd isReady:" + isReady);
        InterstitialAd.showAd();
    }

    //endregion

    //region 激励视频

    public void SetRewardedAdListener() {
        Log.d("zalvaza_app_print", "SetRewardedAdListener");
        // The listener reads the callback field when each event fires, so results go to whichever
        // callback ShowRewardedAd stored most recently.
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d("zalvaza_app_print", "激励视频available:" + available);
                if (available) {
                    AFApplication.TrackEvent("load_video", null);
                }
            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                Log.d("zalvaza_app_print", "激励视频show");

                AFApplication.TrackEvent("show_video", curVideoAdPos);

            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {

                Log.d("zalvaza_app_print", "激励视频播放失败：id=9849 errCode:" + error.getErrorCode() + " msg:" + error.getErrorMessage());
                // A failed show reports {"result":-1} to the caller.
                JSONObject object = new JSONObject();
                try {
                    object.put("result", -1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onReceiveValue(object);
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd clicked:" + scene);
                AFApplication.TrackEvent("click_video", curVideoAdPos);
            }

            // Closing only logs, so a viewer who closes before the reward event sends nothing back
            // to the caller.
            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd closed:" + scene);
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd started:" + scene);
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd ended:" + scene);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                Log.d("zalvaza_app_print", "RewardAd rewarded:" + scene);
                // A granted reward reports {"result":1}; the same callback is not cleared
                // afterwards and could be called again by a later event.
                JSONObject object = new JSONObject();
                try {
                    object.put("result", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onReceiveValue(object);
            }
        });
    }

    /**
     * Replaced on every ShowRewardedAd call and read by the rewarded listener above.
     */
    ValueCallback<JSONObject> callback;

    /**
     * values should contain "adPos"; if the key is absent the JSONException is caught and printed,
     * and curVideoAdPos keeps its earlier value.
     */
    public void ShowRewardedAd(JSONObject values, ValueCallback<JSONObject> cb) throws JSONException {
        boolean isReady = RewardedVideoAd.isReady();
        Log.d("zalvaza_app_print", "OM ShowRewardedAd isReady:" + isReady);
        try {
            curVideoAdPos = values.getString("adPos");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored before showAd so that listener events raised by the show already find this
        // caller's callback.
        callback = cb;
        RewardedVideoAd.showAd();
    }

    //endregion

    //region 原生（自渲染）广告相关

    public void ShowNativeAd() {
        Log.d("zalvaza_app_print", "ShowNativeAd");
        // Destroys any earlier native ad and its view, so that no older callback acts on the new ad.
        CloseNativeAd();
        // New Native ad
        nativeAd = new NativeAd("9852",
                new NativeAdListener() {
                    @Override
                    public void onNativeAdLoaded(String placementId, AdInfo adInfo) {

                        Log.d("zalvaza_app_print", "原生广告加载成功," + placementId);
                        AFApplication.TrackEvent("load_nativead", null);

                        // Kept in a field so CloseNativeAd can drop it along with the ad.
                        mAdInfo = adInfo;

                        if (nativeAd != null) {
                            Log.d("zalvaza_app_print", "nativeAd != null");

                            nativeAdView = new NativeAdView(mActivity);
                            // adView has no layout params yet because it was inflated without a
                            // parent; addView below gives it default params, which is what lets
                            // the width and height lines further down work.
                            adView = View.inflate(mActivity, R.layout.native_ad_layout, null);
                            TextView titleView = adView.findViewById(R.id.ad_title);
                            titleView.setText(mAdInfo.getTitle());
                            Button btnView = adView.findViewById(R.id.ad_btn);
                            btnView.setText(mAdInfo.getCallToActionText());
                            Log.d("zalvaza_app_print", "btnText：" + mAdInfo.getCallToActionText());

                            MediaView mediaView = adView.findViewById(R.id.ad_media);

                            // Removes the view from any earlier load before the new one is added.
                            if (nativeParent != null) {
                                nativeParent.removeAllViews();
                            }
                            nativeAdView.addView(adView);
                            nativeAdView.setTitleView(titleView);
                            nativeAdView.setMediaView(mediaView);
                            nativeAdView.setCallToActionView(btnView);
                            // Registered only after the title, media and call-to-action views have
                            // been set on nativeAdView.
                            nativeAd.registerNativeAdView(nativeAdView);  //register


                            //添加到ParentView中
                            adView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                            adView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            RelativeLayout.LayoutParams nativeLp = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            nativeLp.addRule(RelativeLayout.END_OF);
                            // Measuring at exactly the screen width with unbounded height gives
                            // the ad's natural height at full width.
                            adView.measure(View.MeasureSpec.makeMeasureSpec(MainActivity.ScreenWidth, View.MeasureSpec.EXACTLY),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            int height = adView.getMeasuredHeight();
                            Log.d("zalvaza_app_print", "原生广告高度：" + height);

                            // Pins the ad to the bottom of the screen: with ScreenHeight 1920 and
                            // a measured height of 400, topMargin is 1520.
                            nativeLp.topMargin = MainActivity.ScreenHeight - height;

                            nativeParent.addView(nativeAdView, nativeLp);

                            AFApplication.TrackEvent("show_nativead", null);
                        } else {
                            Log.d("zalvaza_app_print", "native ad is null");
                        }
                    }

                    @Override
                    public void onNativeAdLoadFailed(String placementId, Error error) {
                        Log.d("zalvaza_app_print", "原生广告加载失败：id=9852 errMsg:" + error.getErrorCode() + "  " + error.getErrorMessage());
                        // After a failed load, CloseNativeAd finds null and does nothing.
                        nativeAd = null;

                    }

                    @Override
                    public void onNativeAdClicked(String placementId) {
                        AFApplication.TrackEvent("click_nativead", null);
                    }
                }
        );
        // Loading starts only after nativeAd has been assigned, so the null check in
        // onNativeAdLoaded sees this object.
        nativeAd.loadAd();   //load
    }

    /**
     * Clears the container and ad info only when a native ad exists; nativeAdView and adView keep
     * their last values until the next load replaces them.
     */
    public void CloseNativeAd() {
        Log.d("zalvaza_app_print", "CloseNativeAd");
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
            if (nativeParent != null) {
                nativeParent.removeAllViews();
            }
            mAdInfo = null;

        }
    }

    //endregion

    //region 开屏广告相关
    public void SetSplashAdListener() {
        // The listener is tied to the same id string that ShowSplashAd loads, and it displays the
        // splash as soon as loading succeeds.
        SplashAd.setSplashAdListener("9853", new SplashAdListener() {
            @Override
            public void onSplashAdLoaded(String placementId) {
                Log.d("zalvaza_app_print", "开屏广告加载成功:" + placementId);
                SplashAd.showAd("9853");
            }

            @Override
            public void onSplashAdFailed(String placementId, Error error) {
                Log.d("zalvaza_app_print", "开屏广告加载失败：id=9853 errMsg:" + error.getErrorCode() + "  " + error.getErrorMessage());

            }

            @Override
            public void onSplashAdClicked(String placementId) {
                Log.d("zalvaza_app_print", "开屏广告被点击");
            }

            @Override
            public void onSplashAdShowed(String placementId) {
                Log.d("zalvaza_app_print", "开屏广告show");
                // Showing a splash also builds the containers and starts preloading, guarded by
                // OMProxy.isAdPreload so that repeated calls return early once preloading has
                // succeeded.
                PreloadAd();

            }

            @Override
            public void onSplashAdShowFailed(String placementId, Error error) {
                Log.d("zalvaza_app_print", "开屏广告展示失败：id=9853 errMsg:" + error.getErrorCode() + "  " + error.getErrorMessage());

            }

            @Override
            public void onSplashAdTick(String placementId, long leftTime) {
                Log.d("zalvaza_app_print", "开屏广告tick");
            }

            @Override
            public void onSplashAdDismissed(String placementId) {
                Log.d("zalvaza_app_print", "开屏广告消失");

            }
        });

    }

    /**
     * Only starts loading; display comes from the listener, so SetSplashAdListener has to be
     * called before this for the splash to appear.
     */
    public void ShowSplashAd() {
        Log.d("zalvaza_app_print", "展示开屏广告");
        SplashAd.loadAd("9853");
    }

    //endregion

    //region 交叉推广广告

    public void SetPromotionAdListener() {
        // Registers the promotion listener, which only logs availability, show failures and
        // hiding.
        PromotionAd.setAdListener(new PromotionAdListener() {
            @Override
            public void onPromotionAdAvailabilityChanged(boolean available) {
                Log.d("zalvaza_app_print", "交叉推广广告加载状态" + available);
            }

            @Override
            public void onPromotionAdShowed(Scene scene) {

            }

            @Override
            public void onPromotionAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "交叉推广广告展示失败:" + error.getErrorCode() + " msg:" + error.getErrorMessage());
            }

            @Override
            public void onPromotionAdClicked(Scene scene) {

            }

            @Override
            public void onPromotionAdHidden(Scene scene) {
                Log.d("zalvaza_app_print", "交叉推广广告关闭");
            }
        });
    }


    /**
     * Readiness is only logged; showAd is called regardless, with a fixed size, scale and angle
     * passed in a PromotionAdRect.
     */
    public void ShowPromotionAd() {
        Log.d("zalvaza_app_print", "交叉推广广告isReady:" + PromotionAd.isReady());
        PromotionAdRect rect = new PromotionAdRect();
        rect.setWidth(132);
        rect.setHeight(153);
        rect.setScaleX(0.3f);
        rect.setScaleY(0.1f);
        rect.setAngle(10);
        PromotionAd.showAd(mActivity, rect);
    }

    /**
     * Hides the promotion ad shown by ShowPromotionAd through a static call that takes no
     * arguments.
     */
    public void ClosePromotionAd() {
        PromotionAd.hideAd();
    }

    //endregion
}
