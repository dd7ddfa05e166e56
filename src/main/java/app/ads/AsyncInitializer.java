/*
 * Builds an initializer and at once schedules its setup on the given executor. create wraps the
 * initializer in an InitStep and runs it through a DispatchTask that completes a Deferred. It then
 * adds a SuccessListener to that Deferred on the same executor and stores the Deferred in
 * initTask, so callers can watch for completion.
 */
package app.ads;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import jobs.DispatchTask;
import jobs.InitStep;
import tasks.Deferred;

public final class AsyncInitializer {
  public final Context context;
  public final Executor executor;
  public final ThreadConfig configProvider;
  public final ExecutorFactory factory;
  public Deferred initTask;

  public AsyncInitializer(
      Context context,
      ExecutorService executor,
      ThreadConfig configProvider,
      ExecutorFactory factory) {
    this.context = context;
    this.executor = executor;
    this.configProvider = configProvider;
    this.factory = factory;
  }

  public static AsyncInitializer create(
      Context context, ExecutorService executor, ThreadConfig provider) {
    AsyncInitializer initializer =
        new AsyncInitializer(context, executor, provider, new ExecutorFactory());
    InitStep initTask = new InitStep(3, initializer);
    // The initializer and its step are built before this check, but a null executor still throws
    // before any work is queued or any listener is added.
    if (executor == null) {
      throw new NullPointerException("Executor must not be null");
    }
    Deferred task = new Deferred<>();
    executor.execute(new DispatchTask(task, 12, initTask));
    task.addListener(executor, new SuccessListener(6, initializer));
    initializer.initTask = task;
    return initializer;
  }
}
