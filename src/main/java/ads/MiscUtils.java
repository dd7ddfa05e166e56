/*
 * Static helpers that share no state.
 */
package ads;

import android.os.Bundle;

import java.util.ArrayList;

import media.Chapter;
import support.Contract;
import time.Clock;

public final class MiscUtils implements Contract.Marker {
    /**
     * Appends a Chapter built from first and second to list, then returns left + right; the int
     * sum wraps on overflow.
     */
    public static int addEntryAndSum(int first, int second, ArrayList list, int left, int right) {
        list.add(new Chapter(first, second));
        return left + right;
    }

    public static void putCurrentTime(Clock clock, Bundle bundle, String key) {
        // Throws NullPointerException for a null clock, even though the time comes from
        // System.currentTimeMillis and not from clock.
        clock.getClass();
        bundle.putLong(key, System.currentTimeMillis());
    }

    /**
     * Maps 1 to 0, 2 to 1 and 3 to 1000; for any other value, throw null raises
     * NullPointerException.
     */
    public static int toAdFlags(int value) {
        if (value == 1) {
            return 0;
        }
        if (value != 2) {
            if (value == 3) {
                return 1000;
            }
            throw null;
        }
        return 1;
    }
}
