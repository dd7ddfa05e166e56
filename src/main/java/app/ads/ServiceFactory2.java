/*
 * Returns an object per get() call chosen by the kind set at construction: 0 a new LoadState, 1
 * null, 2 a "t_load_as" TimingEvent, 3 a DispatchTask on the default dispatcher.
 */
package app.ads;

public final class ServiceFactory2 implements Supplier {
    public final int kind;

    public ServiceFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new LoadState();
            case 1:
                return null;
            case 2:
                TimingEvent event = new TimingEvent("t_load_as", RequestInfo.PRELOADED_LOADER);
                return event;
            case 3:
                Dispatcher dispatcher = Dispatchers.DEFAULT;
                androidx.activity.y_2.x(dispatcher);
                return new DispatchTask(dispatcher);
            // Every other kind, such as 4 or -1, yields a new Collector.
            default:
                Collector collector = new Collector();
                return collector;
        }
    }

    public ServiceFactory2(int kind, int flags) {
        this.kind = kind;
    }
}
