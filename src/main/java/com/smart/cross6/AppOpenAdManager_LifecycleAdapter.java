package com.smart.cross6;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to AppOpenAdManager. Only ON_START is handled, and calls with onAny
 * set are ignored.
 */
public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {

    public final AppOpenAdManager owner;

    public AppOpenAdManager_LifecycleAdapter(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger lastCallRecord) {
        boolean hasLastCallRecord = lastCallRecord != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLastCallRecord) {
                // Record the call and skip it if onStart was already dispatched
                // Bit 1 records that onStart was already called in this dispatch. The bit is
                // written before the check, so any repeat sees it.
                boolean wasCalled = !lastCallRecord.approveCall("onStart", 1);
                if (wasCalled) {
                    return;
                }
            }
            this.owner.onStart();
        }
    }
}
