/*
 * Requires subclasses to supply a session and a transport.
 */
package app.ads;

public abstract class SessionHolder extends androidx.activity.result.c_2 {
  public SessionHolder() {}

  public abstract Session getSession();

  public abstract Transport getTransport();
}
