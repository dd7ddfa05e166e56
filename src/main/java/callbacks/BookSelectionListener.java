/*
 * A single-method callback that receives only the position of the picked row, not the row's item.
 */
package callbacks;

/** Told which row of a book, chapter or verse list was picked. */
public interface BookSelectionListener {
    void onItemSelected(int position);
}
