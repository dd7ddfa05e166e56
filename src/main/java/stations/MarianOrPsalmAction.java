/*
 * Starts ad loading on the Marian or Psalm screen once mobile ads initialization completes; the
 * Psalm branch also fills its banner.
 */
package stations;

import com.smart.cross6.cross.MarianMainActivity;
import com.smart.cross6.psalm.PsalmDetailActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;

public final class MarianOrPsalmAction implements OnInitializationCompleteListener {
    public final AppCompatActivity owner;
    /**
     * Kind 0 means owner is a MarianMainActivity and any other value a PsalmDetailActivity; the
     * casts depend on this.
     */
    public final int kind;

    public MarianOrPsalmAction(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch(kind){
            case 0:
                ((MarianMainActivity) owner).loadInterstitialAd();
                break;
            default:
                PsalmDetailActivity psalmActivity = (PsalmDetailActivity) owner;

                // Load the ad
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // The banner is requested with a default request before the interstitial load
                // starts, so both loads begin here.
                psalmActivity.adView.loadAd(adRequest);

                psalmActivity.loadInterstitialAd();
                break;
        }
    }
}
