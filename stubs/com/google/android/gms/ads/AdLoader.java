/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no ads. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Native-ad loader that never fills: no native ad ever reaches its listener. */
public class AdLoader {
    /**
     * Unlike the real loader, no request is made, and the native-ad listener is never called.
     */
    public void loadAd(AdRequest request) {
    }

    public static class Builder {
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader();
        }
    }
}
