/*
 * A mutable holder for one list row title, read by StationsAdapter.
 */
package stations;

public final class TitleItem {
    public String title;

    public TitleItem(String title) {
        this.title = title;
    }
}
