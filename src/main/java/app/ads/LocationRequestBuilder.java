/*
 * Holds a builder's settings, and the constructor fills in every default. It creates six providers
 * from the context or the config source and takes the current looper. It also sets default
 * priority and filter, mode 1, auto-start on, a timeout policy built from 20 and 500 via toMicros,
 * the default scheduler, a 500 ms interval, a 2000 ms timeout, retries on, an empty tag and
 * priority level -1000.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

public final class LocationRequestBuilder {
  public final Context context;

  public NetworkProvider firstProvider;

  public GpsProvider secondProvider;

  public PassiveProvider thirdProvider;

  public PassiveProvider fourthProvider;

  public CellProvider fifthProvider;

  public FallbackProvider sixthProvider;

  public Looper looper;

  public Priority priority;

  public int mode;

  public boolean autoStart;

  public Filter2 filter;

  public TimeoutPolicy timeoutPolicy;

  public Buffer2 scheduler;

  public long intervalMs;

  public long timeoutMs;

  public boolean retryEnabled;

  public String tag;

  public int priorityLevel;

  public boolean initialized;

  public LocationRequestBuilder(Context context, ConfigSource holder) {
    NetworkProvider networkProvider = new NetworkProvider(holder);
    GpsProvider gpsProvider = new GpsProvider(context);
    WifiProvider wifiProvider = new WifiProvider(context);
    NoopProvider noopProvider = new NoopProvider();
    CellProvider cellProvider = new CellProvider(context);
    FallbackProvider fallbackProvider = new FallbackProvider();
    // getClass throws NullPointerException on a null context, although the providers above have
    // already been built with it.
    context.getClass();
    this.context = context;
    this.firstProvider = networkProvider;
    this.secondProvider = gpsProvider;
    // The third slot gets a WifiProvider and the fourth a NoopProvider, and both are stored under
    // the PassiveProvider type.
    this.thirdProvider = wifiProvider;
    this.fourthProvider = noopProvider;
    this.fifthProvider = cellProvider;
    this.sixthProvider = fallbackProvider;
    this.looper = Utils.currentLooper();
    this.priority = Priority.DEFAULT;
    this.mode = 1;
    this.autoStart = true;
    this.filter = Filter2.DEFAULT;
    this.timeoutPolicy = new TimeoutPolicy(Utils.toMicros(20L), Utils.toMicros(500L));
    this.scheduler = DefaultScheduler.INSTANCE;
    this.intervalMs = 500L;
    this.timeoutMs = 2000L;
    this.retryEnabled = true;
    this.tag = "";
    this.priorityLevel = -1000;
    if (Utils.SDK_INT >= 35) {
      int level = PlatformFeatures.level;
    }
  }
}
