package stations;

import com.smart.cross6.cross.AssisiMainActivity;
import com.smart.cross6.cross.StationsOfTheCrossActivity;

import callbacks.Action;

import base.BaseActivity;

public final class MainActivityAction implements Action {
    public final BaseActivity owner;
    public final int kind;

    public MainActivityAction(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onComplete() {
        // kind 0 needs owner to be an AssisiMainActivity; any other kind casts it to
        // StationsOfTheCrossActivity, so a mismatched owner throws ClassCastException.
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
