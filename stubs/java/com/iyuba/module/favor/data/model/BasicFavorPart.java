// Stand-in for the maker's favourites module BasicFavorPart (not served by the registry): one favourite item.
package com.iyuba.module.favor.data.model;

public class BasicFavorPart {
    private String id, type, categoryName, title, titleCn, pic, sound, createTime, source;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getTitleCn() { return titleCn; }
    public void setTitleCn(String titleCn) { this.titleCn = titleCn; }
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String getSound() { return sound; }
    public void setSound(String sound) { this.sound = sound; }
    public String getCreateTime() { return createTime; }
    public String getSource() { return source; }
}
