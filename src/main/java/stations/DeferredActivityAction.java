package stations;

import com.smart.cross6.R;
import com.smart.cross6.cross.AudioStationsActivity;
import com.smart.cross6.fiftyquestions.GameDetailsActivity;

import callbacks.Action;

import base.BaseActivity;

import interstitial.InterstitialAd;

import game.GameAdCallback;

import adapi.AdRequest;

public final class DeferredActivityAction implements Action {
    public final BaseActivity owner;
    public final int kind;

    public DeferredActivityAction(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // kind 0 tells an AudioStationsActivity its ads are ready; any other kind casts owner to
        // GameDetailsActivity and starts an interstitial load.
        switch(kind){
            case 0:
                ((AudioStationsActivity) owner).onAdsReady();
                break;
            default:
                GameDetailsActivity gameActivity = (GameDetailsActivity) owner;

                // Load an interstitial ad
                AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder();
                // Built from a builder with nothing set on it.
                AdRequest adRequest = new AdRequest(builder);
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
