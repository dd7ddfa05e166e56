package com.smart.cross6.psalm;

import g2.c_2;

import y3.b_2;

// Full-screen content callback that loads a new interstitial after the shown one is dismissed
public final class InterstitialReloadCallback extends c_2 {
    /**
     * Kept so that the reload stores the next ad in this activity's interstitialAd field.
     */
    public final PsalmDetailActivity detailActivity;

    public InterstitialReloadCallback(PsalmDetailActivity detailActivity) {
        super(1);
        this.detailActivity = detailActivity;
    }

    @Override
    public final void f() {
        detailActivity.loadInterstitialAd();
    }

    @Override
    public final void g(b_2 adError) {
    }
}
