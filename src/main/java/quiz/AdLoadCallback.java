/*
 * Listener passed to ads SDK initialization. When it fires, it finds the banner in
 * GameDetailsActivity's layout, stores it on the activity and requests an ad.
 */
package quiz;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.cross6.R;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;

/**
 * Once the ads SDK is ready, loads the question screen's banner.
 */
public final class AdLoadCallback implements OnInitializationCompleteListener {
    public final GameDetailsActivity activity;

    public AdLoadCallback(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.adView = activity.findViewById(R.id.adView);
        // The view lookup waits until initialization completes, and a missing adView is skipped
        // rather than dereferenced.
        if (activity.adView != null) {
            activity.adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
