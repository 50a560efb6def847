// Stand-in for the maker's headline audio screen (not served by the registry): opens and shows the item it was given.
package com.iyuba.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class AudioContentActivityNew extends StandInActivity {
    public static Intent getIntent2Me(Context context, String categoryName, String title, String titleCn,
                                      String pic, String type, String id) {
        return new Intent(context, AudioContentActivityNew.class).putExtra("categoryName", categoryName)
                .putExtra("title", title).putExtra("titleCn", titleCn).putExtra("pic", pic)
                .putExtra("type", type).putExtra("id", id);
    }

    public static Intent getIntent2Me(Context context, String categoryName, String title, String titleCn,
                                      String pic, String type, String id, String sound) {
        return getIntent2Me(context, categoryName, title, titleCn, pic, type, id).putExtra("sound", sound);
    }
}
