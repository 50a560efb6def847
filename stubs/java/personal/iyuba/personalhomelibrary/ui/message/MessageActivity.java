// Stand-in for the maker's message centre screen (not served by the registry): opens and shows its name.
package personal.iyuba.personalhomelibrary.ui.message;

import standin.StandInActivity;

public class MessageActivity extends StandInActivity {
}
