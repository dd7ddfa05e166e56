/*
 * Pairs a start and an end integer, both set only by the constructor.
 */
package app.bible.listeners;

public final class ChapterItem {

    public int start;
    public int end;

    public ChapterItem(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
