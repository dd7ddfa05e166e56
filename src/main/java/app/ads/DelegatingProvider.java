/*
 * Serves several unrelated provider bindings from one class and picks the result by kind. Kinds 0,
 * 1 and 5 pair a provided listener with an executor, 2 wraps a provided set, 3 derives a format
 * set from a banner config and 4 builds a listener set. Any other kind reads a BehaviorPreset's
 * value. The source is cast separately in each case, so a kind that does not match its source
 * throws ClassCastException at runtime.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class DelegatingProvider implements Supplier {
  public final int kind;
  public final Object source;

  public DelegatingProvider(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object provide() {
    switch (kind) {
      case 0:
        {
          SignalData signalData = (SignalData) ((ValueProvider) source).provide();
          return new ListenerPair(signalData, Dispatchers.callbackExecutor);
        }
      case 1:
        {
          ViewData viewData = (ViewData) ((ValueProvider) source).provide();
          AdExecutor executor = Dispatchers.defaultExecutor;
          androidx.activity.y_2.x(executor);
          ListenerPair pair = new ListenerPair(viewData, executor);
          int marker = CollectionBase.classMarker;
          // Unlike kinds 0 and 5, this case wraps its single pair in a one-element set.
          return new SingleItemSet(pair);
        }
      case 2:
        {
          Set set = ((SetProvider) (ValueProvider) source).provide();
          return new ListenerSet(set);
        }
      case 3:
        {
          BannerConfig config = ((BannerHolder) (ValueProvider) source).component.bannerConfig;
          androidx.activity.y_2.x(config);

          Set<String> formats;
          // Only a config with a banner view yields the set containing "banner"; otherwise the
          // result is the empty set.
          if (config.bannerView != null) {
            formats = Collections.singleton("banner");
          } else {
            formats = Collections.emptySet();
          }

          androidx.activity.y_2.x(formats);
          return formats;
        }
      case 4:
        {
          AdEventListener listener = (AdEventListener) ((ValueProvider) source).provide();
          AdExecutor executor = Dispatchers.defaultExecutor;
          androidx.activity.y_2.x(executor);
          Set set = ListenerSets.of(listener, executor);
          androidx.activity.y_2.x(set);
          return set;
        }
      case 5:
        {
          EventSink sink = (EventSink) ((ValueProvider) source).provide();
          AdExecutor executor = Dispatchers.defaultExecutor;
          androidx.activity.y_2.x(executor);
          return new ListenerPair(sink, executor);
        }
      default:
        // Reached by any kind outside 0 to 5, which requires the source to be a BehaviorPreset.
        return ((BehaviorPreset) source).value;
    }
  }

  /**
   * Selects kind 4, which builds a listener set on the default executor.
   */
  public DelegatingProvider(ValueProvider source) {
    kind = 4;
    this.source = source;
  }

  /**
   * Selects kind 0, which pairs the provided SignalData with the callback executor.
   */
  public DelegatingProvider(ValueProvider source, int variant) {
    kind = 0;
    this.source = source;
  }

  /**
   * Lets the caller pick any kind explicitly.
   */
  public DelegatingProvider(ValueProvider supplier, int kind, int index) {
    this.kind = kind;
    source = supplier;
  }
}
