/*
 * Runs one of several small ad tasks on an untyped payload, so the payload's runtime type must
 * match what the chosen case casts it to. Case 0 reports load failure code 1, case 1 submits
 * scheduled work to the shared work queue, and case 2 installs a DelegatingWebViewClient on its
 * WebView. Case 3 fires a first-frame event, case 4 hands a pending report to the background
 * executor as a case 5 task, and case 5 flushes that report when two switches are on. Any other id
 * reports error code 6.
 */
package ads;

import android.os.Build;
import android.os.RemoteException;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import adhelper.AdUtil;
import adhelper.ScheduledWork;
import adservice.AdServices;
import adsinternal.AdErrorInfo;
import adsinternal.BackgroundExecutor;
import adsinternal.ErrorForwarder;
import adsinternal.LoadCallback;
import app.ads.MobileAds2;
import adsinternal.PendingReport;
import adsinternal.TaskOwner;
import adsinternal.VideoSurface;
import adutil.AdLog;
import settings.FeatureState;
import webkitcompat.WebViewCompatHelper;
import webkitinternal.FeatureSupport;
import webkitinternal.Features;
import webkitinternal.ProviderBridge;
import webkitinternal.WebViewApiHelper;
import webview.DelegatingWebViewClient;

// taskId selects which action is run on the payload.
public final class TaskRunnable implements Runnable {
    public final int taskId;
    public final Object payload;

    public TaskRunnable(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                LoadCallback callback = (LoadCallback) payload;
                // A null callback is allowed and ends the task silently.
                if (callback != null) {
                    try {
                        callback.onLoadFailed(1);
                        return;
                    } catch (RemoteException e) {
                        // A remote failure is logged instead of escaping run.
                        AdLog.warning("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;

            case 1:
                ScheduledWork work = (ScheduledWork) payload;
                // Only the work's target is queued, not the ScheduledWork itself.
                AdServices.instance.workQueue.submit(work.target);
                return;

            case 2:
                DelegatingWebViewClient client = (DelegatingWebViewClient) payload;
                int sequence = DelegatingWebViewClient.sequence;
                WebViewClient webViewClient = null;
                try {
                    AdUtil adUtil = AdServices.instance.adUtil;
                    WebView webView = client.webView;
                    // The current client is read through the framework method from API 26 on;
                    // below that, it is read only when x_2.b accepts GET_WEB_VIEW_CLIENT, and
                    // otherwise the read fails with IllegalStateException.
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        webViewClient = webView.getWebViewClient();
                    } else if (androidx.activity.x_2.b("GET_WEB_VIEW_CLIENT")) {
                        try {
                            int featureLevel = WebViewCompatHelper.featureLevel;
                            FeatureSupport.Level feature = Features.getWebViewClientFeature;
                            // The framework implementation is preferred, then the WebView
                            // provider's; if neither supports the feature,
                            // UnsupportedOperationException is thrown.
                            if (feature.isFrameworkSupported()) {
                                webViewClient = WebViewApiHelper.getWebViewClient(webView);
                            } else if (feature.isWebViewSupported()) {
                                webViewClient = ProviderBridge.Holder.factory.createWebView(webView).getWebViewClient();
                            } else {
                                throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
                            }
                        } catch (RuntimeException e) {
                            // Any runtime failure, including the unsupported case, is reported and
                            // then turned into IllegalStateException.
                            AdServices.instance.errorReporter.report("AdUtil.getWebViewClient", e);
                            throw new IllegalStateException("getWebViewClient not supported");
                        }
                    } else {
                        throw new IllegalStateException("getWebViewClient not supported");
                    }
                } catch (IllegalStateException ignored) {
                    // When the current client cannot be read, nothing is installed and the task
                    // ends.
                    return;
                }
                // If the WebView already uses this client, nothing changes; this keeps the client
                // from becoming its own delegate.
                if (webViewClient != client) {
                    // A null current client leaves delegate unchanged; otherwise the old client
                    // becomes the delegate before this one replaces it.
                    if (webViewClient != null) {
                        client.delegate = webViewClient;
                    }
                    client.webView.setWebViewClient(client);
                    // onInstalled runs only after setWebViewClient, so the client is already
                    // active when it is notified.
                    client.onInstalled();
                    return;
                }
                return;
            case 3:
                VideoSurface surface = (VideoSurface) payload;
                int viewCount = VideoSurface.viewCount;
                // Sends the firstFrameRendered event through the surface.
                surface.dispatchEvent("firstFrameRendered");
                return;

            case 4:
                TaskOwner owner = (TaskOwner) payload;
                BackgroundExecutor executor = AdServices.instance.backgroundExecutor;
                PendingReport report = owner.task;
                // getClass throws NullPointerException when the shared executor is missing, even
                // though execute is called statically.
                executor.getClass();
                // The owner's task is wrapped in a case 5 runnable, so the switch checks happen
                // when the executor runs it.
                BackgroundExecutor.execute(new TaskRunnable(5, report));
                return;

            case 5:
                // Flushes only when both the PENDING_REPORT_FLUSH flag and
                // FeatureState.current.enabled are true; otherwise the report is left as it is.
                if (((Boolean) ConfigRegistry.shared.flags.get(MobileAds2.PENDING_REPORT_FLUSH)).booleanValue() && FeatureState.current.enabled) {
                    ((PendingReport) payload).flush();
                    return;
                }
                return;
            default:
                ErrorForwarder forwarder = (ErrorForwarder) payload;
                // Every id outside 0 to 5 lands here and sends error code 6, with both other
                // arguments null, to the forwarder's listener.
                forwarder.listener.onError(AdErrorInfo.create(6, null, null));
                return;
        }
    }
}
