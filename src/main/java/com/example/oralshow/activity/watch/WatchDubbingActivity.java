/*
 * Plays a published dubbing taken from the launch Intent and lets the user thumb it up once per
 * activity instance. buildIntent packs the Ranking and the lesson. onCreate reads them back, fills
 * in the author, date, play count and thumbs, and shows a loading view until the video is
 * prepared, then starts playback. Taps on the thumbs area send at most one request at a time. On
 * success the local count goes up and the icon is shown as selected.
 */
package com.example.oralshow.activity.watch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.oralshow.R;
import com.example.oralshow.databinding.OralActivityWatchDubbingBinding;
import com.example.oralshow.entity.Ranking;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.entity.ThumbsResponse;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Plays another user's published dubbing of a lesson, with its author, date, plays and thumbs. */
public class WatchDubbingActivity extends AppCompatActivity implements ThumbAction {
    private static final String RANKING = "ranking";
    private static final String VOA = "voa";
    private static final String USER_ID = "userId";

    private OralActivityWatchDubbingBinding mBinding;
    private Ranking mRanking;
    /**
     * Starts as UN_THUMB each time the activity is created, and only a successful response changes
     * it.
     */
    private int mThumbState = UN_THUMB;
    /**
     * True while a thumbs request is in flight, so repeated taps do not send duplicates. Both
     * callbacks clear it.
     */
    private boolean mThumbPending;

    public static Intent buildIntent(Context context, Ranking ranking, TalkLesson voa, int userId) {
        return new Intent(context, WatchDubbingActivity.class)
                .putExtra(RANKING, ranking).putExtra(VOA, voa).putExtra(USER_ID, userId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = OralActivityWatchDubbingBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // A RANKING extra is required here, since its fields are read right away. The lesson may
        // be missing, which gives an empty title.
        mRanking = (Ranking) getIntent().getSerializableExtra(RANKING);
        TalkLesson voa = (TalkLesson) getIntent().getSerializableExtra(VOA);
        setTitle(voa == null ? "" : voa.getTitle());
        mBinding.layoutCenter.userNameTv.setText(mRanking.userName);
        mBinding.layoutCenter.dateTv.setText(mRanking.createDate);
        mBinding.layoutCenter.playTimesTv.setText("播放 " + mRanking.readCount);
        showThumbs();
        Glide.with(this).load(mRanking.imgSrc).placeholder(R.drawable.loading).into(mBinding.layoutCenter.photoIv);
        mBinding.layoutCenter.thumbLayout.setOnClickListener(v -> doThumbs());
        mBinding.loadingView.getRoot().setVisibility(View.VISIBLE);
        // The prepared listener is set before setVideoPath, so it is in place when preparation
        // begins; it hides the loading view and starts playback.
        mBinding.videoView.setOnPreparedListener(() -> {
            mBinding.loadingView.getRoot().setVisibility(View.GONE);
            mBinding.videoView.start();
        });
        mBinding.videoView.setVideoPath(mRanking.videoUrl);
    }

    /**
     * Redraws the count and the selected state from mRanking and mThumbState. It runs at start and
     * after a successful thumbs request.
     */
    private void showThumbs() {
        mBinding.layoutCenter.thumbNumTv.setText(String.valueOf(mRanking.agreeCount));
        mBinding.layoutCenter.thumbIv.setSelected(mThumbState == THUMB);
    }

    /** One thumbs up per visit: a second tap only says so. */
    private void doThumbs() {
        if (mThumbState == THUMB) {
            Toast.makeText(this, "您已经点过赞了", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mThumbPending) {
            return;
        }
        mThumbPending = true;
        // The request carries the dubbing's id, and its reply comes back through the enqueued
        // Callback.
        HttpRetrofitManager.getInstance().getRetrofitService().doThumbs(UrlConstant.DO_THUMB, 61001, mRanking.id)
                .enqueue(new Callback<ThumbsResponse>() {
                    @Override
                    public void onResponse(Call<ThumbsResponse> call, Response<ThumbsResponse> response) {
                        mThumbPending = false;
                        // Only an HTTP success counts: for example, agreeCount 12 becomes 13 and
                        // the icon turns selected. A non-success reply only clears the pending
                        // flag and shows nothing, so the user can tap again.
                        if (response.isSuccessful()) {
                            mThumbState = THUMB;
                            mRanking.agreeCount++;
                            showThumbs();
                            Toast.makeText(WatchDubbingActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ThumbsResponse> call, Throwable t) {
                        mThumbPending = false;
                        Toast.makeText(WatchDubbingActivity.this, R.string.networkError, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.videoView.pause();
    }
}
