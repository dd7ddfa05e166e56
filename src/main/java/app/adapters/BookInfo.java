/*
 * A plain mutable holder whose constructor copies all seven values as given, without any checks.
 */
package app.adapters;

/** One book row of revised.db's chapters table (RSV). */
public final class BookInfo {
    public int id;
    public String title;
    /**
     * chapterCount is an int, but totalVerses is kept as a String, so any arithmetic on the verse
     * total needs parsing first.
     */
    public int chapterCount;
    public String totalVerses;
    public String shortTitle;
    public String color;
    public String englishTitle;

    public BookInfo(int id, String title, int chapterCount, String totalVerses, String shortTitle, String color, String englishTitle) {
        this.id = id;
        this.title = title;
        this.chapterCount = chapterCount;
        this.totalVerses = totalVerses;
        this.shortTitle = shortTitle;
        this.color = color;
        this.englishTitle = englishTitle;
    }
}
