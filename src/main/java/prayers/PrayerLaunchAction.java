/*
 * Callback set on a shown interstitial so the prayer opens only after the ad leaves the screen. In
 * both outcomes the adapter's interstitialAd slot is cleared, so a spent ad is never shown again.
 */
package prayers;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Opens the prayer once the interstitial shown before it is closed (or could not show), and loads
 * the next interstitial.
 */
public final class PrayerLaunchAction extends FullScreenContentCallback {
    public final PrayerListAdapter adapter;
    public final Intent intent;

    public PrayerLaunchAction(PrayerListAdapter adapter, Intent intent) {
        this.adapter = adapter;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        adapter.interstitialAd = null;
        // Loading before startActivity lets the next ad arrive while the prayer is open. The
        // failed-to-show path does not reload.
        adapter.loadInterstitialAd();
        adapter.context.startActivity(intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        adapter.interstitialAd = null;
        adapter.context.startActivity(intent);
    }
}
