/*
 * Holds the configuration objects and listeners for one client ad, plus two static helpers.
 * createAdLoader gets a RemoteAdLoader by invoking an AdServiceCall. showNoAdsFallback reports a
 * no_ads_fallback event for a named flow through the shared ClientRegistry.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

import adsinternal.AdListenerBinder;
import adsinternal.AdResponseHolder;
import adsinternal.AdapterCreator;
import adsinternal.AppEventBinder;
import adsinternal.RemoteAdLoader;
import adutil.AdClientUtil;
import callbacks.TaggedCallback;

public final class ClientAdHelper {

    public final AdLoaderConfig adLoaderConfig;

    public final AdRequestConfig adRequestConfig;

    public final MediationConfig mediationConfig;

    public final AdListenerBinder adListener;

    public final AppEventBinder appEventListener;

    /**
     * The only non-final field; the constructor leaves it null.
     */
    public AdResponseHolder adResponse;

    public ClientAdHelper(AdRequestConfig adRequestConfig,
                         AdLoaderConfig adLoaderConfig,
                         MediationConfig mediationConfig,
                         AdListenerBinder adListener,
                         AppEventBinder appEventListener) {
        this.adRequestConfig = adRequestConfig;
        this.adLoaderConfig = adLoaderConfig;
        this.mediationConfig = mediationConfig;
        this.adListener = adListener;
        this.appEventListener = appEventListener;
    }

    public static RemoteAdLoader createAdLoader(Context context, AdapterCreator adapterCreator) {
        // The result of invoke is cast without a check, so anything other than a RemoteAdLoader or
        // null throws ClassCastException.
        return (RemoteAdLoader) new AdServiceCall(context, adapterCreator).invoke(context, false);
    }

    /**
     * The Bundle carries action no_ads_fallback and the given flow; a null flow is stored as is.
     * It is reported together with the registry's SDK version.
     */
    public static void showNoAdsFallback(
            Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);

        ClientRegistry registry = ClientRegistry.instance;
        AdClientUtil clientUtil = registry.clientUtil;
        String version = registry.versionInfo.sdkVersion;
        // When the registry has no clientUtil, this fails with NullPointerException before
        // anything is reported; the same instance is then wrapped in a TaggedCallback with tag 1.
        Objects.requireNonNull(clientUtil);
        AdClientUtil.reportEvent(context, version, bundle, new TaggedCallback(1, clientUtil));
    }
}
