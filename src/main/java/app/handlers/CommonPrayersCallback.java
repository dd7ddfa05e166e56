package app.handlers;

import com.smart.cross6.CommonCatholicPrayers;
import d4.c_2;

public final class CommonPrayersCallback implements c_2 {

        public final CommonCatholicPrayers prayers;

        public CommonPrayersCallback(CommonCatholicPrayers prayers) {
            this.prayers = prayers;
        }

        @Override
        public void a() {
            // Each time a() fires, the prayers screen is asked to load an interstitial ad.
            prayers.loadInterstitialAd();
        }
    }
