/*
 * Binds PrayerItem titles to RecyclerView rows and keeps one interstitial ad ready for the tap
 * handler. The constructor starts the first load. The load callback fills the shared
 * interstitialAd field later, and PrayerLaunchAction clears and refills it after each showing.
 */
package prayers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.cross6.R;

import java.util.ArrayList;

import app.handlers.RateAppClickListener;

/**
 * Rows of prayer titles; a tap opens the prayer through RateAppClickListener, after the
 * interstitial loaded here when there is one.
 */
public final class PrayerListAdapter extends RecyclerView.Adapter<PrayerListAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<PrayerItem> items;
    /**
     * Null until a load succeeds, and null again after a failed load or a shown ad. Anything that
     * shows it must check for null first.
     */
    public InterstitialAd interstitialAd;

    public PrayerListAdapter(Context context, ArrayList<PrayerItem> items) {
        this.context = context;
        this.items = items;
        // Started in the constructor so an ad may be ready before the first row is tapped.
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Arrives later on the ads callback. Until then the field stays null.
                interstitialAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.prayer_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrayerItem item = items.get(position);
        holder.titleText.setText(item.title);
        // A new listener on each bind carries the item for this position, so a recycled row never
        // opens the prayer of a previous position.
        holder.itemView.setOnClickListener(new RateAppClickListener(this, 1, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title_text);
        }
    }
}
