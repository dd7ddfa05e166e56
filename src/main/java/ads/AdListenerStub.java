/*
 * Receives ad-listener binder transactions and turns each transaction code into a call on the
 * AdEventListener methods a subclass implements. dispatchTransact reads any arguments from the
 * incoming parcel, calls the matching notify method, then writes a no-exception reply.
 */
package ads;

import android.os.Parcel;

import app.ads.BinderStub;
import app.ads.ParcelHelper;

public abstract class AdListenerStub extends BinderStub implements AdEventListener {

    public AdListenerStub() {
        // The descriptor string names the interface on both sides of the binder and must match the
        // one the remote caller uses.
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean dispatchTransact(int code, Parcel in, Parcel out) {
        switch (code) {
            case 1:
                notifyClosed();
                break;
            case 2:
                int i1 = in.readInt();
                ParcelHelper.finishRead(in);
                notifyFailed(i1);
                break;
            case 3:
                // Code 3 runs no callback but still gets a success reply.
                break;
            case 4:
                notifyLoaded();
                break;
            case 5:
                notifyOpened();
                break;
            case 6:
                notifyClicked();
                break;
            case 7:
                notifyImpression();
                break;
            case 8:
                AdRequestParcel requestParcel = (AdRequestParcel) ParcelHelper.readParcelable(in, AdRequestParcel.CREATOR);
                ParcelHelper.finishRead(in);
                notifyWithResult(requestParcel);
                break;
            case 9:
                notifyCompleted();
                break;
            default:
                // Unknown codes return false and write no reply.
                return false;
        }
        out.writeNoException();
        return true;
    }

}
