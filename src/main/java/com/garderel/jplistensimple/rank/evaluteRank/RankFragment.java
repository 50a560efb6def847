/*
 * Shows a paged ranking list of SpeakRank entries for one topic, with pull-to-refresh, endless
 * loading and a login prompt when no user is logged in. The factory arguments carry a topic id and
 * an optional score; onCreate parses them, and the score picks the lesson source sent with each
 * request. RankPresenter is attached in onViewCreated and detached in onDestroyView, and it calls
 * back through RankMvpView to toggle the spinner, empty view and endless state and to hand pages
 * to RankingAdapter. The first page reloads from onResume, the swipe listener and switchData, and
 * further pages load when the list reaches its end.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.iyuba.widget.recycler.EndlessListRecyclerView;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankFragment extends Fragment implements RankMvpView {
    private static final String TAG = "RankFragment";
    /**
     * Entries requested per page, used both for the first page and for each following page.
     */
    private static final int PAGE_SIZE = 20;
    SwipeRefreshLayout mSwipeContainer;
    RelativeLayout mNoDataContainer;
    EndlessListRecyclerView mRankingRecyclerView;
    RelativeLayout relative_login;
    TextView login_btn;
    /**
     * Presenter and adapter are created in onCreate, not with the view, so the same instances are
     * reused if the view is recreated.
     */
    RankPresenter mPresenter;
    RankingAdapter mAdapter;

    /**
     * Lesson source sent with every request; it is set only in onViewCreated or switchData, so it
     * is null before the view has been created.
     */
    private String topic;
    /**
     * Stays 0 when the fragment was made without arguments, as with newInstance().
     */
    private int topicId;
    private int score = 0;          //由参数SCORE传入，没有则为0
    private Context mContext;

    /**
     * Without arguments, topicId stays 0 and the topic falls back to the default lesson source.
     */
    public static RankFragment newInstance() {
        return new RankFragment();
    }

    /**
     * The id is stored as a string and later read with Integer.parseInt, so it must be a decimal
     * integer; a null or non-numeric value makes onCreate throw NumberFormatException.
     */
    public static RankFragment newInstance(String topicId) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("TOPICID",topicId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a score string; a parsed non-zero score selects the lesson source through
     * CommonUtils.getLessonSource instead of the default.
     */
    public static RankFragment newInstanceForScore(String topicId,String score) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString("TOPICID",topicId);
        args.putString("SCORE",score);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = new RankingAdapter();
        mPresenter = new RankPresenter();
        // When arguments exist, TOPICID is required, while SCORE is optional and leaves score at 0
        // when absent.
        if(getArguments() != null){
            topicId =Integer.parseInt(getArguments().getString("TOPICID"));
            if(getArguments().getString("SCORE") != null){
                score =Integer.parseInt(getArguments().getString("SCORE"));
            }
        }
    }

    /**
     * Binds the view fields from fragment_rank; these must be set before any listener or presenter
     * callback uses them.
     */
    private void initView(View view){
        mSwipeContainer  = view.findViewById(R.id.swipe_refresh_container);
        mNoDataContainer = view.findViewById(R.id.relative_container);
        mRankingRecyclerView = view.findViewById(R.id.recycler);
        relative_login = view.findViewById(R.id.relative_login);
        login_btn = view.findViewById(R.id.login_btn);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rank, container, false);
        initView(view);
        mContext = getContext();
        // The button only posts a LoginEventbus event on the default bus; whichever subscriber
        // receives it handles the login.
        login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached here and detached in onDestroyView, so presenter callbacks reach the view only
        // while it exists.
        mPresenter.attachView(this);
        mSwipeContainer.setOnRefreshListener(mRefreshListener);
        mSwipeContainer.setColorSchemeResources(R.color.blue, R.color.purple,
                R.color.orange, R.color.red);
        // Endless loading starts off; the presenter enables it only after a refresh returns a
        // non-empty page.
        mRankingRecyclerView.setEndless(false);
        mRankingRecyclerView.setAdapter(mAdapter);
        mRankingRecyclerView.setOnEndlessListener(mEndlessListener);

        // Score 0, meaning none was passed, gives "biaori"; any other value, such as a parsed
        // SCORE of 2, is mapped through CommonUtils.getLessonSource.
        if(score != 0){
            topic = CommonUtils.getLessonSource(score);
        }else {
            topic = "biaori";        //没有分数时使用默认课程
        }
        mAdapter.setRankVoaId(topicId);
        mAdapter.setmTopic(topic);
    }

    /**
     * Repeats the argument parsing of onCreate and the topic choice of onViewCreated, then reloads
     * the first page for a logged-in user. score is not reset when SCORE is missing, so an earlier
     * non-zero score still picks the topic.
     */
    public void switchData(){
        if(getArguments() != null){
            topicId =Integer.parseInt(getArguments().getString("TOPICID"));
            if(getArguments().getString("SCORE") != null){
                score =Integer.parseInt(getArguments().getString("SCORE"));
            }
        }

        if(score != 0){
            topic = CommonUtils.getLessonSource(score);
        }else {
            topic = "biaori";        //没有分数时使用默认课程
        }
        // Null checks let this run before the views exist: with no adapter or no login container,
        // the fields are updated but no request is made.
        if(mAdapter != null){
            mAdapter.setRankVoaId(topicId);
            mAdapter.setmTopic(topic);
        }
        if(relative_login != null){
            if(AccountManager.newInstance().isLogin()){
                relative_login.setVisibility(View.GONE);
                int userId = AccountManager.newInstance().getUserId();
                // The current endless flag is passed along so that a failed refresh can restore
                // it.
                boolean oldState = mRankingRecyclerView.getEndless();
                mPresenter.refresh(userId, topicId, PAGE_SIZE,topic, oldState);
            }else {
                relative_login.setVisibility(View.VISIBLE);
                setSwipeRefreshing(false);
            }
        }
    }

    /**
     * Reloads the first page on every resume and checks login each time, so the prompt and the
     * list follow the current account state.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("rank","onResume");
        if(AccountManager.newInstance().isLogin()){
            relative_login.setVisibility(View.GONE);
            int userId = AccountManager.newInstance().getUserId();
            boolean oldState = mRankingRecyclerView.getEndless();
            mPresenter.refresh(userId, topicId, PAGE_SIZE,topic, oldState);
        }else {
            relative_login.setVisibility(View.VISIBLE);
            // No request is made while logged out; any running spinner is stopped and the login
            // prompt stays visible.
            setSwipeRefreshing(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaching also disposes the running request in RankPresenter.detachView, so no callback
        // arrives after the views are gone.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showToast(getContext(), message);

    }

    @Override
    public void setSwipeRefreshing(boolean refreshing) {
        mSwipeContainer.setRefreshing(refreshing);
    }

    @Override
    public void setNoDataVisible(boolean visible) {
        mNoDataContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerVisible(boolean visible) {
        mRankingRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecyclerEndless(boolean endless) {
        mRankingRecyclerView.setEndless(endless);
    }

    @Override
    public void onLatestLoaded(List<SpeakRank> data,SpeakRank myRank ) {
        // Replaces the adapter's contents and passes the user's own entry separately from the
        // page.
        mAdapter.setData(data,myRank);
    }

    @Override
    public void onMoreLoaded(List<SpeakRank> data) {
        // Appends a further page after the entries already shown.
        mAdapter.addData(data);
    }

    /**
     * Pull-to-refresh follows the same login check and first-page reload as onResume.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh() {
            if(AccountManager.newInstance().isLogin()){
                relative_login.setVisibility(View.GONE);
                int userId = AccountManager.newInstance().getUserId();
                boolean oldState = mRankingRecyclerView.getEndless();
                mPresenter.refresh(userId, topicId, PAGE_SIZE,topic, oldState);
            }else {
                relative_login.setVisibility(View.VISIBLE);
                setSwipeRefreshing(false);
            }
        }
    };

    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView
            .OnEndlessListener() {
        @Override
        public void onEndless() {
            if(AccountManager.newInstance().isLogin()){
                relative_login.setVisibility(View.GONE);
                int userId = AccountManager.newInstance().getUserId();
                // The adapter's last rank is sent as the offset of the next page, so the request
                // continues after the entries already shown.
                int lastRank = mAdapter.getLastRank();
                mPresenter.loadMore(userId, topicId, lastRank, PAGE_SIZE,topic);
            }else {
                relative_login.setVisibility(View.VISIBLE);
                setSwipeRefreshing(false);
            }
        }
    };
}
