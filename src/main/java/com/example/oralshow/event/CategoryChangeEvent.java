/*
 * Event carrying a category code and an optional display name. OralShowMainFragment reads only the
 * code. The value "326" makes it load the all-lessons list, and any other value loads series
 * titles for that code.
 */
package com.example.oralshow.event;

public class CategoryChangeEvent {
    private String Category;

    public CategoryChangeEvent() {
    }

    public CategoryChangeEvent(String category) {
        Category = category;
    }

    public CategoryChangeEvent(String category, String categoryName) {
        Category = category;
        CategoryName = categoryName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    /**
     * Declared after its accessors, which Java allows, so the two-argument constructor can still
     * assign it.
     */
    private String CategoryName;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }
}
