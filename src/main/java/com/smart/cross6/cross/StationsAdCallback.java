package com.smart.cross6.cross;

import g2.c_2;

import y3.b_2;

public final class StationsAdCallback extends c_2 {
    public final StationsOfTheCrossActivity host;

    public StationsAdCallback(StationsOfTheCrossActivity h) {
        super(1);
        this.host = h;
    }

    @Override
    public final void f() {
        StationsOfTheCrossActivity activity = host;
        int defaultValue = StationsOfTheCrossActivity.INITIAL_VALUE;
        activity.loadInterstitialAd();
    }

    @Override
    public final void g(b_2 error) {
    }
}
