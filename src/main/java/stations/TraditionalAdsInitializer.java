/*
 * onInitializationComplete ignores the reported status and calls the activity's
 * loadInterstitialAd, so the load starts only once this callback arrives, whether or not any
 * adapter initialised.
 */
package stations;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.cross6.cross.TraditionalActivity;

/**
 * Starts TraditionalActivity's interstitial load once the ads SDK reports it is initialised.
 */
public final class TraditionalAdsInitializer implements OnInitializationCompleteListener {
    public final TraditionalActivity activity;

    public TraditionalAdsInitializer(TraditionalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.loadInterstitialAd();
    }
}
