/*
 * Assembles a new ConfigBundle on every get() call from a context, the default dispatcher, a
 * provider set, a clock and web settings, each read from its provider at that moment rather than
 * at construction.
 */
package app.ads;

import android.content.Context;

import java.util.Set;

public final class ConfigProvider implements Supplier {
    public final ValueProvider contextModule;
    public final ValueProvider providerSet;
    public final ValueProvider clockProvider;
    public final ValueProvider settingsProvider;

    @Override
    public final ConfigBundle get() {
        // The casts hold because the constructor accepts only a ContextModule and a ProviderList
        // for these two ValueProvider-typed fields.
        Context context = ((ContextModule) this.contextModule).context();
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        androidx.activity.y_2.x(dispatcher);
        Set set = ((ProviderList) this.providerSet).get();
        Clock clock = (Clock) this.clockProvider.get();
        WebSettings2 settings = (WebSettings2) this.settingsProvider.get();
        return new ConfigBundle(context, dispatcher, set, clock, settings);
    }

    public ConfigProvider(ContextModule contextModule, ProviderList providerSet, ValueProvider clockProvider,
            ValueProvider settingsProvider) {
        this.contextModule = contextModule;
        this.providerSet = providerSet;
        this.clockProvider = clockProvider;
        this.settingsProvider = settingsProvider;
    }
}
