/*
 * Converts failures from asynchronous topics calls into futures, with handlerType choosing the
 * behavior: type 0 reports the throwable and recovers with a completed future of TopicsResult
 * around the fallback payload, and every other type expects a TimeoutException and returns a
 * failed future holding CodedException(5).
 */
package app.ads;

import java.util.concurrent.TimeoutException;

import ads.ConfigRegistry;
import futures.PendingResult;
import results.TopicsResult;
import runtime.Services;

public final class TopicsErrorHandler implements AsyncTransform {
    public final int handlerType;

    @Override
    public final PendingResult handleError(final Object throwable) {
        switch (handlerType) {
            case 0: {
                Throwable t = (Throwable) throwable;
                // The flag only picks which reporter method and name are used; in both branches
                // the caller still gets the fallback result instead of an error.
                if ((Boolean) ConfigRegistry.instance.flags.read(MobileAds2.unsampledTopicsErrorsFlag)) {
                    Services.instance.errorReporter.reportUnsampled("GetTopicsApiWithRecordObservationActionHandlerUnsampled", t);
                } else {
                    Services.instance.errorReporter.report("GetTopicsApiWithRecordObservationActionHandler", t);
                }

                TopicsView rv = TopicsDefaults.view;
                TopicsPayload result = TopicsPayload.fallback;
                return FutureUtils.immediate(new TopicsResult(result));
            }
            default: {
                TimeoutException timeout = (TimeoutException) throwable;
                CodedException error = new CodedException(5);
                return new FailedFuture(error);
            }
        }
    }

    public TopicsErrorHandler(int handlerType) {
        this.handlerType = handlerType;
    }
}
