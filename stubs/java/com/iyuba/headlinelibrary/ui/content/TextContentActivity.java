// Stand-in for the maker's headline article screen (not served by the registry): opens and shows the item it was given.
package com.iyuba.headlinelibrary.ui.content;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class TextContentActivity extends StandInActivity {
    public static Intent getIntent2Me(Context context, String id, String title, String titleCn, String type,
                                      String categoryName, String createTime, String pic, String source) {
        return new Intent(context, TextContentActivity.class).putExtra("id", id).putExtra("title", title)
                .putExtra("titleCn", titleCn).putExtra("type", type).putExtra("categoryName", categoryName)
                .putExtra("createTime", createTime).putExtra("pic", pic).putExtra("source", source);
    }
}
