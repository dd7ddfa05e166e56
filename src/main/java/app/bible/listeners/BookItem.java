/*
 * Plain data holder for one book, filled by whichever constructor suits the query that produced
 * it; fields a constructor does not set keep their defaults, 0 or null. getChapterCount is a
 * separate static lookup from a book ID to its chapter count and never touches an instance.
 */
package app.bible.listeners;

public final class BookItem {

    public int id;
    public String title;
    /**
     * Stored as text; nothing here parses it as a number.
     */
    public String totalVerses;
    public int chapterCount;
    public String shortTitle;
    public String name;
    public int position;
    public int sortOrder;
    public String subtitle;

    /**
     * Maps a book ID to a fixed chapter count through a switch; IDs that share a count share one
     * return through stacked case labels, so 80, 390, 460, 570, 580 and 620 all give 4. For
     * example getChapterCount(230) returns 150, while an ID not listed, such as 0 or 231, throws
     * IllegalArgumentException rather than returning null, even though the return type is boxed.
     */
    public static Integer getChapterCount(int bookId) {
        switch (bookId) {
            case 10: return 50;
            case 20: return 40;
            case 30: return 27;
            case 40: case 140: return 36;
            case 50: return 34;
            case 60: case 100: return 24;
            case 70: case 500: return 21;
            case 80: case 390: case 460: case 570: case 580: case 620: return 4;
            case 90: case 240: return 31;
            case 110: return 22;
            case 120: return 25;
            case 130: return 29;
            case 150: case 190: return 10;
            case 160: return 13;
            case 170: case 350: case 450: return 14;
            case 180: case 462: case 480: case 520: case 530: return 16;
            case 220: return 42;
            case 230: return 150;
            case 250: case 340: return 12;
            case 260: return 8;
            case 270: return 19;
            case 280: return 51;
            case 290: return 66;
            case 300: return 52;
            case 310: case 320: case 590: case 660: case 670: case 690: return 5;
            case 330: return 48;
            case 610: return 6;
            case 360: case 410: case 420: case 430: case 600: case 630: case 680: return 3;
            case 370: return 9;
            case 380: case 640: case 700: case 710: case 720: return 1;
            case 400: return 7;
            case 440: return 2;
            case 464: return 15;
            case 470: case 510: return 28;
            case 490: return 24;
            case 540: case 650: return 13;
            case 550: case 560: return 6;
            case 730: return 22;
            default:
                throw new IllegalArgumentException("Invalid book ID: " + bookId);
        }
    }

    public BookItem() {}

    /**
     * Here title comes second and chapterCount third, the reverse of the six-argument constructor;
     * the differing parameter types keep the overloads apart.
     */
    public BookItem(int id, String title, int chapterCount, String totalVerses, String shortTitle) {
        this.id = id;
        this.title = title;
        this.chapterCount = chapterCount;
        this.totalVerses = totalVerses;
        this.shortTitle = shortTitle;
    }

    public BookItem(int id, int position, int sortOrder, String name) {
        this.id = id;
        this.position = position;
        this.sortOrder = sortOrder;
        this.name = name;
    }

    public BookItem(int bookId, int chapterCount, String title, String totalVerses, String shortTitle, String subtitle) {
        this.id = bookId;
        this.title = title;
        this.chapterCount = chapterCount;
        this.totalVerses = totalVerses;
        this.shortTitle = shortTitle;
        this.subtitle = subtitle;
    }
}
