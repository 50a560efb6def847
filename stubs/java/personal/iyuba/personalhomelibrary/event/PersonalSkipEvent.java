// Stand-in for the maker's personal-home PersonalSkipEvent (not served by the registry): asks the app to open a lesson or test by category and id.
package personal.iyuba.personalhomelibrary.event;

public class PersonalSkipEvent {
    public String category;
    public int id;
}
