/*
 * Mutable pair of two ints with fields read and written directly.
 */
package app.data;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
