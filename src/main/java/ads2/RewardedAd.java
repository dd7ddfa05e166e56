/*
 * Provides the static entry point for loading an ad plus the abstract show and info methods that a
 * loaded ad implements. load checks its arguments and the thread, initializes MobileAds2, then
 * either hands a LoadRunnable to BackgroundExecutor.pool or calls AdLoader directly.
 */
package ads2;

import threads.ThreadUtil;

import android.app.Activity;
import android.content.Context;

import ads.ConfigRegistry;

import app.ads.AdFlags;
import app.ads.AdLoader;
import app.ads.LoadCallback;
import app.ads.MobileAds2;
import app.ads.SetUtils;

import executors.BackgroundExecutor;

import adapi.AdController;
import adapi.AdRequest;

public abstract class RewardedAd {

	public static void load(
			final Context context,
			final String adUnitId,
			final AdRequest request,
			final LoadCallback loadCallback) {
		// The null checks run before the main-thread check, so a missing context or unit id is
		// reported first, whatever thread calls.
		if (context == null) {
			throw new NullPointerException("Context cannot be null.");
		}

		if (adUnitId == null) {
			throw new NullPointerException("AdUnitId cannot be null.");
		}

		ThreadUtil.checkMainThread("#008 Must be called on the main UI thread.");
		MobileAds2.initialize(context);
		// The background path needs both the AdFlags switch and the ConfigRegistry value to be
		// true; if either is false, loading runs synchronously on the main thread.
		if (((Boolean) AdFlags.backgroundLoading.get()).booleanValue()) {
			if (((Boolean)
							ConfigRegistry.instance.reader
									.read(MobileAds2.backgroundLoadKey))
					.booleanValue()) {
				// Load on a background thread instead of the caller's thread
				BackgroundExecutor.pool.execute(
						new LoadRunnable(context, adUnitId, request, loadCallback));
				// Returning here keeps the direct load below from running a second time.
				return;
			}
		}

		new AdLoader(context, adUnitId).load(request.data, loadCallback);
	}

	public abstract void showAd(Activity activity, SetUtils setUtils);

	public abstract AdController getAdInfo();
}
