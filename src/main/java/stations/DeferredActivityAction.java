/*
 * Runs an activity's interstitial ad load once the mobile ads SDK reports that initialization is
 * done, so no ad is requested before the SDK is ready.
 */
package stations;

import com.smart.cross6.R;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import game.GameAdCallback;

import com.google.android.gms.ads.AdRequest;

public final class DeferredActivityAction implements OnInitializationCompleteListener {
    public final AppCompatActivity owner;
    /**
     * Kind 0 means owner is an AudioStationsActivity, and any other value means a
     * GameDetailsActivity; the casts below rely on this.
     */
    public final int kind;

    public DeferredActivityAction(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch(kind){
            case 0:
                ((AudioStationsActivity) owner).loadInterstitialAd();
                break;
            default:
                GameDetailsActivity gameActivity = (GameDetailsActivity) owner;

                // Load an interstitial ad
                AdRequest.Builder builder = new AdRequest.Builder();
                // A request built with no targeting options.
                AdRequest adRequest = builder.build();
                // The unit id comes from the admob_interstitial_id string resource, and the loaded
                // ad or failure is delivered to GameAdCallback.
                InterstitialAd.load(
                        gameActivity,
                        gameActivity.getResources()
                                .getString(R.string.admob_interstitial_id),
                        adRequest,
                        new GameAdCallback(gameActivity));
                break;
        }
    }
}
