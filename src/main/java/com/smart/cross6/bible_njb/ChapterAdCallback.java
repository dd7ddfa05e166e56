package com.smart.cross6.bible_njb;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class ChapterAdCallback extends FullScreenContentCallback {
    public final ChapterActivity owner;
    public ChapterAdCallback(ChapterActivity owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // After dismissal the next interstitial is loaded, so a fresh ad is ready for the
        // following show.
        owner.loadInterstitialAd();
    }
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show raises a toast and loads the next ad, as a dismissal does.
        Toast.makeText(owner, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
        owner.loadInterstitialAd();
    }
}
