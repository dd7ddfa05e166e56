/* Stand-in for the Google Mobile Ads SDK (not served by any registry here): no network, no ads. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
