// Shared base of the stand-ins for the maker's library screens (not served by the registry): a page built in code showing the screen's name and the extras it was started with.
package standin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.TreeSet;

public class StandInActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getClass().getSimpleName());
        setContentView(page(this, getClass().getSimpleName(), getIntent().getExtras()));
    }

    /** A title line, then one "key: value" line per argument. */
    static View page(Context context, String title, Bundle args) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setText(title);
        root.addView(titleView);
        StringBuilder text = new StringBuilder();
        if (args != null) {
            for (String key : new TreeSet<>(args.keySet())) {
                Object value = args.get(key);
                text.append(key).append(": ")
                        .append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value).append('\n');
            }
        }
        TextView argsView = new TextView(context);
        argsView.setText(text);
        root.addView(argsView);
        return root;
    }
}
