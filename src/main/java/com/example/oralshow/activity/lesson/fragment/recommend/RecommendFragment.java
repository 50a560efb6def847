package com.example.oralshow.activity.lesson.fragment.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The 其他视频 tab of the lesson player: the other lessons of the list the player was opened with.
 * The first FREE_LESSONS of the list open for everyone, as in the series list; later ones need VIP.
 */
public class RecommendFragment extends Fragment {
    private static final String LIST = "talklessonList";
    private static final String VOA_ID = "voaId";
    private static final int FREE_LESSONS = 5;

    private final RecommendAdapter mAdapter = new RecommendAdapter();

    public static RecommendFragment newInstance(List<TalkLesson> list, String voaId) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putSerializable(LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
        args.putString(VOA_ID, voaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VIP check of the adapter needs the host's helper, asked for like the other screens.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new CanPostNewNeedHelpEvent());
        show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewNeedHelp(NewNeedHelpEvent event) {
        mAdapter.setmNeedHelpInterFace(event.getiNeedHelpInterFace());
    }

    /** A new lesson was opened in the player: show the others of the new list. */
    public void upData(List<TalkLesson> list, String voaId) {
        if (getArguments() != null) {
            getArguments().putSerializable(LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
            getArguments().putString(VOA_ID, voaId);
        }
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (getArguments() == null) return;
        List<TalkLesson> list = (List<TalkLesson>) getArguments().getSerializable(LIST);
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setCick(i < FREE_LESSONS);
        }
        mAdapter.setVoaList(list, getArguments().getString(VOA_ID));
        mAdapter.notifyDataSetChanged();
    }
}
