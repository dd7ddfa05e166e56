/*
 * Starts loading the CommonCatholicPrayers interstitial ad only after the Mobile Ads SDK reports
 * that initialization is complete, so the load is not requested earlier. The reported status is
 * ignored.
 */
package app.handlers;

import com.smart.cross6.CommonCatholicPrayers;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class CommonPrayersCallback implements OnInitializationCompleteListener {

        public final CommonCatholicPrayers prayers;

        public CommonPrayersCallback(CommonCatholicPrayers prayers) {
            this.prayers = prayers;
        }

        @Override
        public void onInitializationComplete(InitializationStatus status) {
            prayers.loadInterstitialAd();
        }
    }
