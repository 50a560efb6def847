/*
 * Plain holder for one category row, made of six string fields.
 */
package com.example.oralshow.entity;

/** One row of the CategoryType table. */
public class CategoryEntity {
    private String Category;
    private String CategoryName;
    private String CategoryEn;
    private String GroupName;
    private String HotFIg;
    private String IsChoose;

    /**
     * Only Category and CategoryName have getters; the other four fields are set but never read
     * inside this class.
     */
    public String getCategory() { return Category; }
    public void setCategory(String category) { Category = category; }
    public String getCategoryName() { return CategoryName; }
    public void setCategoryName(String categoryName) { CategoryName = categoryName; }
    public void setCategoryEn(String categoryEn) { CategoryEn = categoryEn; }
    public void setGroupName(String groupName) { GroupName = groupName; }
    public void setHotFIg(String hotFIg) { HotFIg = hotFIg; }
    public void setIsChoose(String isChoose) { IsChoose = isChoose; }
}
