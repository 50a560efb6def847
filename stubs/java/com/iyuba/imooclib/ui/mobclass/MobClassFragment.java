// Stand-in for the maker's micro-course list fragment (not served by the registry): shows the arguments it was given.
package com.iyuba.imooclib.ui.mobclass;

import android.os.Bundle;

import java.util.ArrayList;

import standin.StandInFragment;

public class MobClassFragment extends StandInFragment {
    public static Bundle buildArguments(int arg0, boolean flag, ArrayList<Integer> orders) {
        Bundle args = new Bundle();
        args.putInt("arg0", arg0);
        args.putBoolean("flag", flag);
        args.putIntegerArrayList("orders", orders);
        return args;
    }

    public static MobClassFragment newInstance(Bundle args) {
        MobClassFragment fragment = new MobClassFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
