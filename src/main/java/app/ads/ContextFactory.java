/*
 * Creates a new ContextService on each get() from the Context of the wrapped ContextModule and the
 * main dispatcher; the field is typed Provider and cast back.
 */
package app.ads;

import android.content.Context;

public final class ContextFactory implements InstanceFactory {
    public final Provider contextModule;

    public ContextFactory(ContextModule contextModuleArg) {
      contextModule = contextModuleArg;
    }

    @Override
    public final Object get() {
      Dispatcher dispatcher = Dispatchers.MAIN;
      androidx.activity.y_2.x(dispatcher);
      Context context = ((ContextModule) contextModule).context();
      return new ContextService(context, dispatcher);
    }
}
