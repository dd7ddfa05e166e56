/*
 * Binder stub that takes remote click transactions and forwards them to a local AdClickListener;
 * transaction code 1 is the only one it handles.
 */
package ads;

import android.os.Parcel;

import adsinternal.BaseBinderStub;

public final class AdClickListenerStub extends BaseBinderStub implements RemoteAdClickListener {

    public final AdClickListener listener;

    public AdClickListenerStub(AdClickListener listener) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        listener.onAdClick();
    }

    @Override
    public final boolean dispatch(int code, Parcel data, Parcel reply) {
        // Any other code returns false without touching reply.
        if (code != 1) {
            return false;
        }
        onAdClicked();
        reply.writeNoException();
        return true;
    }
}
