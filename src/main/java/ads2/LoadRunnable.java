/*
 * Runs a single ad load as a Runnable so the load can be handed to an executor instead of running
 * on the caller's thread; RewardedAd.load submits it when background loading is enabled.
 */
package ads2;

import android.content.Context;

import app.ads.AdLoader;
import app.ads.LoadCallback;
import app.ads.Logger2;

import adapi.AdRequest;

/**
 * Carries the four load arguments unchanged so run can make the same AdLoader call the direct path
 * makes.
 */
public final class LoadRunnable implements Runnable{
    public final Context context;
    public final String adUnitId;
    public final AdRequest request;
    public final LoadCallback loadCallback;

    public LoadRunnable(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run () {
        // Only IllegalStateException is caught and reported through Logger2 under the given tag;
        // any other exception leaves run and reaches the executor's thread.
        try {
            new AdLoader(this.context, this.adUnitId).load(this.request.data, this.loadCallback);
        } catch (IllegalStateException e) {
            Logger2.from(context)
                    .report("RewardedInterstitialAd.load", e);
        }
    }
}
