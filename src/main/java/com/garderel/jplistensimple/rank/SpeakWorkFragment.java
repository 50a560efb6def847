/*
 * Shows one user's speaking works in a pull-to-refresh list. newInstance takes a Bundle built by
 * buildArguments, and onCreate reads it back into fields and creates the Player, WorkAdapter and
 * SpeakWorkPresenter. onViewCreated attaches the presenter, hands the adapter its permission,
 * share and player hooks, then requests the works; each pull-to-refresh repeats the same request.
 * Share taps pass through SpeakWorkFragmentPermissionsDispatcher before the view holder is told
 * that permission was granted, and earned share credit is reported through the presenter.
 */
package com.garderel.jplistensimple.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.iyuba.play.Player;
import com.iyuba.widget.recycler.ListRecyclerView;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.List;

import timber.log.Timber;

/**
 * memo : 口语排名详情界面
 */
public class SpeakWorkFragment extends Fragment implements SpeakWorkMvpView {

    private static final String TAG = "SpeakWorkFragment";

    /**
     * Argument keys written by buildArguments and read in onCreate; both sides must use the same
     * constants.
     */
    public static final String UID_KEY = "uid_key";
    public static final String UNAME_KEY = "uname_key";
    public static final String TYPE_KEY = "type_key";
    public static final String TOPICID_KEY = "topic_id_key";
    public static final String TOPIC_KEY = "topic_key";
    public static final String TYPE_IMAGEURL = "type_imageurl";

    SwipeRefreshLayout mContainer;
    ListRecyclerView mWorksRecyclerView;

    private int mUserid;
    private String mUsername;
    private String mShuoShuoType;
    private String mImgUrl;
    private String mTopic;
    private int mTopicId;

    /**
     * One player, handed to the adapter. It is created in onCreate and released in onDestroy, so
     * it outlives any recreation of the view.
     */
    Player mPlayer;

    /**
     * memo : 建构参数对象
     */
    public static Bundle buildArguments(int uid , String uname, int topicId , String type,String imageurl,String topic) {
        // Any value left out reads back in onCreate as 0 for the ints or null for the strings, so
        // callers should pass every value.
        Bundle args = new Bundle();
        args.putInt(UID_KEY, uid);
        args.putString(UNAME_KEY, uname);
        args.putInt(TOPICID_KEY,topicId);
        args.putString(TYPE_KEY, type);
        args.putString(TYPE_IMAGEURL, imageurl);
        args.putString(TOPIC_KEY, topic);
        return args;
    }

    /**
     * memo : 获取碎片对象
     */
    public static SpeakWorkFragment newInstance(Bundle args) {
        // Arguments set here are kept by the framework and are available again if the system
        // recreates the fragment.
        SpeakWorkFragment fragment = new SpeakWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * memo : 初始化View
     */
    private void initVIew(View view) {
        mContainer = view.findViewById(R.id.swipe_refresh_container);
        mWorksRecyclerView = view.findViewById(R.id.recycler);
    }

    /**
     * Both are created in onCreate, before onViewCreated wires and uses them.
     */
    WorkAdapter mAdapter;
    SpeakWorkPresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //memo : 初始化播放器
        mPlayer = new Player();
        //memo : 初始化适配器
        mAdapter = new WorkAdapter(getContext());
        //memo : 获取参数
        mUserid = getArguments().getInt(UID_KEY);
        // Requires arguments set through newInstance. All six values are read once here and reused
        // by every load and refresh.
        mUsername = getArguments().getString(UNAME_KEY);
        mTopicId = getArguments().getInt(TOPICID_KEY);
        mShuoShuoType = getArguments().getString(TYPE_KEY);
        mImgUrl = getArguments().getString(TYPE_IMAGEURL);
        mTopic = getArguments().getString(TOPIC_KEY);
        mPresenter = new SpeakWorkPresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank_detail, container, false);
        initVIew(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach before the first load so its results can reach this view; onDestroyView detaches
        // it again.
        mPresenter.attachView(this);
        //memo : 设置适配器
        mAdapter.setPermissionRequester(mPermissionRequester);
        mAdapter.setShareReporter(mShareReporter);
        mAdapter.setPlayer(mPlayer);
        //memo : 设置刷新
        mContainer.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Pull-to-refresh reloads the full list with the same arguments as the first load.
        mContainer.setOnRefreshListener(mRefreshListener);
        //memo : 设置列表
        mWorksRecyclerView.setAdapter(mAdapter);
        // First load; setSwipeContainer lets the presenter show and hide the refresh spinner.
        mPresenter.getUserWorks(mUserid, mUsername, mTopicId, mShuoShuoType, mImgUrl, mTopic);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detach before the views are destroyed so presenter callbacks stop reaching views that
        // are going away.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The player is released in onDestroy, not onDestroyView, because it was created in
        // onCreate.
        super.onDestroy();
        //memo : 释放播放器
        mPlayer.stopAndRelease();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required: without it, a share waiting on the system dialog is never
        // continued or refused.
        SpeakWorkFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    //memo : 准备授权获取账号
    private WorkAdapter.PermissionRequester mPermissionRequester = new WorkAdapter.PermissionRequester() {

        @Override
        public void requestShare(WorkAdapter.WorkViewHolder holder) {
            // If both permissions are already held the share proceeds at once; otherwise the
            // system dialog is shown and the holder waits in the dispatcher.
            SpeakWorkFragmentPermissionsDispatcher.requestShareWithPermissionCheck(SpeakWorkFragment.this, holder);
        }
    };

    /**
     * Package-private so the dispatcher can call it once permissions are held; the holder then
     * carries on with its share.
     */
    void requestShare(WorkAdapter.WorkViewHolder holder) {
        holder.onSharePermissionGranted();
    }

    public void requestShareDenied() {
        ToastUtil.showToast(getContext(), "申请权限失败,无法分享!");
    }


    //memo : 准备上报分享积分
    private WorkAdapter.ShareReporter mShareReporter = new WorkAdapter.ShareReporter() {
        @Override
        public void report(int creditChange, int creditToTal, int uid) {
            // Credit from a share is sent to the presenter, which answers through
            // onShareCreditAdded.
            mPresenter.addCredit(creditChange, creditToTal, uid);
        }
    };

    //memo : 准备下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.getUserWorks(mUserid, mUsername, mTopicId, mShuoShuoType, mImgUrl, mTopic);
        }
    };

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void setSwipeContainer(boolean refresh) {
        mContainer.setRefreshing(refresh);
    }

    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> works) {
        mAdapter.setData(works);
    }

    @Override
    public void onShareCreditAdded(int creditChange, int creditToTal) {
        Timber.i("credit change : %s total : %s", creditChange, creditToTal);
        // Both values must be positive for the detailed message. For example, a change of 5 and a
        // total of 120 produce a message naming 5 and 120, while a change of 0 produces only the
        // plain success toast.
        if (creditChange > 0 && creditToTal > 0) {
            StringBuilder builder = new StringBuilder();
            String message = builder.append("分享成功，增加了")
                    .append(creditChange)
                    .append("积分，共有")
                    .append(creditToTal)
                    .append("积分").toString();
            ToastUtil.showToast(getContext(), message);
        } else {
            ToastUtil.showToast(getContext(), "分享成功");
        }
    }
}
