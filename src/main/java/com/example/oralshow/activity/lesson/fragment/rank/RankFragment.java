package com.example.oralshow.activity.lesson.fragment.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.activity.watch.WatchDubbingActivity;
import com.example.oralshow.entity.GetRankingResponse;
import com.example.oralshow.entity.Ranking;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.ThumbsResponse;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.ToastUtilOral;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the dubbing ranking for one lesson in a pull-to-refresh list and lets the user like an
 * entry or open it. The lesson comes in through the fragment arguments from newInstance and is
 * read in onCreate. The list is fetched again on each onResume and on each pull-to-refresh, and
 * only the first page of up to 100 entries is requested. Network results arrive in Retrofit
 * callbacks that toggle the refresh spinner, the empty view and the loading layout.
 */
public class RankFragment extends Fragment {
    private static final String TAG = "RankFragment";
    private static final String VOA = "voa";
    /**
     * Paging is fixed at page 1 with size 100, so entries past the 100th are never requested.
     */
    private static final int PAGE_NUM = 1;
    private static final int PAGE_SIZE = 100;

    private Context mContext;
    SwipeRefreshLayout mRefreshLayout;
    View mLoadingLayout;
    RecyclerView mRecyclerView;
    View mEmptyView;
    TextView mEmptyTextTv;
    ImageView mEmptyImageIv;

    private TalkLesson mTalklesson;
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Posting runs the request later on the view's message queue rather than inside the
            // refresh callback itself.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    getRanking(mTalklesson.getVoaId(), PAGE_NUM, PAGE_SIZE);
                }
            });
        }
    };

    RankingAdapter mAdapter;

    RankingAdapter.RankingCallback callback = new RankingAdapter.RankingCallback() {
        @Override
        public void onClickThumbs(int position) {
            doAgree(position);
        }

        @Override
        public void onClickLayout(Ranking ranking, int position) {
            ((LessonPlayActivity) getActivity()).stopPlaying();
            Intent intent = WatchDubbingActivity.buildIntent(getContext(), ranking, mTalklesson,ranking.userId);
            startActivity(intent);
        }
    };

    public static RankFragment newInstance(TalkLesson voa) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putSerializable(VOA, voa);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps in a new lesson and empties the list but starts no request; new rankings arrive on the
     * next onResume or pull-to-refresh. The lesson is left unchanged when the fragment has no
     * arguments.
     */
    public void refreshData(TalkLesson voa) {
        if (getArguments() != null) {
            getArguments().putSerializable(VOA, voa);
            mTalklesson = (TalkLesson) getArguments().getSerializable(VOA);
        }
        if (mAdapter != null)
        mAdapter.clearData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTalklesson = (TalkLesson) getArguments().getSerializable(VOA);
        }
        // The adapter is created here, before the views exist, so refreshData can clear it even
        // when no view has been built.
        mAdapter = new RankingAdapter();
        // Kept for the showToast helpers, which use it instead of asking for the context again.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.oral_fragment_rank_talk, container, false);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        mLoadingLayout = rootView.findViewById(R.id.loading_layout);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        mEmptyView = rootView.findViewById(R.id.empty_view);
        mEmptyTextTv = (TextView) rootView.findViewById(R.id.empty_text);
        mEmptyImageIv = (ImageView) rootView.findViewById(R.id.empty_image);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter.setRankingCallback(callback);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);//提高性能
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a lesson there is no id to query, so the list stays as it is.
        if (mTalklesson != null) {

            getRanking(mTalklesson.getVoaId(), PAGE_NUM, PAGE_SIZE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取配音排行列表
     */
    private void getRanking(String lessonId, int pn, int page_SIZE) {
        HttpRetrofitManager.getInstance().getRetrofitService().getThumbRanking(
                UrlConstant.GET_TALKING_RANKING,
                "android",
                "json",
                "60001",
                lessonId,
                pn,
                page_SIZE,
                2,
                "biaori",
                "3").enqueue(new Callback<GetRankingResponse>() {
            @Override
            public void onResponse(Call<GetRankingResponse> call, Response<GetRankingResponse> response) {
                // The spinner is stopped first, whatever the outcome, so a pull-to-refresh always
                // ends.
                mRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // An empty or missing list only shows the empty view. The refresh layout's
                    // visibility and the adapter's old rows are left unchanged.
                    if (response.body().data != null && response.body().data.size() > 0) {
                        List<Ranking> rankings = response.body().data;
                        mAdapter.setRankingList(rankings);
                        mRefreshLayout.setVisibility(View.VISIBLE);
                        mEmptyView.setVisibility(View.GONE);
                    } else {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                    // The loading layout is hidden only for a successful HTTP response. An error
                    // status leaves it showing and gives no toast.
                    dismissLoadingLayout();
                }
            }

            @Override
            public void onFailure(Call<GetRankingResponse> call, Throwable t) {
                mRefreshLayout.setRefreshing(false);
                ToastUtilOral.shortToast(OralApplication.getContext(), OralApplication.getContext().getString(R.string.networkError));
                LogUtilOral.d("ddd");

            }
        });
    }

    /**
     * 给配音点赞
     */
    private void doAgree(int titok_id) {
        // The int given here is sent as the request's last argument. The thumbs callback passes
        // the clicked row's position.
        HttpRetrofitManager.getInstance().getRetrofitService().doThumbs(
                UrlConstant.DO_THUMB,
                61001,
                titok_id).enqueue(new Callback<ThumbsResponse>() {
            @Override
            public void onResponse(Call<ThumbsResponse> call, Response<ThumbsResponse> response) {
                // Success is judged on the HTTP status alone, and the list is not reloaded, so any
                // like count shown does not change.
                if (response.isSuccessful()) {
                    showToast("点赞成功");
                }
            }

            @Override
            public void onFailure(Call<ThumbsResponse> call, Throwable t) {
                showToast(OralApplication.getContext().getString(R.string.networkError));
                LogUtilOral.d("ddd");
            }
        });
    }

    /**
     * Unlike the network path, this calls notifyDataSetChanged itself after handing over the list.
     */
    public void showRankings(List<Ranking> list) {
        mEmptyView.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mAdapter.setRankingList(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the whole refresh layout, so pull-to-refresh cannot be used until showRankings makes
     * it visible again.
     */
    public void showEmptyRankings() {
        mEmptyView.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }


    public void showToast(int resId) {
        ToastUtilOral.shortToast(mContext, mContext.getString(resId));
    }

    public void showToast(String text) {
        ToastUtilOral.shortToast(mContext, text);
    }


    /**
     * Also sets the empty view's image and prompt, so they are ready if the request then finds no
     * rankings.
     */
    public void showLoadingLayout() {
        mEmptyImageIv.setImageResource(R.drawable.empty_comment_data);
        mEmptyTextTv.setText("您还没有配音,\n赶紧去配音和 \n好友PK吧~");
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingLayout() {
        mLoadingLayout.setVisibility(View.GONE);
    }

    /**
     * Stops only the pull-to-refresh spinner and leaves the list, empty view and loading layout
     * unchanged.
     */
    public void dismissRefreshingView() {
        mRefreshLayout.setRefreshing(false);
    }

}
