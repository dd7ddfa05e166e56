package com.smart.cross6.bible_njb;

import android.widget.Toast;

import adcallbacks.AdScreenCallback;

import aderrors.AdErrorInfo;

public final class ChapterAdCallback extends AdScreenCallback {
    public final ChapterActivity.ChapterAdHandler owner;
    public ChapterAdCallback(ChapterActivity.ChapterAdHandler owner) {
        super(1);
        this.owner = owner;
    }
    @Override
    public void onAdDismissed() {
        // After dismissal the next interstitial is loaded, so a fresh ad is ready for the
        // following show.
        owner.activity.loadInterstitialAd();
    }
    @Override
    public void onAdFailedToShow(AdErrorInfo adError) {
        // A failed show only raises a toast and does not trigger another load.
        Toast.makeText(owner.activity, "Ad failed to show: " + adError.message, Toast.LENGTH_SHORT).show();
    }
}
