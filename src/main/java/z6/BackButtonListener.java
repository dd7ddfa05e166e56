/*
 * When the activity holds an interstitial, it is shown and the activity is finished straight
 * after; with none loaded, the click only finishes it.
 */
package z6;

import android.view.View;

import com.smart.cross6.novena.NovenaDetailActivity;

/**
 * The novena's back button: shows the loaded interstitial, if any, and closes the novena.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final int kind;
    public final NovenaDetailActivity activity;

    public BackButtonListener(int kind, NovenaDetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        activity.finish();
    }
}
