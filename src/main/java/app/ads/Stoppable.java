/*
 * Declares a single stop operation for implementers to define.
 */
package app.ads;

public interface Stoppable {
    void stop();
}
