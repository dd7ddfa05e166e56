/*
 * A mutable pair of book id and chapter number. The constructor stores both without checking their
 * ranges.
 */
package app.bible.listeners;

/**
 * One chapter of a book in the chapter grid: the book id (6630..6702) and the 1-based chapter
 * number.
 */
public final class Chapter {
    public int id;
    public int chapterNumber;

    public Chapter(int id, int chapterNumber) {
        this.id = id;
        this.chapterNumber = chapterNumber;
    }
}
