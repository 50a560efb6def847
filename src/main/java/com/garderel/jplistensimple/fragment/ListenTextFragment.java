/*
 * Shows the listening-text sentences held by the application singleton in a RecyclerView and lets
 * the host highlight the current sentence. onViewCreated copies the singleton's text and answer
 * lists into this fragment's own lists and binds the text list to a TextAdapter on a
 * NoScrollLinearLayoutManager. notifyAdapter refills those same list objects after the singleton
 * changes, and notifyItem and notifyItemAndScroll pass a sentence index to the adapter and redraw.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.TextAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.view.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ListenTextFragment extends Fragment {

    private static final String ARG_POSITION_TYPE = "param1";
    private static final String ARG_POSITION_TITLE = "param2";

    /**
     * Kept as one list object for the fragment's life and cleared and refilled in place, because
     * this object is the one passed to the adapter.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> textList = new ArrayList<>();
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList = new ArrayList<>();
    private TextAdapter textAdapter;
    private Context mContext;

    private int mPositionTitle;

    RecyclerView recycleText;

    public ListenTextFragment() {
        // Required empty public constructor
    }

    public static ListenTextFragment newInstance() {
        ListenTextFragment fragment = new ListenTextFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_text, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        recycleText = view.findViewById(R.id.recycleText);
        // Clearing first means a recreated view does not append a second copy of the sentences.
        textList.clear();
        answerList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        RecyclerView.LayoutManager layoutManager = new NoScrollLinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycleText.setLayoutManager(layoutManager);
        textAdapter = new TextAdapter(textList);
        recycleText.setAdapter(textAdapter);
    }

    /**
     * textAdapter is only set in onViewCreated, so call this after the view exists; unlike the two
     * methods below it has no null check.
     */
    public void notifyAdapter() {
        textList.clear();
        answerList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        textAdapter.notifyDataSetChanged();
    }

    public void notifyItem(int position) {
        // Calls made before onViewCreated are ignored instead of failing.
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(position);
            textAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemAndScroll(int position) {
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(position);
            // Targets three rows past the current sentence (for example, index 10 targets row 13),
            // so when scrolling down the next few sentences come into view too, not just the
            // current row at the bottom edge.
            recycleText.scrollToPosition(position + 3);
            textAdapter.notifyDataSetChanged();
        }
    }

}
