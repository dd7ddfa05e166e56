/*
 * A mutable hymn record with no constructor; all five public fields stay null until they are set.
 */
package app.velmeza;

/**
 * One hymn of the raw songs list: title, author, lyrics, audio URL and reference (also shown as
 * the key line of the reader).
 */
public final class HymnEntry {
    public String dayTitle;
    public String audioTitle;
    public String contentBody;
    public String contentUrl;
    public String bibleReference;
}
