// Stand-in for the maker's headline list fragment (not served by the registry): shows the arguments it was given.
package com.iyuba.headlinelibrary.ui.title;

import android.os.Bundle;

import standin.StandInFragment;

public class DropdownTitleFragmentNew extends StandInFragment {
    public static Bundle buildArguments(int arg0, String[] categories, boolean flag) {
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putStringArray("categories", categories);
        args.putBoolean("flag", flag);
        return args;
    }

    public static Bundle buildArguments(int arg0, int arg1, String[] categories, boolean flag) {
        Bundle args = buildArguments(arg0, categories, flag);
        args.putInt("arg1", arg1);
        return args;
    }

    public static DropdownTitleFragmentNew newInstance(Bundle args) {
        DropdownTitleFragmentNew fragment = new DropdownTitleFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }
}
