/*
 * Builds the answer-review list from the title list held by MyApplication, starting at the
 * position passed in the intent. For each title from there on, its stored answers are read from
 * AnswerDao and sorted. Each answer becomes one row with the title, the correct and user answers,
 * the option text and an explanation from ExplainDao. The rows are handed to ShowAnswerAdapter in
 * a vertical RecyclerView.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.ShowAnswerAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.ShowAnswerBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowAnswerActivity extends BaseActivity {

  private TextDao mTextDao;
  private AnswerDao mAnswerDao;
  private ExplainDao mExplainDao;
  private List<ShowAnswerBean> answerList = new ArrayList<>();
  private ShowAnswerAdapter mAdapter;
  private int mPosition;
  public static final String POSITION = "position";

  private Context mContext;

  RecyclerView recyclerView;

  private void initView() {
    recyclerView = findViewById(R.id.recycleView);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_answer);
    initView();
    // Must be set before initData(), whose DAOs are built from it.
    mContext = ShowAnswerActivity.this;
    mTitle.setText("答案解析");
    setBackListener();
    mPosition = getIntent().getIntExtra(POSITION, 0);
    // Runs before the adapter is created, so answerList is already filled when it is bound.
    initData();
    mAdapter = new ShowAnswerAdapter(mContext, answerList);
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(mAdapter);
  }

  private void initData() {
    mTextDao = new TextDao(mContext);
    mAnswerDao = new AnswerDao(mContext);
    mExplainDao = new ExplainDao(mContext);

    List<DetailInfoBean.ItemListBean.TitleInfoBean> list = MyApplication.getInstance().getTitleInfoList();
    // Starts at mPosition, which defaults to 0: with five titles and position 2, titles 2, 3 and 4
    // are shown; a position at or past the end yields an empty list.
    for (int i = mPosition; i < list.size(); i++) {
      List<DetailInfoBean.ItemListBean.AnswerBean> answerBeans = mAnswerDao.queryByTitleNum(list.get(i).getTitleNum());
      // Sorted by the AnswerBean's own ordering before rows are built.
      Collections.sort(answerBeans);
      for (int j = 0; j < answerBeans.size(); j++) {
        ShowAnswerBean answerBean = new ShowAnswerBean();
        answerBean.setTitle(list.get(i).getTitleName());
        answerBean.setAnswer(answerBeans.get(j).getAnswer());
        answerBean.setMyAnswer(answerBeans.get(j).getUserAnswer());
        answerBean.setQuestionOption(answerBeans.get(j).getAnswerText());
        // Looked up for each answer although it depends only on the title, so every row of one
        // title gets the same explanation, or "暂无解析" when none is stored.
        DetailInfoBean.ItemListBean.ExplainBean explainBean = mExplainDao.queryByTitleNum(list.get(i).getTitleNum());
        if (explainBean != null) {
          answerBean.setExplain(explainBean.getExplains());
        } else {
          answerBean.setExplain("暂无解析");
        }
        answerList.add(answerBean);
      }
    }

  }
}
