/*
 * Holds one list row's day label and prayer text; either may be null.
 */
package app.bible.ui;

public final class PrayerItem {
    public String day;
    public String prayer;

    public PrayerItem(String day, String prayer) {
        this.day = day;
        this.prayer = prayer;
    }
}
