package com.smart.cross6.cross;

import g2.c_2;

import y3.b_2;

public final class AssisiAdCallback extends c_2 {
    public final AssisiMainActivity host;

    public AssisiAdCallback(AssisiMainActivity h) {
        super(1);
        this.host = h;
    }

    @Override
    public final void f() {
        AssisiMainActivity activity = host;
        int defaultValue = AssisiMainActivity.INITIAL_VALUE;
        activity.loadInterstitialAd();
    }

    @Override
    public final void g(b_2 error) {
    }
}
