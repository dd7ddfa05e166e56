package stations;

import android.widget.Toast;

import com.smart.cross6.cross.StationListActivity;

import adapi.AdListener;
import adapi.AdError2;

import text.StringUtils;

public final class AdLoadFailureCallback extends AdListener {
    public final StationListActivity activity;

    public AdLoadFailureCallback(StationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdError2 adError) {
        // Shows the ad error message to the user in a short toast; a successful load does nothing.
        String errorMessage =
                StringUtils.newBuilder("Ad failed to load: ").append(adError.message).toString();
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded() {}
}
