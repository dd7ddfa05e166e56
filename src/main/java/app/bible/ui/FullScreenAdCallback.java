package app.bible.ui;

import android.widget.Toast;

import androidx.annotation.NonNull;

import g2.c_2;

import y3.b_2;

public final class FullScreenAdCallback extends c_2 {
    public final AdLoadCallback adLoadCallback;

    public FullScreenAdCallback(AdLoadCallback adLoadCallback) {
        super(1);
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public final void h() {
        // The field is set again only when AdLoadCallback receives a new ad.
        adLoadCallback.activity.interstitialAd = null;
    }

    @Override
    public final void f() {

    }

    @Override
    public final void g(@NonNull b_2 adError) {
        // The error passed in is not shown. Only a fixed message appears.
        Toast.makeText(adLoadCallback.activity, "Ad failed to show", Toast.LENGTH_SHORT).show();
    }
}
