/*
 * Shows the question titles of one exam part in a vertical list and opens the question screen for
 * a tapped title. onCreate reads the exam id, part type and position from the intent extras, loads
 * the titles through TitleInfoDao and binds them to TitleListAdapter1, which reports taps back to
 * this activity. A tap stores the title list and that title's texts, answers and explanation in
 * the MyApplication instance before starting TitleQuestionActivity. While the screen lives it is
 * registered on the default EventBus: answer events are forwarded as HomeRatioEvent, and
 * TongjiChangeEvent reloads the list in place.
 */
package com.garderel.jplistensimple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.TitleListAdapter1;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.event.AnswerEvent;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.TongjiChangeEvent;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TitleListActivity extends BaseActivity implements TitleListAdapter1.OnRecyclerViewItemClickListener {
    public static final String KEY_PART_TYPE = "PART_TYPE";
    public static final String KEY_POSITION = "position";
    private List<PackageInfoBean.DataBean> mList = new ArrayList<>();
    /**
     * The adapter is built on this list object, so later refreshes must clear and refill it rather
     * than assign a new list.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleTypelist = new ArrayList<>();
    private TitleListAdapter1 titleListAdapter1;
    private TextDao mTextDao;
    private TitleInfoDao mTitleInfoDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    /**
     * Stays -1 when no extras arrive, and is passed as is to both title queries.
     */
    private int partType = -1;
    private int exam_id;
    private int mPosition;
    RecyclerView recyclerView;

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.expandListView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        initView();

        // Paired with unregister in onDestroy; both onEvent handlers run on the main thread.
        EventBus.getDefault().register(this);
        setBackListener();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPosition = extras.getInt(TitleListActivity.KEY_POSITION, 0);
            partType = extras.getInt(TitleListActivity.KEY_PART_TYPE, -1);
            exam_id = extras.getInt("EXAM_ID", 0);
        }
        mTextDao = new TextDao(MyApplication.getInstance());
        mTitleInfoDao = new TitleInfoDao(MyApplication.getInstance());
        mAnswerDao = new AnswerDao(MyApplication.getInstance());
        mExplainDao = new ExplainDao(MyApplication.getInstance());
        // If the query throws, the empty initial list is kept and the screen shows the plain list
        // title.
        try {
            mTitleTypelist = mTitleInfoDao.queryTitleInfoForType(exam_id + "", partType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleListAdapter1 = new TitleListAdapter1(MyApplication.getInstance(), mTitleTypelist);
        titleListAdapter1.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getInstance(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(titleListAdapter1);
        if (mTitleTypelist.size() > 0) {
            // The first title's leading word becomes the prefix, e.g. "N2 第一回" splits into two
            // parts and gives "N2试题列表"; with a single part the title is left unchanged.
            String[] splite = mTitleTypelist.get(0).getTitleName().split("\\s+");
            if (splite.length >= 2) {
                mTitle.setText(splite[0] + "试题列表");
            }
        } else {
            mTitle.setText("试题列表");
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnswerEvent event) {
        // mPosition comes from the extras and defaults to 0.
        EventBus.getDefault().post(new HomeRatioEvent(mPosition));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TongjiChangeEvent event) {
        mTitleTypelist.clear();
        mTitleTypelist.addAll(mTitleInfoDao.queryTitleInfo(exam_id + "", partType));
        titleListAdapter1.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // The detail data goes through the MyApplication instance, so it is set before
        // startActivity; the intent carries only the tapped index and the exam id.
        int titleNum = mTitleTypelist.get(position).getTitleNum();
        MyApplication.getInstance().setTitleInfoList(mTitleTypelist);
        MyApplication.getInstance().setTextList(mTextDao.queryByTitleNum(titleNum));
        MyApplication.getInstance().setAnwserList(mAnswerDao.queryByTitleNum(titleNum));
        DetailInfoBean.ItemListBean.ExplainBean explain = mExplainDao.queryByTitleNum(titleNum);
        MyApplication.getInstance().setExplain(explain);

        Intent intent = new Intent(this, TitleQuestionActivity.class);
        intent.putExtra("position_title", position);
        intent.putExtra("EXAM_ID", exam_id);
        startActivity(intent);
    }


}
