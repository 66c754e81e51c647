/*
 * Tree node for a menu: each item has an id, a label, a module code, an optional list of child
 * items and a guide-post flag. The static create factories build an item in one of two ways. They
 * either copy another item's identity under a new child list, or take all values directly.
 */
package cz.valsaro.core.api.selfcare.data;

import java.util.List;

public class MenuItem {
    private Integer id;
    private boolean isGuidePost;
    private String label;
    private List<MenuItem> menuItem;
    private String moduleCode;

    /**
     * Same as the three-argument copy, with isGuidePost set to false.
     */
    public static MenuItem create(MenuItem item, List<MenuItem> list) {
        return create(item, list, false);
    }

    /**
     * Copies id, label and moduleCode from item but ignores that item's own children and flag,
     * using subItems and isGuidePost instead; the list is stored as given, not copied.
     */
    public static MenuItem create(MenuItem item, List<MenuItem> subItems, boolean isGuidePost) {
        MenuItem copy = new MenuItem();
        copy.id = item.id;
        copy.label = item.label;
        copy.moduleCode = item.moduleCode;
        copy.menuItem = subItems;
        copy.isGuidePost = isGuidePost;
        return copy;
    }

    /**
     * Builds a non-guide-post item straight from values; list may be null for a leaf.
     */
    public static MenuItem create(Integer id, String label, String moduleCode, List<MenuItem> list) {
        MenuItem menuItem = new MenuItem();
        menuItem.id = id;
        menuItem.label = label;
        menuItem.moduleCode = moduleCode;
        menuItem.menuItem = list;
        menuItem.isGuidePost = false;
        return menuItem;
    }

    public Integer getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public List<MenuItem> getMenuItem() {
        return this.menuItem;
    }

    public String getModuleCode() {
        return this.moduleCode;
    }

    /**
     * Returns false both for a null list and for an empty one, so callers need no null check; for
     * example, create(1, "Home", "home", null) gives an item whose hasSubItems is false.
     */
    public boolean hasSubItems() {
        return this.menuItem != null && !this.menuItem.isEmpty();
    }

    public boolean isGuidePost() {
        return this.isGuidePost;
    }
}
