// Stand-in for the maker's "my posts" screen (not served by the registry): opens and shows its name.
package personal.iyuba.personalhomelibrary.ui.my;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class MySpeechActivity extends StandInActivity {
    public static Intent buildIntent(Context context) {
        return new Intent(context, MySpeechActivity.class);
    }
}
