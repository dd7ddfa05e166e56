/*
 * Binder service interface whose methods each build one ad-related object: ad managers, loaders,
 * an initializer, an inspector, a settings handler, a renderer, a native ad builder or an overlay
 * view.
 */
package ads;

import android.os.IInterface;

import app.ads.AdConfig;
import app.ads.AdOverlayLoader;
import app.ads.MobileAdsInitializer;
import app.ads.OverlayView;
import app.ads.SettingsHandler;
import app.ads.VideoAdLoader;

public interface AdServiceApi extends IInterface {

    /**
     * Banner, interstitial and rewarded creators share this signature and all return AdManagerApi;
     * they differ only in which method is called.
     */
    AdManagerApi createBannerAdManager(g5.a_2 contextInfo, AdSizeParcel adSize, String adUnitId, AdConfig adConfig, int clientApkVersion);

    AdManagerApi createInterstitialAdManager(g5.a_2 contextInfo, AdSizeParcel adSize, String adUnitId, AdConfig adConfig, int clientApkVersion);

    MobileAdsInitializer createMobileAdsInitializer(g5.a_2 contextInfo);

    /**
     * Unlike the other ad manager creators, this one takes no AdConfig.
     */
    AdManagerApi createAdManagerLite(g5.a_2 contextInfo, AdSizeParcel adSize, String adUnitId, int clientApkVersion);

    AdInspectorApi createAdInspector(g5.a_2 contextInfo, String adUnitId, AdConfig adConfig, int clientApkVersion);

    AdOverlayLoader createAdOverlayLoader(g5.a_2 contextInfo, String adUnitId, AdConfig adConfig, int clientApkVersion);

    VideoAdLoader createVideoAdLoader(g5.a_2 contextInfo, AdConfig adConfig, int clientApkVersion);

    SettingsHandler createSettingsHandler(g5.a_2 contextInfo, AdConfig adConfig, int clientApkVersion);

    CustomRenderer createCustomRenderer(g5.a_2 contextInfo, int clientApkVersion);

    /**
     * The only creator taking two g5.a_2 arguments and no version number.
     */
    OverlayView createOverlayView(g5.a_2 contextInfo, g5.a_2 activityInfo);

    NativeAdBuilder createNativeAdBuilder(g5.a_2 contextInfo, AdConfig adConfig, int clientApkVersion);

    AdManagerApi createRewardedAdManager(g5.a_2 contextInfo, AdSizeParcel adSize, String adUnitId, AdConfig adConfig, int clientApkVersion);
}
