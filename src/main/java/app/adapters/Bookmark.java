/*
 * A mutable bookmark record with no constructor. Callers fill the public fields one by one; unset
 * ints stay 0 and unset strings stay null.
 */
package app.adapters;

/** One row of a bookmarks table (bookmarks_rsv.db / bookmarks_nrsv.db). */
public final class Bookmark {
    public int id;
    public String bookName;
    public int chapterId;
    public int versePosition;
    public int verseNumber;
    public int position;
    public String verseText;
    public int chapterNumber;
    public String timeStamp;
    public String dateText;
    public int totalChapters;
}
