// Stand-in for the maker's web page screen (not served by the registry): opens and shows its title and URL.
package com.iyuba.imooclib.ui.web;

import android.content.Context;
import android.content.Intent;

import standin.StandInActivity;

public class Web extends StandInActivity {
    public static Intent buildIntent(Context context, String url, String title) {
        return new Intent(context, Web.class).putExtra("url", url).putExtra("title", title);
    }
}
