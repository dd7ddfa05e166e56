/*
 * Ad binder whose loads always fail. Both load methods log the same notice and post a TaskRunnable
 * with task 0 to the main handler, which reports failure code 1 to the given callback. Every other
 * method does nothing or returns an empty value: an empty name, null details and item, false from
 * isLoaded, and a new empty Bundle.
 */
package ads;

import android.os.Bundle;

import adsinternal.AdBinderBase;
import adsinternal.AdEventListener;
import adsinternal.AdItem;
import adsinternal.AdSettings;
import adsinternal.AdStateListener;
import adsinternal.LoadCallback;
import adutil.AdClientUtil;
import adutil.AdLog;
import wrapper.WrappedObject;

public final class LightweightAdSdkStub extends AdBinderBase {

    @Override
    public final void load(LoadRequestParcel request, LoadCallback loadCallback) {
        AdLog.info("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Posting instead of calling directly means the failure arrives on the main thread after
        // load has returned; task 0 accepts a null loadCallback.
        AdClientUtil.mainHandler.post(new TaskRunnable(0, loadCallback));
    }

    @Override
    public final void loadSecondary(LoadRequestParcel request, LoadCallback loadCallback) {
        AdLog.info("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        // Follows the same path as load, so secondary loads also fail with code 1.
        AdClientUtil.mainHandler.post(new TaskRunnable(0, loadCallback));
    }

    @Override
    public final void show(WrappedObject wrapped) {
    }

    @Override
    public final void setStateListener(AdStateListener listener) {
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final ResponseDetails getResponseDetails() {
        return null;
    }

    @Override
    public final AdItem getItem() {
        return null;
    }

    @Override
    public final void showWithFlag(WrappedObject wrapped, boolean flag) {
    }

    @Override
    public final boolean isLoaded() {
        return false;
    }

    @Override
    public final Bundle getExtras() {
        // A fresh Bundle on each call, so a caller that changes it does not affect later calls.
        return new Bundle();
    }

    @Override
    public final void setEventListener(AdEventListener listener) {
    }

    @Override
    public final void setFlag(boolean flag) {
    }

    @Override
    public final void setClientListener(ClientListener listener) {
    }

    @Override
    public final void setSettings(AdSettings settings) {
    }

    @Override
    public final void setClientObserver(ClientObserver observer) {
    }
}
