/*
 * Tracks the full-screen lifecycle of an app-open ad owned by an AppOpenAdManager. It keeps the
 * manager's static isShowingAd flag in step with what is on screen, and it starts loading a
 * replacement ad as soon as the shown one is dismissed.
 */
package app.handlers;

import com.smart.cross6.AppOpenAdManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.AdError;

public final class AppOpenAdCallback extends FullScreenContentCallback {

        public final AppOpenAdManager manager;

        public AppOpenAdCallback(AppOpenAdManager manager) {
            this.manager = manager;
        }


        @Override
        public void onAdDismissedFullScreenContent() {
            manager.appOpenAd = null;
            AppOpenAdManager.isShowingAd = false;
            manager.loadAd();
        }

        /**
         * A failed show changes nothing: isShowingAd and appOpenAd keep their values and no reload
         * starts.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
        }

        @Override
        public void onAdShowedFullScreenContent() {
            AppOpenAdManager.isShowingAd = true;
        }
    }
