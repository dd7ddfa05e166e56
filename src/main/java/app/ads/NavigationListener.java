/*
 * Receives start, navigation, selection and refresh events; all but onStart carry an item.
 */
package app.ads;

public interface NavigationListener {
    void onStart();

    void onNavigate(Destination destination, Item item, boolean animated);

    void onSelect(Item item, boolean selected, int code);

    void onRefresh(Item item, boolean animated);
}
