/*
 * Wraps one step of a future pipeline so transforms, error handlers and timeouts can be chained
 * onto it. Each chaining call returns a new ChainableFuture that keeps the owner, input, name,
 * pending future and entries but has a new source. execute turns the current source into a
 * ManagedFuture and registers it with the owner's tracker. It then adds a TaskRunnable to the
 * pending future and a callback to the result, both on the callback executor. chainWith runs this
 * step and passes the result to the owner to start the next one.
 */
package app.ads;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import futures.FutureHandle;

public final class ChainableFuture {
  public final List entries;
  public final RequestManager owner;
  public final Object input;
  public final String name;
  public final FutureHandle future;
  public final FutureHandle source;

  public final ChainableFuture chainWith(RequestInfo frequencyCapping) {
    return owner.continueWith(execute(), frequencyCapping);
  }

  /**
   * Error handling is expressed as a transform, so it wraps source exactly like any other step.
   */
  public final ChainableFuture catchingWith(ErrorHandler errorHandler) {
    Transformer transformFunc =
        new ErrorFunction(errorHandler);
    return transform(transformFunc);
  }

  public final ChainableFuture transform(Transformer transformer) {
    RequestManager owner = this.owner;
    FutureHandle source = this.source;
    RetryPolicy policy = owner.retryPolicy;
    FutureHandle transformedSource = FutureUtils.transform(source, transformer, policy);
    return new ChainableFuture(owner, this.input, this.name, this.future, this.entries,
        transformedSource);
  }

  /**
   * The timeout is scheduled on the owner's scheduler and replaces only source; the pending future
   * and entries carry over unchanged.
   */
  public final ChainableFuture withTimeout(long timeout, TimeUnit timeUnit) {
    RequestManager owner = this.owner;
    ScheduledExecutorService scheduledExecutorService = owner.scheduler;
    FutureHandle transformedSource = FutureUtils.withTimeout(source, timeout, timeUnit,
        scheduledExecutorService);
    return new ChainableFuture(this.owner, input, this.name, future, entries, transformedSource);
  }

  public final ManagedFuture execute() {
    Object input = this.input;
    String b = this.name;
    // Without an explicit name, the label of the input read as RequestInfo is used, so an input of
    // another type throws ClassCastException here.
    if (b == null) {
      ((RequestOwner) this.owner).getClass();
      b = ((RequestInfo) input).label;
    }
    FutureHandle source = this.source;
    ManagedFuture future = new ManagedFuture(input, b, source);
    // Tracking happens before any listener is attached, so the owner sees the future even if it
    // completes at once.
    this.owner.tracker.track(future);
    FutureHandle pending = this.future;
    TaskRunnable task = new TaskRunnable(this, 3, future);
    AdExecutor executor = Dispatchers.callbackExecutor;
    pending.addListener(task, executor);
    FutureUtils.addCallback(
        future,
        new androidx.appcompat.widget.l_2(this, future),
        executor);
    return future;
  }

  /**
   * Passes a null name, so execute later falls back to the input's label.
   */
  public ChainableFuture(
      RequestManager owner,
      Object input,
      FutureHandle future,
      List list,
      FutureHandle source) {
    this(owner, input, null, future, list, source);
  }

  public ChainableFuture(
      RequestManager owner,
      Object input,
      String name,
      FutureHandle future,
      List list,
      FutureHandle source) {

    this.owner = owner;
    this.input = input;
    this.name = name;
    this.future = future;
    this.entries = list;
    this.source = source;
  }
}
