/*
 * Adapts one class to several callback interfaces. The constructor used decides what value and
 * callback hold, and sets kind to 0, 2, 3, 4, 7 or a given number. Each callback method casts
 * those fields to the types its matching constructor stored, so it must only be called on an
 * instance built that way, or a ClassCastException follows. The web-view listener completes a
 * SettableResult held in callback, and the info-provider constructor reads the creative id once so
 * that toString can return it.
 */
package ads;

import android.os.Bundle;
import android.os.RemoteException;

import adapi.AdError;
import adservice.AdServices;
import adsinternal.AdapterBinder;
import adsinternal.MediationCallback;
import app.ads.MobileAds2;
import adsinternal.ObservableResult;
import adsinternal.ResultObserver;
import adsinternal.SettableResult;
import adsinternal.ValueConsumer;
import adsinternal.WebViewLoadListener;
import adutil.AdLog;
import mediation.MediationLoadCallback;
import mediationevents.MediationEventCallback;

public final class AdCallbackAdapter implements MediationLoadCallback, MediationEventCallback, WebViewLoadListener, ValueConsumer {
    /**
     * Only toString reads this, and only kind 0 changes its output.
     */
    public final int kind;
    public Object callback;
    public Object value;

    public AdCallbackAdapter() {
        kind = 2;
    }

    /**
     * For onWebViewLoaded, callback must be a SettableResult, and value must be a Bundle whenever
     * the timing flag is on.
     */
    public AdCallbackAdapter(Object value, int kind, Object callback) {
        this.kind = kind;
        this.value = value;
        this.callback = callback;
    }

    public AdCallbackAdapter(ObservableResult observableResult) {
        kind = 7;
        this.callback = observableResult;
    }

    /**
     * accept later passes name and then payload, in that order, to an AppEventReceiver.
     */
    public AdCallbackAdapter(String name, String payload) {
        kind = 3;
        this.value = name;
        this.callback = payload;
    }

    /**
     * onFailure reads value as the MediationCallback that receives errors.
     */
    public AdCallbackAdapter(MediationCallback mediationCallback, AdapterBinder adapter) {
        kind = 4;
        this.value = mediationCallback;
        this.callback = adapter;
    }

    @Override
    public final void onWebViewLoaded(String description, int errorCode, String failingUrl, boolean success) {
        SettableResult result = (SettableResult) callback;
        if (success) {
            // The end time is stamped into the Bundle only when the timing flag is on, and always
            // before the result is completed with null.
            if (((Boolean) ConfigRegistry.shared.flags.get(MobileAds2.WEBVIEW_LOAD_TIMING)).booleanValue()) {
                Bundle bundle = (Bundle) this.value;
                MiscUtils.putCurrentTime(AdServices.instance.clock, bundle, "rendering-webview-load-html-end");
            }
            result.set(null);
            return;
        }
        // A failed load completes the result exceptionally, with the error code, description and
        // failing URL folded into the message.
        result.setException(new Exception("Ad Web View failed to load. Error code: " + errorCode + ", Description: " + description + ", Failing URL: " + failingUrl));
    }

    public AdCallbackAdapter(InfoProvider infoProvider) {
        kind = 0;
        this.callback = infoProvider;
        String creativeId;
        // A RemoteException is logged and leaves the creative id null, so toString then returns
        // null for this instance.
        try {
            creativeId = infoProvider.getCreativeId();
        } catch (RemoteException e) {
            AdLog.error("", e);
            creativeId = null;
        }
        this.value = creativeId;
    }

    /**
     * Needs the ObservableResult constructor; it registers a ResultObserver that wraps this
     * adapter.
     */
    public final void observe() {
        ResultObserver observer = new ResultObserver(this);
        ((ObservableResult) this.callback).addObserver(observer);
    }

    @Override
    public final void onFailure(AdError adError) {
        // The error is converted to its parcel form, and a RemoteException from the remote side is
        // logged rather than rethrown.
        try {
            ((MediationCallback) this.value).onAdFailure(adError.toParcel());
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    @Override
    public final void accept(Object target) {
        ((AppEventReceiver) target).onAppEvent((String) this.value, (String) this.callback);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return (String) this.value;
            default:
                return super.toString();
        }
    }
}
