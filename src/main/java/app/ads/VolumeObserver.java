/*
 * On every content change, recomputes the music-stream volume as a fraction of its maximum. It
 * acts only when that fraction differs from the last one seen: it stores the value in the registry
 * and calls setDeviceVolume with it and the bridge's session id on every registered web view. When
 * the registry has no web view source yet, it falls back to the shared WebViewRegistry.
 */
package app.ads;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.Collection;

/** Tracks the system volume and forwards changes to the registered web views. */
public final class VolumeObserver extends ContentObserver {
  public final Context context;
  public final AudioManager audioManager;
  public final VolumeRegistry volumeRegistry;
  /**
   * Starts at 0.0, so the first change to any non-zero volume is broadcast.
   */
  public float lastVolume;

  public VolumeObserver(Handler handler, Context context, VolumeRegistry volumeRegistry) {
    super(handler);
    this.context = context;
    this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.volumeRegistry = volumeRegistry;
  }

  @Override
  public final void onChange(boolean selfChange) {
    super.onChange(selfChange);
    float newVolume = getCurrentVolume();
    if (newVolume != lastVolume) {
      lastVolume = newVolume;
      broadcastVolume();
    }
  }

  public final float getCurrentVolume() {
    int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    // Returns 0 for a muted stream or a non-positive maximum, which also avoids dividing by zero;
    // for example, 7 of 15 gives about 0.467, and any result above 1 is capped at 1.
    if (maxVolume <= 0 || currentVolume <= 0) {
      return 0.0f;
    }
    float updatedVolume = currentVolume / (float) maxVolume;
    return updatedVolume > 1.0f ? 1.0f : updatedVolume;
  }

  public final void broadcastVolume() {
    // The registry's volume is updated before the web views are notified, so later readers of the
    // registry see the new value.
    float volume = volumeRegistry.volume = lastVolume;
    if (volumeRegistry.webViews == null) {
      volumeRegistry.webViews = WebViewRegistry.INSTANCE;
    }
    for (WebViewHolder webView : (Collection<WebViewHolder>) volumeRegistry.webViews.getAll()) {
      SessionBridge bridge = webView.bridge;
      WebViewInvoker.invoke(bridge.getWebView(), "setDeviceVolume", volume, bridge.sessionId);
    }
  }
}
