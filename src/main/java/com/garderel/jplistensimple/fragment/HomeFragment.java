/*
 * Shows the stored exams at once, then asks HomePresenter for a fresh list, which replaces both
 * the ExamDao table and the on-screen list. Tapping a row or one of its part types checks
 * TitleInfoDao. If the paper is already stored, TitleListActivity opens right away. If not, the
 * row and part are saved as pending, the spinner starts and the detail is fetched; getNTestDetail
 * then stores the paper in four tables and opens the pending part.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garderel.jplistensimple.activity.TitleListActivity;
import com.garderel.jplistensimple.adapter.HomeAdapter;
import com.garderel.jplistensimple.databinding.FragmentHomeBinding;
import com.garderel.jplistensimple.db.Exam;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.listener.OnItemClickListener;
import com.garderel.jplistensimple.mvp.model.bean.AdEntryBean;
import com.garderel.jplistensimple.mvp.model.bean.ExamBean;
import com.garderel.jplistensimple.mvp.presenter.HomePresenter;
import com.garderel.jplistensimple.mvp.view.HomeContract;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExamDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Past-paper catalogue: one row per exam with its progress rings and part types. A paper's titles
 * are fetched (getNTestDetail) and stored the first time it is opened; then TitleListActivity
 * shows the chosen part (-1 for the whole paper).
 */
public class HomeFragment extends Fragment implements HomeContract.HomeView, OnItemClickListener<Object> {
    private FragmentHomeBinding binding;
    /**
     * This is the same list instance the adapter holds, so it is refilled in place and followed by
     * notifyDataSetChanged.
     */
    private final List<Exam> mExams = new ArrayList<>();
    private HomeAdapter mAdapter;
    private HomePresenter mPresenter;
    private ExamDao mExamDao;
    private TitleInfoDao mTitleInfoDao;
    /** The row and part waiting for their paper's download. */
    private int mPendingPosition, mPendingPart;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.txtTitle.setText("真题");
        mExamDao = new ExamDao();
        mTitleInfoDao = new TitleInfoDao(requireContext());
        List<Exam> stored = mExamDao.selectAll();
        if (stored != null) mExams.addAll(stored);
        mAdapter = new HomeAdapter(requireContext(), mExams);
        mAdapter.setOnItemClickListener(this);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recycleView.setAdapter(mAdapter);
        mPresenter = new HomePresenter();
        mPresenter.attchView(this);
        // Pull-to-refresh sends the same request as the first load.
        binding.homeSrlSx.setOnRefreshListener(() -> mPresenter.getJpExam("", 274));
        mPresenter.getJpExam("", 274);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rings follow the answers and listening done meanwhile.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getJpExam(ExamBean data) {
        binding.homeSrlSx.setRefreshing(false);
        // A reply without data leaves both the table and the list unchanged.
        if (data.data == null) return;
        // The whole table is cleared first, and the list is then read back from the table rather
        // than from the reply, so it shows exactly what was stored.
        mExamDao.deleteAll();
        for (Exam exam : data.data) mExamDao.insert(exam);
        mExams.clear();
        mExams.addAll(mExamDao.selectAll());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        open(position, -1);
    }

    @Override
    public void onQuesItemClick(View view, int position, Object data) {
        // The adapter must pass a TitleTypeItem here, because the cast fails on any other type.
        open(position, ((TitleTypeItem) data).getPartType());
    }

    private void open(int position, int partType) {
        Exam exam = mExams.get(position);
        // A count above zero means the paper's titles are already stored, so no request is made.
        if (mTitleInfoDao.getCountForExamid(exam.getExamId()) > 0) {
            startTitleList(position, partType);
            return;
        }
        // There is only one pending slot, so a second tap before the reply arrives overwrites it,
        // and the reply opens the row tapped last.
        mPendingPosition = position;
        mPendingPart = partType;
        showLoading("加载中");
        mPresenter.getNTestDetail(exam.getExamId(), exam.getExamName());
    }

    private void startTitleList(int position, int partType) {
        startActivity(new Intent(requireContext(), TitleListActivity.class)
                .putExtra(TitleListActivity.KEY_POSITION, position)
                .putExtra(TitleListActivity.KEY_PART_TYPE, partType)
                .putExtra("EXAM_ID", mExams.get(position).getExamId()));
    }

    /** Stores the paper (replacing older rows of it) and opens the part waiting for it. */
    @Override
    public void getNTestDetail(DetailInfoBean detailInfoBean, int examId) {
        hideLoading();
        // An empty or missing reply deletes nothing, so any older rows of the paper stay as they
        // were.
        if (detailInfoBean == null || detailInfoBean.getItemList() == null || detailInfoBean.getItemList().isEmpty()) {
            toast("暂无试题");
            return;
        }
        AnswerDao answerDao = new AnswerDao(requireContext());
        ExplainDao explainDao = new ExplainDao(requireContext());
        TextDao textDao = new TextDao(requireContext());
        // Deleting this exam's rows in all four tables before inserting keeps a second download
        // from adding duplicates.
        mTitleInfoDao.delete(examId + "");
        answerDao.delete(examId);
        explainDao.delete(examId);
        textDao.delete(examId);
        for (DetailInfoBean.ItemListBean item : detailInfoBean.getItemList()) {
            mTitleInfoDao.insert(item.getTitleInfo());
            answerDao.insert(item.getAnswer());
            explainDao.insert(item.getExplain());
            textDao.insert(item.getTextList());
        }
        // The activity is opened from the pending row and part, not from examId, so it relies on
        // the list still having the same order.
        startTitleList(mPendingPosition, mPendingPart);
    }

    @Override
    public void getAdEntryAllComplete(AdEntryBean adEntryBean) {
    }

    @Override
    public void showLoading(String message) {
        // The swipe-refresh spinner doubles as the loading indicator, and the message is not
        // shown.
        binding.homeSrlSx.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        binding.homeSrlSx.setRefreshing(false);
    }

    @Override
    public void toast(String message) {
        // The spinner is stopped first, so an error reported during loading does not leave it
        // spinning.
        hideLoading();
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view goes away, because the callbacks here use
        // binding and requireContext.
        mPresenter.detachView();
        super.onDestroyView();
    }
}
