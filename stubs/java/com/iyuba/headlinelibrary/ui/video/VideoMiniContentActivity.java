// Stand-in for the maker's headline short-video screen (not served by the registry): opens and shows the arguments it was given.
package com.iyuba.headlinelibrary.ui.video;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class VideoMiniContentActivity extends StandInActivity {
    public static Intent buildIntentForOne(Context context, String id, int arg2, int arg3, int arg4) {
        return new Intent(context, VideoMiniContentActivity.class).putExtra("id", id)
                .putExtra("arg2", arg2).putExtra("arg3", arg3).putExtra("arg4", arg4);
    }
}
