// Stand-in for the maker's personal-home PersonalSPHelper (not served by the registry): holds the user id the app sets.
package personal.iyuba.personalhomelibrary.helper;

public class PersonalSPHelper {
    private static final PersonalSPHelper INSTANCE = new PersonalSPHelper();
    int userId;

    public static PersonalSPHelper getInstance() {
        return INSTANCE;
    }

    public void putUserId(int userId) {
        this.userId = userId;
    }
}
