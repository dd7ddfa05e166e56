/*
 * Client-side Binder proxy for the advertising ID service. Each method writes the service
 * interface token into a new request parcel and sends it with a fixed transaction code through
 * transactAndRead. It then reads one value from the reply and recycles the reply. transactAndRead
 * already recycles the request, so these methods recycle only the reply.
 */
package evritix;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BinderProxy implements AdIdService {
    public AdvertisingIdProxy(IBinder binder) {
        super(binder);
    }

    @Override // evritix.AdIdService
    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction code 1 carries no arguments, and its reply holds one string.
        Parcel transactAndRead = transactAndRead(obtain, 1);
        String readString = transactAndRead.readString();
        transactAndRead.recycle();
        return readString;
    }

    @Override // evritix.AdIdService
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = ParcelHelper.marker;
        // An int argument of 1 follows the token. In the reply, any nonzero int counts as true.
        obtain.writeInt(1);
        Parcel transactAndRead = transactAndRead(obtain, 2);
        boolean z = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z;
    }

    @Override // evritix.AdIdService
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transactAndRead = transactAndRead(obtain, 6);
        int i = ParcelHelper.marker;
        boolean z = transactAndRead.readInt() != 0;
        transactAndRead.recycle();
        return z;
    }
}
