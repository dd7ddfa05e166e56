/*
 * Full-screen ad callback tied to a chapter ad host. A failed show is reported to the user in a
 * short toast with the ad error's message, and a dismissal asks the host's activity to load the
 * next interstitial ad.
 */
package com.smart.cross6.bible_nrsvce;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

    public final class AdFailedCallback extends FullScreenContentCallback {
        public final RevisedChapterActivity.ChapterAdHost owner;


        public AdFailedCallback(RevisedChapterActivity.ChapterAdHost chapterAdHost) {
            this.owner = chapterAdHost;
        }



        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {

            // Handle ad failed to show
            Toast.makeText(owner.activity, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public final void onAdDismissedFullScreenContent() {
                // Runs only after the user closes a shown ad, so the next load starts once the
                // current ad is gone.
                owner.activity.loadInterstitialAd();

        }
    }
