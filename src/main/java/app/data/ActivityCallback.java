/*
 * Runs when the Google Mobile Ads SDK reports that initialization is complete, then starts ad
 * loading on the host screen chosen by mode. Mode 0 asks the chapter reader to load its
 * interstitial ad. Any other mode finds the banner view on the station list screen, attaches a
 * failure listener and requests an ad, or shows a toast when the layout lacks that view.
 */
package app.data;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.smart.cross6.R;
import com.smart.cross6.bible_nrsvce.RevisedChapterActivity;
import com.smart.cross6.cross.StationListActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import stations.AdLoadFailureCallback;

public final class ActivityCallback implements OnInitializationCompleteListener {
    public final int mode;
    public final AppCompatActivity host;

    public ActivityCallback(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch (mode) {
            case 0:
                RevisedChapterActivity readerActivity = (RevisedChapterActivity) this.host;
                readerActivity.loadInterstitialAd();
                break;

            default:
                StationListActivity stationListActivity = (StationListActivity) this.host;
                // The view is looked up here, after initialization, and stored on the activity so
                // later code can reach it.
                stationListActivity.adView = stationListActivity.findViewById(R.id.adView);
                if (stationListActivity.adView != null) {
                    AdRequest.Builder addAdRequest = new AdRequest.Builder();
                    AdRequest addRequest = addAdRequest.build();
                    // The listener is attached before loadAd so a failure of this first request
                    // reaches it.
                    stationListActivity.adView.setAdListener(new AdLoadFailureCallback(stationListActivity));
                    stationListActivity.adView.loadAd(addRequest);
                } else {
                    Toast.makeText(stationListActivity, "AdView not found.", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
