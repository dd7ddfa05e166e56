/*
 * Ad view delegate in which every method does nothing. lookupWrapper always returns null, and
 * attach, register, callback and destroy calls are accepted and dropped. It can therefore be
 * passed wherever an AdViewDelegateBase is required without side effects.
 */
package ads;

import adsinternal.AdViewDelegateBase;
import adsinternal.DelegateCallback;
import wrapper.WrappedHandle;
import wrapper.WrappedObject;

public final class NoOpCallback extends AdViewDelegateBase {
    @Override
    public final WrappedObject lookupWrapper(String key) {
        return null;
    }

    @Override
    public final void registerWithFlags(WrappedHandle handle, int flags) {
    }

    @Override
    public final void attach(WrappedObject wrapped) {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void attachWithKey(WrappedObject wrapped, String key) {
    }

    @Override
    public final void setCallback(DelegateCallback callback) {
    }

    @Override
    public final void detach(WrappedObject wrapped) {
    }

    /**
     * synchronized still takes this object's lock despite the empty body, so a call can block
     * while another thread holds that lock.
     */
    @Override
    public final synchronized void register(WrappedObject wrapped) {
    }

    @Override
    public final void unregister(WrappedObject wrapped) {
    }
}
