/*
 * Creates signal builders, and on the first call sets up the shared signal collectors held in
 * static fields of SignalsBuilderBase. Setup runs under a lock on SignalsBuilderBase.class and is
 * guarded by the initialized flag, so only the first caller records the start time, creates the
 * runtime and decides which collectors exist. Each collector is gated by a flag in
 * Registry.INSTANCE, and two of them can also be enabled by the caller's feature set. Later calls
 * skip setup and only construct a new builder.
 */
package app.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import config.Registry;

import java.util.concurrent.ExecutorService;

public final class AdSignalsBuilder extends SignalsBuilderBase {
   public static final int RESERVED;

   static {
      RESERVED = 0;
   }

   public AdSignalsBuilder(Context context, SignalsOptions options) {
        super(context, options);
    }

   /**
    * Sets up the shared signal collectors once, then creates a builder.
    */
   public static AdSignalsBuilder createInstance(Context context, SignalsOptions options) {
      // Holding the class lock while checking and setting initialized keeps two concurrent first
      // calls from both running setup.
      synchronized (SignalsBuilderBase.class) {
         if (!SignalsBuilderBase.initialized) {
            // Stored in whole seconds: dividing epoch milliseconds by 1000, for example, turns
            // 1500 ms into 1.
            SignalsBuilderBase.startTimeSeconds = System.currentTimeMillis() / 1000L;
            SignalsRuntime.instance = SignalsBuilderBase.createRuntime(context, options.settings);
            Flag networkStateFlag = Flags.NETWORK_STATE_SIGNALS;
            Registry registry = Registry.INSTANCE;
            if ((Boolean) registry.flags.get(networkStateFlag)) {
               // A null context leaves the network state collector null even when the flag is on.
               SignalsBuilderBase.networkStateCollector = context != null
                     ? new NetworkStateCollector((ConnectivityManager) context.getSystemService("connectivity"))
                     : null;
            }
            ExecutorService executor = SignalsRuntime.instance.executor;
            Flag listedFlag = Flags.LISTED_SIGNALS;
            // The listed collector also needs the runtime's executor; if that executor is null,
            // the collector is not created.
            if ((Boolean) registry.flags.get(listedFlag) && executor != null) {
               String[] entries = ListedSignalsCollector.DEFAULT_ENTRIES;
               SignalsBuilderBase.listedSignalsCollector = new ListedSignalsCollector(context, executor, entries);
            }
            Flag simpleFlag = Flags.SIMPLE_SIGNALS;
            if ((Boolean) registry.flags.get(simpleFlag)) {
               SignalsBuilderBase.simpleSignalsCollector = new SimpleSignalsCollector();
            }
            Flag backgroundFlag = Flags.BACKGROUND_SIGNALS;
            if ((Boolean) registry.flags.get(backgroundFlag) || options.features.backgroundSignalsEnabled()) {
               SignalsBuilderBase.backgroundSignalsCollector = new BackgroundSignalsCollector(context, executor);
            }
            Flag combinedFlag = Flags.COMBINED_SIGNALS;
            // This block runs after the background block, so the combined collector receives the
            // background collector just created, or null if that one was not enabled.
            if ((Boolean) registry.flags.get(combinedFlag) || options.features.combinedSignalsEnabled()) {
               FeatureSet features = options.features;
               SignalsBuilderBase.combinedSignalsCollector = new CombinedSignalsCollector(context, executor, features,
                     SignalsBuilderBase.backgroundSignalsCollector);
            }
            // The flag is set only after every collector step has run, still inside the lock.
            SignalsBuilderBase.initialized = true;
         }
      }
      // A new builder is returned on every call, whether or not setup ran.
      return new AdSignalsBuilder(context, options);
	}
}
