// Stand-in for the maker's personal-home library PersonalHome (not served by the registry): holds the category the app sets.
package personal.iyuba.personalhomelibrary;

public class PersonalHome {
    static String categoryType;

    public static void setCategoryType(String type) {
        categoryType = type;
    }
}
