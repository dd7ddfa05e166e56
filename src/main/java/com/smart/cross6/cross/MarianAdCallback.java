package com.smart.cross6.cross;

import a3.k_2;

import android.widget.Toast;

import g2.c_2;

import y3.b_2;

public final class MarianAdCallback extends c_2 {
    public final MarianMainActivity host;

    @Override
    final public void g(b_2 error) {
        Toast.makeText(host, k_2.c("Ad failed to show: ").append(error.b).toString(), Toast.LENGTH_SHORT).show();
    }

    public MarianAdCallback(MarianMainActivity host) {
        super(1);
        this.host = host;
    }

    @Override
    final public void f() {
        MarianMainActivity activity = host;
        int defaultValue = MarianMainActivity.INITIAL_VALUE;
        activity.loadInterstitialAd();
    }
}
