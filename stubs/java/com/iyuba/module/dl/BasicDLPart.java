// Stand-in for the maker's download module BasicDLPart (not served by the registry): one downloaded item.
package com.iyuba.module.dl;

public class BasicDLPart {
    private String id, type, categoryName, title, titleCn, pic;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getCategoryName() { return categoryName; }
    public String getTitle() { return title; }
    public String getTitleCn() { return titleCn; }
    public String getPic() { return pic; }
}
