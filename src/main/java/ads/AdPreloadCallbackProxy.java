/*
 * Client-side binder proxy that reports preload results to a remote callback. Each method writes
 * the PreloadInfo into a fresh request parcel and sends it, with code 1 for ready and code 2 for
 * failed. The receiving side must read these codes the same way.
 */
package ads;

import android.os.IBinder;
import android.os.Parcel;

import adsinternal.BaseBinderProxy;
import adsinternal.ParcelHelper;

public final class AdPreloadCallbackProxy extends BaseBinderProxy implements AdPreloadCallback {
    public AdPreloadCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAdPreloadCallback");
    }

    @Override
    public final void notifyPreloadReady(PreloadInfo info) {
        Parcel request = obtainRequest();
        ParcelHelper.write(request, info);
        send(request, 1);
    }

    @Override
    public final void notifyPreloadFailed(PreloadInfo info) {
        Parcel request = obtainRequest();
        ParcelHelper.write(request, info);
        send(request, 2);
    }
}
