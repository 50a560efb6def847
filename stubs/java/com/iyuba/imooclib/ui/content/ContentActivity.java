// Stand-in for the maker's micro-course lesson screen (not served by the registry): opens and shows the arguments it was given.
package com.iyuba.imooclib.ui.content;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class ContentActivity extends StandInActivity {
    public static Intent buildIntent(Context context, int courseId, String category) {
        return new Intent(context, ContentActivity.class).putExtra("courseId", courseId).putExtra("category", category);
    }
}
