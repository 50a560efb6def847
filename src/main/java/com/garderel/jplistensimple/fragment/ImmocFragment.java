/*
 * Hosts a class-list fragment from the imooclib library inside R.id.fragment_container and adds it
 * lazily. Both onViewCreated and setUserVisibleHint call lazyLoad. It adds the child only when the
 * view exists, the page is visible and the container is empty, and after that isFirst blocks any
 * further adds.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.iyuba.imooclib.ui.mobclass.MobClassFragment;
import com.garderel.jplistensimple.R;

import java.util.ArrayList;

public class ImmocFragment extends Fragment {

    private boolean isViewCreated;
    private boolean isVisileable;
    /**
     * Set to false after the first add, so later visibility changes never add a second child.
     */
    private boolean isFirst = true;
    private Context mContext;

    public ImmocFragment() {

    }

    public static ImmocFragment newInstance() {
        ImmocFragment fragment = new ImmocFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_holder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onViewCreated, and then lazyLoad does nothing here;
        // onViewCreated calls lazyLoad again once the view exists.
        if (getUserVisibleHint()) {
            isVisileable = true;
            lazyLoad();
        } else {
            isVisileable = false;
        }
    }

    // Adds the class list only once, after the view exists and the page is visible
    private void lazyLoad() {
        if (isVisileable && isViewCreated && isFirst == true
                && getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            // These three values and the first argument below are passed unchanged to
            // buildArguments.
            ArrayList<Integer> orders = new ArrayList<>();
            orders.add(Integer.valueOf(1));
            orders.add(Integer.valueOf(5));
            orders.add(Integer.valueOf(6));
            MobClassFragment fragment = MobClassFragment.newInstance(MobClassFragment.buildArguments(Integer.parseInt("6"), false, orders));
            // commit() runs later, so findFragmentById cannot see this child yet; setting isFirst
            // next is what stops a quick second call from adding another.
            getChildFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
            isFirst = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
