package com.smart.cross6.bible_nrsvce;

import android.widget.Toast;

    public final class AdFailedCallback extends g2.c_2 {
        public final RevisedChapterActivity.ChapterAdHost owner;


        public AdFailedCallback(RevisedChapterActivity.ChapterAdHost chapterAdHost) {
            super(1);
            this.owner = chapterAdHost;
        }



        @Override
        public final void g(y3.b_2 adError) {

            // Handle ad failed to show
            Toast.makeText(owner.activity, "Ad failed to show: " + adError.b, Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public final void f() {
                // Asks the owning activity to load another interstitial.
                owner.activity.loadInterstitialAd();

        }
    }
