package coroutines;

/**
 * A continuation after a suspension point that returns a value of type T.
 */
public interface Continuation<T> {
  /**
   * The context of the coroutine that corresponds to this continuation.
   */
  CoroutineContext getContext();

  /**
   * Resumes the execution of the corresponding coroutine with the given value.
   */
  void resumeWith(Object value);
}
