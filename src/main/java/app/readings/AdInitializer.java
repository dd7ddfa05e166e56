package app.readings;

import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.cross6.R;
import com.smart.cross6.readings.DailyReadingsMainActivity;
import com.smart.cross6.rosary.SettingsMainActivity;

/**
 * Loads the ads of a screen: the interstitial ad of the daily readings screen (kind 0)
 * or the banner ad of the settings screen (any other kind).
 */
public final class AdInitializer implements OnInitializationCompleteListener {

    public final int kind;
    public final AppCompatActivity target;


    /**
     * Kind 0 expects target to be a DailyReadingsMainActivity and any other kind a
     * SettingsMainActivity; a mismatch throws ClassCastException at the cast.
     */
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (this.kind){
            case 0 -> {
                DailyReadingsMainActivity activity = (DailyReadingsMainActivity) target;
                Log.i("Admob", "Admob Initialized.");
                activity.adRequest = new AdRequest.Builder().build();
                // An ad already held is shown instead of loading another; otherwise
                // InterstitialLoadCallback shows the new one once it arrives.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity); // Show if already loaded

                } else {
                    InterstitialAd.load(activity,  activity.getString(R.string.admob_interstitial_id),   activity.adRequest,  new InterstitialLoadCallback(activity));

                }
            }
            default -> {
                SettingsMainActivity activity = (SettingsMainActivity) target;
                activity.adView = activity.findViewById(R.id.adView);
                // A layout without an adView view gets a toast instead of a banner request.
                if (activity.adView != null){
                    AdRequest adRequest = new AdRequest.Builder().build();
                    activity.adView.loadAd(adRequest);
                }else {
                    Toast.makeText(activity, "AdView not found.", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * Constructor for the AdInitializer.
     *
     * @param activity The hosting activity.
     * @param kind Which screen's ads to load.
     */
    public AdInitializer(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }
}
