/*
 * An immutable holder of four values. Menu reads icon and title as resource ids, while id and
 * checkable are kept for callers.
 */
package x3;

/**
 * An entry of the View-era app's drawer menu. A checkable entry opens a screen and stays marked
 * while it shows; the others (logout) only act.
 */
public class MenuItem {

    /**
     * Menu.setChecked compares items with ==, and no equals is defined here, so identity is what
     * counts.
     */
    private final int id;
    private final int icon;
    private final int title;
    private final boolean checkable;

    public MenuItem(int id, int icon, int title, boolean checkable) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.checkable = checkable;
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public boolean isCheckable() {
        return checkable;
    }
}
