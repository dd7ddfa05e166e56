/*
 * Wraps an IBinder and runs synchronous transactions on it for subclasses. transactAndRead returns
 * the reply parcel, which the caller must recycle.
 */
package evritix;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder remote;

    public BinderProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transactAndRead(Parcel parcel, int mode) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(mode, parcel, obtain, 0);
            // readException throws if the remote side wrote an exception into the reply. On a
            // RuntimeException the reply is recycled before rethrowing, and the finally block
            // recycles the request on every path.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }
}
