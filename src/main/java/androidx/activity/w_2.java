package androidx.activity;

/**
 * String join shared by several screens (app code despite the package name).
 */
public final class w_2 {
    private w_2() {
    }

    public static String a(String prefix, String value) {
        return prefix + value;
    }
}
