package app.entries;

/**
 * An entry of an EntryAdapter list.
 */
public class Entry {
}
