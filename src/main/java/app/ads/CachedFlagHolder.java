/*
 * Pairs a context with a Boolean flag that stays null until some caller assigns it.
 */
package app.ads;

import android.content.Context;

public final class CachedFlagHolder {
  public final Context context;
  public Boolean cachedFlag;

  public CachedFlagHolder(Context context) {
    this.context = context;
  }
}
