/*
 * completed starts false and is the only field that can change after construction.
 */
package model;

/**
 * A psalm of the psalm list: its title, full text and whether the user marked it completed.
 */
public final class PsalmItem {
    public final String title;
    public final String content;
    public boolean completed;

    public PsalmItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
