// Stand-in for the maker's favourites screen (not served by the registry): opens and shows its name.
package com.iyuba.module.favor.ui;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class BasicFavorActivity extends StandInActivity {
    public static Intent buildIntent(Context context) {
        return new Intent(context, BasicFavorActivity.class);
    }
}
