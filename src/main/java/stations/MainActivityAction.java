/*
 * Starts an interstitial load on one of two screens once mobile ads initialization completes, with
 * kind choosing the screen.
 */
package stations;

import com.smart.cross6.cross.AssisiMainActivity;
import com.smart.cross6.cross.StationsOfTheCrossActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivityAction implements OnInitializationCompleteListener {
    public final AppCompatActivity owner;
    /**
     * Kind 0 means owner is an AssisiMainActivity and any other value a
     * StationsOfTheCrossActivity; a mismatch makes the cast throw ClassCastException.
     */
    public final int kind;

    public MainActivityAction(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch(kind){
            case 0:
                ((AssisiMainActivity) owner).loadInterstitialAd();
                break;
            default:
                ((StationsOfTheCrossActivity) owner).loadInterstitialAd();
                break;
        }
    }
}
