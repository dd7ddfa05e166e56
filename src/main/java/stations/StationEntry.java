/*
 * A mutable holder pairing an image resource with a url and title.
 */
package stations;

public final class StationEntry {
    public int imageResId;
    public String url;
    public String title;

    public StationEntry(int imageResId, String url, String title) {
        this.url = url;
        this.title = title;
        this.imageResId = imageResId;
    }
}
