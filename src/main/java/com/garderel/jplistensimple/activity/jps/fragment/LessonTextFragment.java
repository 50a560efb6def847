/*
 * Shows a lesson's sentences in a RecyclerView and lets the host activity highlight and scroll to
 * the current sentence. onCreate reads the lesson id and source from the arguments, looks up a
 * book name for the source through BookDao, and loads the sentences from LessonSenDao into
 * textList. onViewCreated wraps textList in a LessonDetailAdapter and gives it the click listener
 * taken from the host in onAttach, which runs before onCreate. The public notify and showCh
 * methods do nothing until that adapter exists.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.LessonDetailAdapter;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;

import java.util.ArrayList;
import java.util.List;

public class LessonTextFragment extends Fragment {

    private Context mContext;

    private String lessonId;
    private int source;
    private List<LessonDetailBean> textList;
    private LessonDetailAdapter textAdapter;
    private LessonSenDao lessonSenDao;
    private BookDao bookDao;
    private List<LessonDetailBean> mSenList;
    private LessonDetailAdapter.OnItemClickListener mListener;
    RecyclerView recycleText;

    /**
     * Refills textList in place, which is the list given to the adapter's constructor, then
     * redraws every row; before onViewCreated the adapter is null and the new list is ignored.
     */
    public void notifyAdapter(List<LessonDetailBean> senList) {
        if (textAdapter != null) {
            textList.clear();
            textList.addAll(senList);
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two argument keys must match the ones read back in onCreate.
     */
    public static LessonTextFragment newInstance(String lessonId, int source) {
        LessonTextFragment fragment = new LessonTextFragment();
        Bundle args = new Bundle();
        args.putString("KEY_LESSON_ID", lessonId);
        args.putInt("KEY_SOURCE", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=getContext();
        lessonSenDao=new LessonSenDao(MyApplication.getInstance());
        bookDao=BookDao.getInstance();
        // textList is only created when arguments are present, so a fragment built without
        // newInstance reaches onViewCreated with a null list.
        if (getArguments() != null) {
            source = getArguments().getInt("KEY_SOURCE", 0);
            lessonId = getArguments().getString("KEY_LESSON_ID", null);
            // The numeric source is turned into a string to find a book name, and that name plus
            // the lesson id selects the sentences.
            String s=bookDao.getBookName(String.valueOf(source));
            mSenList = lessonSenDao.getSenList(lessonId,s);

            textList=new ArrayList<>();
            textList.addAll(mSenList);
        }

    }

    private void initView(View view) {
        recycleText=view.findViewById(R.id.recycleText);
        recycleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_text, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        //初始化recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recycleText.getContext());
        recycleText.setLayoutManager(linearLayoutManager);
        textAdapter=new LessonDetailAdapter(mContext,textList);
        textAdapter.setItemOnClickListener(mListener);
        recycleText.setAdapter(textAdapter);

    }

    /**
     * Rejecting a host that does not implement the adapter's click listener makes mListener
     * non-null by the time onViewCreated hands it to the adapter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LessonDetailAdapter.OnItemClickListener) {
            mListener = (LessonDetailAdapter.OnItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Uses the first and last attached children to find the visible range; a target outside it is
     * smooth-scrolled into view, while a visible target is scrolled up by its top offset so it
     * lands at the top, e.g. rows 10 to 15 visible and n = 12 scrolls by the top of child index 2.
     */
    private void moveToPosition(final RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem || n > lastItem) {
            recyclerView.smoothScrollToPosition(n);
        } else {
            View child = recyclerView.getChildAt(n - firstItem);
            recyclerView.smoothScrollBy(0, child.getTop());
        }
    }

    public void notifyItem(int position) {

        Log.d("devlog", "" + position);
        // Skipping a position that is already current avoids a full redraw and a repeated scroll
        // when playback reports the same sentence again.
        if (textAdapter != null && textAdapter.getmCurrentSentence() != position) {
            textAdapter.setCurrentsetence(position);
            textAdapter.notifyDataSetChanged();
            moveToPosition(recycleText, position);
        }
    }

    public void notifyItemAndScroll(int position) {

        Log.d("devlog AndScroll", "" + position);
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(position);
            // Jumps without animation to the row three past the highlighted one, e.g. position 5
            // brings row 8 into view, so a few following sentences stay visible.
            recycleText.scrollToPosition(position + 3);
            textAdapter.notifyDataSetChanged();
        }
    }

    public void showCh(boolean b) {
        if (textAdapter != null) {
            textAdapter.setShowCh(b);
        }
    }
}
