/*
 * Context element that wraps BaseContinuations into InterceptedContinuations and releases them.
 * Contexts find it through the single ContinuationInterceptorKey instance.
 */
package coroutines;

import continuations.BaseContinuation;

import coroutines.CoroutineContext.Element;

import dispatch.InterceptedContinuation;

/**
 * Context element that intercepts coroutine continuations.
 */
public interface ContinuationInterceptor extends Element {
  /**
   * Set once when the interface is initialised; initDefaultPriority makes it 0.
   */
  int defaultPriority = initDefaultPriority();

  static int initDefaultPriority() {
    return 0;
  }

  /**
   * The key that defines the context interceptor.
   */
  final class ContinuationInterceptorKey implements Key2<ContinuationInterceptor> {
    public static final ContinuationInterceptorKey instance = new ContinuationInterceptorKey();
  }

  InterceptedContinuation interceptContinuation(BaseContinuation continuation);

  void releaseInterceptedContinuation(Continuation<?> continuation);
}
