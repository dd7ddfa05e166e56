package com.smart.cross6.bible;

import android.widget.Toast;

/**
 * Ties ad callbacks to a ChapterAdHandler and reaches that handler's chapterActivity.
 */
public final class ChapterAdCallback
  extends g2.c_2
{
  public final ChapterAdHandler owner;
  
  public ChapterAdCallback(ChapterAdHandler handler)
  {
    super(1);
    owner = handler;
  }
  
  @Override
  public final void f()
  {
    owner.chapterActivity.loadInterstitialAd();
  }
  
  @Override
  public final void g(y3.b_2 adError)
  {
    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(owner.chapterActivity, "Ad failed to show: " + adError.b, 0).show();
  }
}
