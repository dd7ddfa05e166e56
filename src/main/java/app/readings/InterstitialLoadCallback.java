package app.readings;

import android.widget.Toast;

import com.smart.cross6.readings.DailyReadingsMainActivity;

public final class InterstitialLoadCallback extends k4.b_2 {

    public final DailyReadingsMainActivity activity;

    public InterstitialLoadCallback(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }

    /**
     * No retry is made, and the activity's interstitial reference is left as it was.
     */
    @Override
    public void c(y3.j_2 loadAdError) {
        Toast.makeText(activity, "Failed to load ad", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void d(Object loadedAd) {
        // The ad is stored and given its callback before it is shown, so that callback can clear
        // the reference.
        k4.a_2 interstitialAd = (k4.a_2) loadedAd;
        activity.interstitialAd = interstitialAd;

        interstitialAd.c(new InterstitialDismissCallback(this));
        // Show the ad as soon as it is loaded

        if (activity.interstitialAd != null) {
            activity.interstitialAd.e(activity);
        }

    }
}
