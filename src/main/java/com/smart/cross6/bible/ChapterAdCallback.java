/*
 * Handles full-screen ad events for a ChapterActivity. A dismissal starts loading the next
 * interstitial, and a failure to show displays a short toast with the error message.
 */
package com.smart.cross6.bible;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Ties ad callbacks to the ChapterActivity that loaded the ad.
 */
public final class ChapterAdCallback
  extends FullScreenContentCallback
{
  public final ChapterActivity owner;
  
  public ChapterAdCallback(ChapterActivity handler)
  {
    super();
    owner = handler;
  }
  
  @Override
  public final void onAdDismissedFullScreenContent()
  {
    // An interstitial shows only once, so loading again makes a new ad ready.
    owner.loadInterstitialAd();
  }
  
  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError)
  {
    Toast.makeText(owner, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
  }
}
