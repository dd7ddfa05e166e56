/*
 * Wraps the platform MeasurementManager behind abstract methods. Each method takes a continuation
 * and returns either a result or the COROUTINE_SUSPENDED marker. The nested implementation gets
 * the manager from a Context once. Each call wraps the continuation in a cancellable object and
 * starts the platform request with a direct executor, passing f.a_2.a(cancellable) as the
 * platform's OutcomeReceiver. The call then reads the wrapper's current value with m().
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.MeasurementManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import coroutines.d_2;

import q8.h_2;

public abstract class MeasurementApi {

    @SuppressLint({"NewApi", "ClassVerificationFailure"})
    public static final class MeasurementApiImpl extends MeasurementApi {
        public final MeasurementManager manager;

        public MeasurementApiImpl(Context context) {
            super();
            // The manager is fetched once and reused by the three overridden calls.
            MeasurementManager systemService = context.getSystemService(MeasurementManager.class);
            h_2.d(systemService, "context.getSystemService…:class.java\n            )");
            this.manager = systemService;
        }

        public Object deleteRegistrations(DeletionRequestParams deletionRequest, d_2<? super h8.e_2> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            new DeletionRequest.Builder();
            throw new NullPointerException();
        }

        @Override
        public Object getApiStatus(d_2<? super Integer> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            // DirectExecutor(0) runs the platform's result delivery on the thread that hands it
            // over, with no thread switch.
            this.manager.getMeasurementApiStatus(new DirectExecutor(0), f.a_2.a(cancellable));
            // When the value is COROUTINE_SUSPENDED, f5.a_2.p is called with the continuation and
            // the marker is returned. Any other value is returned as it is.
            Object m = cancellable.m();
            if (m == k8.a_2.COROUTINE_SUSPENDED) {
                f5.a_2.p(continuation);
            }
            return m;
        }

        @Override
        public Object registerSource(Uri uri, InputEvent inputEvent, d_2<? super h8.e_2> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            // Runnable::run acts like DirectExecutor here and runs the result delivery on the
            // thread that delivers it.
            this.manager.registerSource(uri, inputEvent, Runnable::run, f.a_2.a(cancellable));
            Object m = cancellable.m();
            k8.a_2 suspended = k8.a_2.COROUTINE_SUSPENDED;
            if (m == suspended) {
                f5.a_2.p(continuation);
            }
            // A ready result is not passed on: the shared h8.e_2.a value is returned instead, and
            // only the suspended marker passes through.
            if (m == suspended) {
                return m;
            }
            return h8.e_2.a;
        }

        @Override
        public Object registerTrigger(Uri uri, d_2<? super h8.e_2> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            // Follows the same pattern as registerSource, but uses DirectExecutor(0) and no input
            // event.
            this.manager.registerTrigger(uri, new DirectExecutor(0), f.a_2.a(cancellable));
            Object m = cancellable.m();
            k8.a_2 suspended = k8.a_2.COROUTINE_SUSPENDED;
            if (m == suspended) {
                f5.a_2.p(continuation);
            }
            if (m == suspended) {
                return m;
            }
            return h8.e_2.a;
        }

        public Object registerWebSource(BookmarkItem bookmarkItem, d_2<? super h8.e_2> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            throw new NullPointerException();
        }

        public Object registerWebTrigger(WebTriggerParams webTrigger, d_2<? super h8.e_2> continuation) {
            y8.e_2 cancellable = new y8.e_2(a8.a_2.e(continuation));
            cancellable.n();
            throw new NullPointerException();
        }
    }

    public abstract Object getApiStatus(d_2<? super Integer> continuation);
    public abstract Object registerSource(Uri uri, InputEvent inputEvent, d_2<? super h8.e_2> continuation);
    public abstract Object registerTrigger(Uri uri, d_2<? super h8.e_2> continuation);
}
