// Stand-in for the maker's headline list fragment with a category menu (not served by the registry): shows the arguments it was given.
package com.iyuba.headlinelibrary.ui.title;

import android.os.Bundle;

import standin.StandInFragment;

public class PopMenuTitleFragment extends StandInFragment {
    public static Bundle buildArguments(int arg0, String[] categories, int arg2, boolean flag) {
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putStringArray("categories", categories);
        args.putInt("arg2", arg2);
        args.putBoolean("flag", flag);
        return args;
    }

    public static PopMenuTitleFragment newInstance(Bundle args) {
        PopMenuTitleFragment fragment = new PopMenuTitleFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
