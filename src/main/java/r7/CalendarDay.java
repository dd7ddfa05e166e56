/*
 * Immutable pairing of a day label with its colour code list. CalendarAdapter draws one swatch per
 * entry, in list order, with duplicates included.
 */
package r7;

import java.util.List;

/**
 * One day of the liturgical calendar: its label and the liturgical colour codes of the day
 * (W white, G green, R red, P purple).
 */
public final class CalendarDay {
    public final String label;
    public final List<String> codes;

    public CalendarDay(String label, List<String> codes) {
        this.label = label;
        this.codes = codes;
    }
}
