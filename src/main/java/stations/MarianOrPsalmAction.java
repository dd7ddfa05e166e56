package stations;

import com.smart.cross6.cross.MarianMainActivity;
import com.smart.cross6.psalm.PsalmDetailActivity;

import callbacks.Action;

import base.BaseActivity;

import adapi.AdRequest;

public final class MarianOrPsalmAction implements Action {
    public final BaseActivity owner;
    public final int kind;

    public MarianOrPsalmAction(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // kind 0 loads an interstitial in MarianMainActivity; any other kind loads the psalm
        // screen's banner first, then its interstitial. The owner type must match kind.
        switch(kind){
            case 0:
                ((MarianMainActivity) owner).loadInterstitialAd();
                break;
            default:
                PsalmDetailActivity psalmActivity = (PsalmDetailActivity) owner;

                // Load the ad
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                AdRequest adRequest = new AdRequest(builder);
                psalmActivity.adView.loadAd(adRequest);

                psalmActivity.loadInterstitialAd();
                break;
        }
    }
}
