/*
 * Plain holder for one verse, used by search results and highlights; each screen fills only the
 * fields it needs, so the rest stay null or zero. A static lookup gives the chapter count for a
 * numeric book ID.
 */
package app.data;


public final class VerseRecord {
    public int id;
    public int chapterId;
    public int verseNumber;
    public String verseText;
    public int versePosition;
    public int chapterNumber;
    public String bookName;
    public String highlightedText;
    public String bookLabel;
    public String timeStamp;
    public String colorHex;
    public String chapterName;
    public int translation;

    /**
     * Book IDs are mostly multiples of 10, with 462 and 464 also listed, and some multiples such
     * as 200 and 210 are absent. For example, 230 returns 150 and 80 returns 4. Any unlisted ID
     * throws IllegalArgumentException, so callers must pass an ID from this table. The boxed
     * Integer result is never null.
     */
    public static Integer getChapterCount(int bookId) {
        switch (bookId) {
            case 10: return 50;
            case 20: return 40;
            case 30: return 27;
            case 40: return 36;
            case 50: return 34;
            case 60: return 24;
            case 70: return 21;
            case 80: return 4;
            case 90: return 31;
            case 100: return 24;
            case 110: return 22;
            case 120: return 25;
            case 130: return 29;
            case 140: return 36;
            case 150: return 10;
            case 160: return 13;
            case 170: return 14;
            case 180: return 16;
            case 190: return 10;
            case 220: return 42;
            case 230: return 150;
            case 240: return 31;
            case 250: return 12;
            case 260: return 8;
            case 270: return 19;
            case 280: return 51;
            case 290: return 66;
            case 300: return 52;
            // Grouped cases share one count: 310 and 320 both give 5.
            case 310:
            case 320:
                return 5;
            case 330: return 48;
            case 340: return 12;
            case 350: return 14;
            case 360: return 3;
            case 370: return 9;
            case 380: return 1;
            case 390: return 4;
            case 400: return 7;
            case 410:
            case 420:
            case 430:
                return 3;
            case 440: return 2;
            case 450: return 14;
            case 460: return 4;
            case 462: return 16;
            case 464: return 15;
            case 470: return 28;
            case 480: return 16;
            case 490: return 24;
            case 500: return 21;
            case 510: return 28;
            case 520:
            case 530:
                return 16;
            case 540: return 13;
            case 550:
            case 560:
                return 6;
            case 570:
            case 580:
                return 4;
            case 590: return 5;
            case 600: return 3;
            case 610: return 6;
            case 620: return 4;
            case 630: return 3;
            case 640: return 1;
            case 650: return 13;
            case 660:
            case 670:
                return 5;
            case 680: return 3;
            case 690: return 5;
            case 700:
            case 710:
            case 720:
                return 1;
            case 730: return 22;
            default:
                throw new IllegalArgumentException("Invalid book ID: " + bookId);
        }
    }

    /**
     * Leaves every field null or zero for the caller to set one by one.
     */
    public VerseRecord() {
    }

    /**
     * Sets six fields; verseNumber, bookName, highlightedText, bookLabel, timeStamp, chapterName
     * and translation stay unset, so a record built here has no book name to display.
     */
    public VerseRecord(int id, int chapterId, String verseText, int versePosition, int chapterNumber, String colorHex) {
        this.id = id;
        this.chapterId = chapterId;
        this.verseText = verseText;
        this.versePosition = versePosition;
        this.chapterNumber = chapterNumber;
        this.colorHex = colorHex;


    }
}
