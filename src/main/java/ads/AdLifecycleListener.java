/*
 * Binder-facing listener interface with a single no-argument event callback.
 */
package ads;

import android.os.IInterface;

public interface AdLifecycleListener extends IInterface {

    public abstract void onEvent();
}
