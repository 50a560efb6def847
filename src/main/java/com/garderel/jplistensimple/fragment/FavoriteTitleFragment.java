/*
 * Shows the titles returned by the title DAO's collected-title query in a vertical list, opens the
 * question screen for a tapped title, and on long press asks for confirmation before calling the
 * DAO's collect method and removing the row. onViewCreated wires everything: it builds the four
 * DAOs and one reusable dialog, loads the list once, and registers click and long-click listeners
 * that pass the row position to jumpTestActivity and showDeleteDialog. The same mTitleList object
 * goes to the adapter and, on a tap, to the application singleton, so both read the list loaded
 * here.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.TitleQuestionActivity;
import com.garderel.jplistensimple.adapter.FavoriteTitleAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.view.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FavoriteTitleFragment extends Fragment {

    RecyclerView recyclerView;
    TextView txtHint;
    SmartRefreshLayout refreshLayout;
    private Context mContext;
    private FavoriteTitleAdapter mAdapter;
    /**
     * Loaded once in onViewCreated; the positions from the adapter callbacks index into this list.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleList;
    /**
     * Created once per view and reused for every long press; its content view is replaced each
     * time the dialog opens.
     */
    private CustomDialog mAlertDialog;
    private TextDao mTextDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;



    private void initView(View v){
        recyclerView = v.findViewById(R.id.recyclerView);
        txtHint = v.findViewById(R.id.txt_empty_hint);
        refreshLayout = v.findViewById(R.id.refresh_view);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_favorite_title, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mContext = getContext();
        mTitleInfoDao = new TitleInfoDao(mContext);
        mTextDao = new TextDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mExplainDao = new ExplainDao(mContext);
        mAlertDialog = new CustomDialog(mContext, R.style.dialog_style);
        mTitleList = mTitleInfoDao.queryCollectTitleInfo();
        mAdapter = new FavoriteTitleAdapter(mContext, mTitleList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Only the initial load decides this: an empty result hides the refresh layout and shows
        // the hint text in place of an empty list.
        if (mTitleList.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            txtHint.setVisibility(View.VISIBLE);
        }
        mAdapter.setOnItemClickListener(new FavoriteTitleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View view, final int position) {
                jumpTestActivity(position);
            }
        });
        mAdapter.setOnItemLongClickListener(new FavoriteTitleAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClickListener(View view, final int position) {
                showDeleteDialog(position);
            }
        });
    }

    /**
     * Stores the full title list and the selected title's text, answer and explanation rows in the
     * application singleton before starting the activity, so they are already set when it starts;
     * only the position travels in the intent.
     */
    private void jumpTestActivity(final int position) {
        // The title number, not the list position, is the key for the three per-title queries
        // below.
        int titleNum = mTitleList.get(position).getTitleNum();
        MyApplication.getInstance().setTitleInfoList(mTitleList);
        MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(titleNum));
        MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(titleNum));
        MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(titleNum));
        Intent intent = new Intent();
        intent.setClass(mContext, TitleQuestionActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void showDeleteDialog(final int position) {
        // With a null parent the inflated layout gets no root layout params; the dialog takes it
        // as its content view.
        View relativeLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_custom, null);
        mAlertDialog.setContentView(relativeLayout);
        // The dialog is shown first and its window width is overridden afterwards, so the width
        // below applies to the displayed window.
        mAlertDialog.show();
        //获得窗口宽度
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = mAlertDialog.getWindow().getAttributes();
        //设置自定义的布局窗口
        p.width = (int) (d.getWidth() * 0.8);
        mAlertDialog.getWindow().setAttributes(p);
        Button bntNo = relativeLayout.findViewById(R.id.btn_dialog_no);
        Button bntYes = relativeLayout.findViewById(R.id.btn_dialog_yes);
        bntNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mAlertDialog.dismiss();
            }
        });
        bntYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the dialog opens, and the title number is read
                // before removeItem, so it still refers to the long-pressed row.
                mTitleInfoDao.collect(mTitleList.get(position).getTitleNum(), true);
                mAdapter.removeItem(position);
                mAlertDialog.dismiss();
            }
        });
    }
}
