/*
 * Generic two-argument function: apply maps a P1 and a P2 to an R.
 */
package app.util.functional;

public interface BinaryFunction<P1, P2, R> {
    R apply(P1 p1, P2 p2);
}
