/*
 * An immutable per-book progress record. It implements Serializable, so it can travel as an Intent
 * or Bundle extra.
 */
package app.progress;

import java.io.Serializable;

/** Reading progress of one book: chapters marked completed out of all its chapters. */
public final class ProgressItem implements Serializable {
    public final String name;
    public final int completed;
    public final int total;

    public ProgressItem(String name, int completed, int total) {
        this.name = name;
        this.completed = completed;
        this.total = total;
    }

    public int getPercent() {
        // Integer division truncates, so 7 of 22 gives 700 / 22 = 31. A total of 0 returns 0
        // instead of dividing by zero.
        return total > 0 ? completed * 100 / total : 0;
    }
}
