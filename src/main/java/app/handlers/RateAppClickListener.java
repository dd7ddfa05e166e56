/*
 * Handles two unrelated clicks whose meaning depends on kind, with host and payload typed as
 * Object and cast per branch. Kind 0 sends the user to the app's store page. It tries the store
 * app first and falls back to the web page, then records that the user rated and closes the
 * dialog. Any other kind opens a novena detail screen for a prayer item. When an interstitial ad
 * is loaded, it shows the ad and hands the prepared Intent to a PrayerLaunchAction callback
 * instead of starting it directly.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.smart.cross6.HomeScrollingActivity;
import com.smart.cross6.novena.NovenaDetailActivity;
import prayers.PrayerItem;
import prayers.PrayerLaunchAction;
import prayers.PrayerListAdapter;

public final class RateAppClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * The casting rules are: kind 0 needs a HomeScrollingActivity here, and any other kind needs a
     * PrayerListAdapter.
     */
    public final Object host;
    /**
     * Kind 0 needs the AlertDialog to close. Any other kind needs the PrayerItem to show, which
     * may be null.
     */
    public final Object payload;

    public RateAppClickListener(Object host, int kind, Object payload) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:{
                HomeScrollingActivity context = (HomeScrollingActivity) host;
                Dialog dialog = (AlertDialog) payload;
                String appPackageName = context.getPackageName();
                try {
                    // The store app scheme is tried first. ActivityNotFoundException signals that
                    // no app handles it, which triggers the web fallback.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                // has_rated is written after either launch.
                SharedPreferences.Editor editor = context.getSharedPreferences("app_rating_prefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("has_rated", true);
                // apply writes in the background, so the dialog closes without waiting for the
                // disk.
                editor.apply();
                dialog.dismiss();

                break;
            }

            default:{
                PrayerListAdapter prayerListAdapter = (PrayerListAdapter) host;
                PrayerItem prayerItem =  (PrayerItem) payload;
                // A null context skips everything, because both the Intent and the ad need it.
                if (prayerListAdapter.context != null) {

                    Intent intent = new Intent(prayerListAdapter.context, NovenaDetailActivity.class);
                    // A null item still opens the screen, showing placeholder title and detail
                    // text.
                    intent.putExtra("title", prayerItem != null ? prayerItem.title : "Unknown Prayer");
                    intent.putExtra("detail", prayerItem != null ? prayerItem.detail : "No details available");
                    if (prayerListAdapter.interstitialAd != null) {
                        // The ad needs an Activity, so the adapter's context must be an Activity
                        // whenever an ad is loaded.
                        prayerListAdapter.interstitialAd.show((Activity) prayerListAdapter.context);
                        prayerListAdapter.interstitialAd.setFullScreenContentCallback(new PrayerLaunchAction(prayerListAdapter, intent));
                    } else {

                        prayerListAdapter.context.startActivity(intent);
                    }
                }

                break;
            }
        }
    }

}
