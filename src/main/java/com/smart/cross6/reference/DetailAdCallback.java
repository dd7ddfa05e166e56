package com.smart.cross6.reference;

import android.util.Log;

import g2.c_2;

import y3.b_2;

public final class DetailAdCallback extends c_2 {
    public final BiblicalActivityDetail.AdLoadListener owner;


    public DetailAdCallback(final BiblicalActivityDetail.AdLoadListener owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void f() {
        Log.d("TAG", "Ad was dismissed.");
        // Only dismissal moves the activity on; a failure to show just logs.
        this.owner.activity.proceedAfterAd();
    }

    @Override
    public final void g(b_2 adError) {
        Log.d("TAG", "Ad failed to show.");
    }

    @Override
    public final void h() {
        this.owner.activity.loadedAd = null;
        // Drops the used ad and records when it was shown, in epoch milliseconds.
        this.owner.activity.lastAdShownTime = System.currentTimeMillis();
    }
}
