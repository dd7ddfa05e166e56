/*
 * Reports banner ad load failures on the station list screen as a short toast and does nothing
 * when a load succeeds.
 */
package stations;

import android.widget.Toast;

import com.smart.cross6.cross.StationListActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import text.StringUtils;

public final class AdLoadFailureCallback extends AdListener {
    public final StationListActivity activity;

    public AdLoadFailureCallback(StationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The toast text is the fixed prefix followed by the message from LoadAdError.
        String errorMessage =
                StringUtils.newBuilder("Ad failed to load: ").append(adError.getMessage()).toString();
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded() {}
}
