package app.readings;

/**
 * Full screen content callback that clears the activity's interstitial ad reference.
 */
    public final class InterstitialDismissCallback extends g2.c_2 {
        public final InterstitialLoadCallback loadCallback;


        public InterstitialDismissCallback(InterstitialLoadCallback loadCallback) {
            super(1);
            this.loadCallback = loadCallback;
        }

        /**
         * Clearing the reference makes the next kind-0 AdInitializer run load a new ad instead of
         * showing this one again.
         */
        @Override
        public void f() {
            this.loadCallback.activity.interstitialAd = null;
        }
    }
