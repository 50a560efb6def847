/*
 * Lists the lessons of one book from LessonTitleDao and opens a chosen lesson in
 * LessonDetailActivity at the tab the tap maps to. The list is re-read on every resume, on pull to
 * refresh, and when an UpdateBookLevelEvent switches the book. Downloads go through
 * HomeLessonPresenter: the adapter asks for a point deduction, and the presenter's updateScore
 * callback hands the lesson back to the adapter to download. The presenter and the EventBus
 * registration are both set up in onCreate and released in onDestroy.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.oralshow.entity.UpdateScoreEntity;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.adapter.HomeLessonAdapter;
import com.garderel.jplistensimple.databinding.FragmentHomeLessonBinding;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.event.UpdateBookLevelEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.bean.CollectBean;
import com.garderel.jplistensimple.mvp.presenter.HomeLessonPresenter;
import com.garderel.jplistensimple.mvp.view.HomeLessonContract;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Bottom-bar page 1 (and HomeLessonActivity): the lessons of the current book with listening,
 * scoring and word progress, audio download, and the way into LessonDetailActivity.
 */
public class HomeLessonFragment extends Fragment implements HomeLessonContract.HomeLessonView {

    private static final String KEY_SOURCE = "sourceType";
    private static final String KEY_IN_ACTIVITY = "inActivity";
    /** credits/updateScore.jsp rule id of a paid lesson-audio download. */
    private static final int SRID_DOWNLOAD = 40;

    private FragmentHomeLessonBinding binding;
    private HomeLessonAdapter adapter;
    private HomeLessonPresenter presenter;
    private LessonTitleDao lessonTitleDao;
    /**
     * Source of the book whose lessons are listed; the event subscriber can change it after
     * creation.
     */
    private int sourceType;

    public static HomeLessonFragment newInstance(int sourceType) {
        return newInstance(sourceType, false);
    }

    /** inActivity: hosted by HomeLessonActivity rather than MainActivity's pager. */
    public static HomeLessonFragment newInstance(int sourceType, boolean inActivity) {
        HomeLessonFragment fragment = new HomeLessonFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SOURCE, sourceType);
        args.putBoolean(KEY_IN_ACTIVITY, inActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments give -1, which the next line treats like 0 or any other non-positive
        // value: the book shown by OwnConstant is used.
        sourceType = getArguments() != null ? getArguments().getInt(KEY_SOURCE, -1) : -1;
        if (sourceType <= 0) sourceType = OwnConstant.getShowLessonSourceType();
        lessonTitleDao = new LessonTitleDao(requireContext());
        presenter = new HomeLessonPresenter();
        presenter.attchView(this);
        // Registered here, before the view exists, so an event can arrive before onCreateView;
        // onEvent checks binding for that.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeLessonBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HomeLessonAdapter(requireContext(), new ArrayList<>());
        binding.recyclerView.setAdapter(adapter);
        // type 0 row, 1 word ring, 3 scoring ring: the detail tab of the same index
        adapter.setOnItemClickListener((view, position, type) -> openLesson(position, type));
        // Passes the holder's adapter position at the time of the tap along with the lesson.
        adapter.setCallback((lessonBean, holder) -> deductForDownload(lessonBean, holder.getBindingAdapterPosition()));
        binding.refreshView.setOnRefreshListener(() -> {
            // Loading is synchronous on the main thread, so the spinner is stopped right after.
            loadLessons();
            binding.refreshView.setRefreshing(false);
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // progress changes in the lesson screen, so the rings are re-read on return
        loadLessons();
    }

    private void loadLessons() {
        List<LessonBean> lessons = lessonTitleDao.getLessonList(String.valueOf(sourceType));
        adapter.notifyData(lessons);
        // The empty hint shows only when the book has no lessons.
        binding.txtEmptyHint.setVisibility(lessons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openLesson(int position, int tab) {
        List<LessonBean> lessons = adapter.getmLessonList();
        // Guards against a tap index from a list that has since been replaced.
        if (position < 0 || position >= lessons.size()) return;
        Intent intent = new Intent(getContext(), LessonDetailActivity.class);
        intent.putExtra("lesson_bean", lessons.get(position));
        intent.putExtra("offset", 0);
        // Copied into an ArrayList so the extra is a Serializable snapshot of the list as shown.
        intent.putExtra("jps_lesson_list", (Serializable) new ArrayList<>(lessons));
        intent.putExtra("position", position);
        // LessonDetailActivity clamps this to its last tab.
        intent.putExtra("tab", tab);
        startActivity(intent);
    }

    /** Past the free downloads a non-VIP user pays points; the download starts when they are taken. */
    private void deductForDownload(LessonBean lesson, int position) {
        // flag is today's date as yyyy-MM-dd, Base64-encoded without line breaks, so it changes
        // each day.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String flag = Base64.encodeToString(day.getBytes(), Base64.NO_WRAP);
        // presenter arguments in the order of the query: srid, mobile, flag, uid, appid, idindex
        presenter.updateScore(lesson, position, SRID_DOWNLOAD, 1, flag,
                String.valueOf(AccountManager.newInstance().getUserId()), OwnConstant.APPID,
                lesson.getSource() + "_" + lesson.getLessonid());
    }

    @Override
    public void updateScore(UpdateScoreEntity updateScoreEntity, LessonBean lessonBean, int position) {
        // Called by the presenter once the deduction succeeds; this is where the download starts.
        adapter.downloadSound(lessonBean, position);
    }

    @Override
    public void getCollectComplete(CollectBean collectBean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBookLevelEvent event) {
        // Switches the book and reloads at once if the view exists; otherwise onCreateView and
        // onResume load the new book.
        sourceType = event.getBookLevel();
        if (binding != null) loadLessons();
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void toast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void onDestroy() {
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroy();
    }
}
