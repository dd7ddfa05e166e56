/*
 * Binder interface for registering a listener parcel and asking whether an ad is loaded.
 */
package ads;

import android.os.IInterface;

public interface AdLoaderApi extends IInterface {

    void registerListener(ListenerParcel listener);

    boolean isLoaded();
}
