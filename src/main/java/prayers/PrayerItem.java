/*
 * Immutable pair of a prayer's title, shown in list rows, and its HTML body text.
 */
package prayers;

/**
 * A titled prayer (a novena in the novena list); detail is HTML.
 */
public final class PrayerItem {
    public final String title;
    public final String detail;

    public PrayerItem(String title, String detail) {
        this.title = title;
        this.detail = detail;
    }
}
