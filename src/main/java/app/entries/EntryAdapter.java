/*
 * Routes entry clicks through a static helper to the adapter's listener field. When no listener is
 * set, the click is silently dropped.
 */
package app.entries;

/**
 * An adapter of entries. A clicked entry is handed to the adapter's listener, if it has one.
 */
public class EntryAdapter {

    public interface OnEntryClickListener {
        void onEntryClick(Entry entry);
    }

    public OnEntryClickListener listener;

    /**
     * The helper is static, so the adapter is passed in explicitly; a null adapter throws
     * NullPointerException.
     */
    public static void onEntryClick(EntryAdapter adapter, Entry entry) {
        if (adapter.listener != null) {
            adapter.listener.onEntryClick(entry);
        }
    }
}
