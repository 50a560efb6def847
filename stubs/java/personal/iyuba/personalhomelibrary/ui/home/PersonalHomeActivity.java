// Stand-in for the maker's personal home screen (not served by the registry): opens and shows the arguments it was given.
package personal.iyuba.personalhomelibrary.ui.home;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class PersonalHomeActivity extends StandInActivity {
    public static Intent buildIntent(Context context, int userId, String username, int type) {
        return new Intent(context, PersonalHomeActivity.class).putExtra("userId", userId)
                .putExtra("username", username).putExtra("type", type);
    }
}
