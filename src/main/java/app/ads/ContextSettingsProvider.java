/*
 * On every call, combines the settings from one provider with the context from a second into a new
 * ContextualSettings. The constructor's parameter type guarantees that the second provider is a
 * ContextSource.
 */
package app.ads;

import android.content.Context;

public final class ContextSettingsProvider implements Supplier {
  public final ValueProvider settingsProvider;
  public final ValueProvider contextProvider;

  @Override
  public final Object provide() {
    WebSettings2 settings = (WebSettings2) settingsProvider.provide();
    Context context = ((ContextSource) contextProvider).getContext();
    return new ContextualSettings(context, settings);
  }

  public ContextSettingsProvider(ValueProvider provider, ContextSource context) {
    super();
    settingsProvider = provider;
    contextProvider = context;
  }
}
