/*
 * Holds a start and end value with a selection flag that begins false.
 */
package app.adapters;

public final class VerseSelection {
    public int start;
    public int end;
    public boolean selected;

    public VerseSelection(int start, int end) {
        this.start = start;
        this.end = end;
        this.selected = false;
    }
}
