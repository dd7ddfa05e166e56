package app.bible.ui;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.r1_2;

import com.smart.cross6.prayers.PrayerActivity;

import app.handlers.DeferredUiTask;

import k4.a_2;
import k4.b_2;

import y3.j_2;

public final class AdLoadCallback extends b_2 {
    public final PrayerActivity activity;

    public AdLoadCallback(PrayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void d(@NonNull Object ad) {
        // Any other type delivered here throws ClassCastException.
        a_2 interstitialAd = (a_2) ad;
        activity.interstitialAd = interstitialAd;
        // The ad is stored and its callback attached before UI work is posted.
        // FullScreenAdCallback reaches the activity through this object.
        interstitialAd.c(new FullScreenAdCallback(this));

        // Both outcomes post to the UI thread through runOnUiThread.
        activity.runOnUiThread(new r1_2(3, this));
    }

    @Override
    public final void c(@NonNull j_2 loadAdError) {
        activity.runOnUiThread(new DeferredUiTask(this, 2, loadAdError));
    }
}
