/*
 * Both methods give the same result; for example, ("Invalid position: ", 7) returns "Invalid
 * position: 7".
 */
package formatting;

/**
 * Joins a message prefix and a number, as in "Invalid position: 7".
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Same concatenation as concat.
     */
    public static String format(String prefix, int value) {
        return prefix + value;
    }
}
