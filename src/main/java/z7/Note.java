/*
 * A value holder whose four fields are set once by the constructor and never change, in the order
 * id, title, content, date.
 */
package z7;

/**
 * One stored note: a row of the notes table, in its column order.
 */
public final class Note {
    public final int id;
    public final String title;
    public final String content;
    public final String date;

    public Note(int id, String title, String content, String date) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.date = date;
    }
}
