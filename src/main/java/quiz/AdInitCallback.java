/*
 * Listener passed to ads SDK initialization. When it fires, it finds the banner view in
 * GameActivity's layout, stores it on the activity and requests an ad.
 */
package quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.cross6.R;
import com.smart.cross6.fiftyquestions.GameActivity;

/**
 * Once the ads SDK is ready, loads the level list's banner.
 */
public final class AdInitCallback implements OnInitializationCompleteListener {
    public final GameActivity activity;

    public AdInitCallback(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.adView = activity.findViewById(R.id.adView);
        // A layout without adView leaves the field null and loads nothing instead of crashing.
        if (activity.adView != null) {
            activity.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
