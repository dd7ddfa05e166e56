/*
 * Plain holder for a book's name, chapter count and id; the empty constructor leaves them null and
 * zero.
 */
package app.bible.ui2;

public final class BookSummary {
    public String name;
    public int chapters;
    public int id;

    public BookSummary() {
    }

    public BookSummary(String name, int chapters, int id) {
        this.name = name;
        this.chapters = chapters;
        this.id = id;
    }
}
