/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no ads. */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
