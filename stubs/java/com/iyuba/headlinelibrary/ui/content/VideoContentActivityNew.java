// Stand-in for the maker's headline video screen (not served by the registry): opens and shows the item it was given.
package com.iyuba.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import com.iyuba.headlinelibrary.data.model.Headline;

import java.util.List;

import standin.StandInActivity;

public class VideoContentActivityNew extends StandInActivity {
    public static Intent getIntent2Me(Context context, String categoryName, String title, String titleCn,
                                      String pic, String type, String id, String sound) {
        return new Intent(context, VideoContentActivityNew.class).putExtra("categoryName", categoryName)
                .putExtra("title", title).putExtra("titleCn", titleCn).putExtra("pic", pic)
                .putExtra("type", type).putExtra("id", id).putExtra("sound", sound);
    }

    /** Passes the tapped item of the list. */
    public static Intent buildIntent(Context context, List<Headline> headlines, int position) {
        Headline item = headlines.get(position);
        return getIntent2Me(context, item.categoryCode, item.title, item.titleCn, item.pic, item.type, item.id,
                item.sound).putExtra("position", position);
    }
}
