/*
 * RecyclerView adapter that shows a user's speaking works, with voice playback, votes and sharing.
 * One Player is shared by every row, and the adapter-level mPlayingWork records which work that
 * player is playing. Each WorkViewHolder owns a HolderPresenter for voting and acts as its view.
 * Sharing goes through the PermissionRequester, which later calls onSharePermissionGranted on the
 * holder. After a share completes, the ShareReporter is told the user, the voaId and a platform
 * code. setPlayer must be called before any row is bound or tapped, because binding and playback
 * call the player directly.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.iyuba.play.OnStateChangeListener;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.ShareDialog;
import com.lid.lib.LabelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {
    private PermissionRequester mPermissionRequester;
    private ShareReporter mReporter;
    private List<SpeakRankWork> mWorks = new ArrayList<>();
    private Context mContext;
    private Player mPlayer;
    /**
     * Shared by all holders so that only one work plays at a time. A holder's state listener sets
     * it back to null when playback stops.
     */
    private SpeakRankWork mPlayingWork;


    public WorkAdapter(Context context) {
        mContext = context;
    }

    public void setPlayer(Player mPlayer) {
        this.mPlayer = mPlayer;
    }

    public void setPermissionRequester(PermissionRequester mPermissionRequester) {
        this.mPermissionRequester = mPermissionRequester;
    }

    public void setShareReporter(ShareReporter mReporter) {
        this.mReporter = mReporter;
    }

    /**
     * Keeps the caller's list itself, with no copy, and redraws every row.
     */
    public void setData(List<SpeakRankWork> works) {
        mWorks = works;
        notifyDataSetChanged();
    }

    @Override
    public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_read_rank_work, parent, false));
    }

    @Override
    public void onBindViewHolder(final WorkViewHolder holder, final int position) {
        holder.setItem(mWorks.get(position));
    }


    @Override
    public int getItemCount() {
        // setData may store null, so the count falls back to zero instead of throwing.
        return null == mWorks ? 0 : mWorks.size();
    }

    /**
     * Records the work before starting playback so the listener can tell whether the row it
     * belongs to still shows that work. Replacing the listener means only the last holder to start
     * playback gets state changes.
     */
    private void playAudioComment(final SpeakRankWork work, OnStateChangeListener listener) {
        mPlayingWork = work;
        mPlayer.setOnStateChangeListener(listener);
        mPlayer.startToPlay(mPlayingWork.getShuoShuoUrl());
    }

    /**
     * Acts as the view for its own HolderPresenter. Because RecyclerView recycles holders, mWork
     * can change while playback or a vote request started for an earlier work is still running.
     */
    class WorkViewHolder extends RecyclerView.ViewHolder implements HolderMvpView {
        /**
         * Label background colours, read once per holder: one for synthesised works (shuoshuoType
         * 4) and one for read sentences.
         */
        int read_corner_stub, broadcast_corner_stub;
        CircleImageView image_user_head;
        ImageView image_upvote, image_downvote, image_body, image_share;
        TextView text_read_sentence, text_time, text_username, text_upvote_count, text_downvote_count, text_score;
        SpeakRankWork mWork;

        LabelTextView text_label_stub;

        HolderPresenter mPresenter;

        public WorkViewHolder(View itemView) {
            super(itemView);
            read_corner_stub = itemView.getResources().getColor(R.color.read_corner_stub);
            broadcast_corner_stub = itemView.getResources().getColor(R.color.broadcast_corner_stub);
            image_body = (ImageView) itemView.findViewById(R.id.image_body);
            text_label_stub = (LabelTextView) itemView.findViewById(R.id.text_label_stub);
            text_read_sentence = (TextView) itemView.findViewById(R.id.text_read_sentence);
            text_score = (TextView) itemView.findViewById(R.id.text_score);
            image_user_head = (CircleImageView) itemView.findViewById(R.id.image_user_head);
            text_time = (TextView) itemView.findViewById(R.id.text_time);
            text_username = (TextView) itemView.findViewById(R.id.text_username);
            text_upvote_count = (TextView) itemView.findViewById(R.id.text_upvote_count);
            text_downvote_count = (TextView) itemView.findViewById(R.id.text_downvote_count);
            image_share = (ImageView) itemView.findViewById(R.id.image_share);
            image_upvote = (ImageView) itemView.findViewById(R.id.image_upvote);
            image_downvote = (ImageView) itemView.findViewById(R.id.image_downvote);

            // Each holder gets its own presenter, attached at creation and never detached here, so
            // vote results come back to this holder.
            mPresenter = new HolderPresenter();
            mPresenter.attachView(this);

            image_body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickPlayVoiceComment();
                }
            });
            image_upvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickUpvote();
                }
            });
            image_downvote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickDownvote();
                }
            });
            image_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickShare();
                }
            });
        }

        /**
         * There are three cases. If nothing is playing, this work starts. If another work is
         * playing, it is stopped when its flag says it is playing, and this work starts. If the
         * same work is tapped again, nothing happens.
         */
        void clickPlayVoiceComment() {
            if (null == mPlayingWork) {
                playAudioComment(mWork, mListener);
                return;
            }
            if (mPlayingWork != mWork) {
                if (mPlayingWork.isAudioCommentPlaying) {
                    mPlayer.stopPlay();
                }
                playAudioComment(mWork, mListener);
            }
        }

        /**
         * isThumbUpByMe is fixed to false here, so every tap by a logged-in user goes to the
         * presenter. Logged-out users get a login event instead.
         */
        void clickUpvote() {
            if (AccountManager.newInstance().isLogin()) {
                int myUid = AccountManager.newInstance().getUserId();
                String uidStr = String.valueOf(mWork.id);
                //  检测该用户是否已经点过赞了
                boolean isThumbUpByMe = false;
                Timber.i("点没点过 : %s", isThumbUpByMe);
                if (!isThumbUpByMe) {
                    mPresenter.upvote(mWork, myUid);
                }
            } else {
                goToLogin(itemView.getContext());
            }
        }

        /**
         * A logged-in tap only shows the toast and sends no request. A logged-out tap asks for
         * login.
         */
        void clickDownvote() {
            if (AccountManager.newInstance().isLogin()) {
                int myUid = AccountManager.newInstance().getUserId();

                String uidStr = String.valueOf(mWork.id);
                showMessage("您已经评论过该条了...");
            } else {
                goToLogin(itemView.getContext());
            }
        }

        /**
         * Without a requester the tap does nothing; with one, sharing waits until
         * onSharePermissionGranted is called back on this holder.
         */
        void clickShare() {
            if (null != mPermissionRequester) {
                mPermissionRequester.requestShare(this);
            }
        }

        private void goToLogin(Context context) {
            EventBus.getDefault().post(new LoginEventbus());
        }

        public void onSharePermissionGranted() {
            showShare();
        }

        /**
         * States -1, 5, 6 and 7 are handled the same way: the flag is cleared and mPlayingWork is
         * released, so the next tap on any row starts fresh. State 4 marks the work as playing and
         * falls through to the default break.
         */
        private OnStateChangeListener mListener = new OnStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                switch (state) {
                    case -1:
                    case 5:
                    case 6:
                    case 7:
                        // The animation is touched only when this holder still shows the playing
                        // work. Otherwise only the work's flag changes, and setItem draws the
                        // correct state when that work is bound again.
                        if (mWork == mPlayingWork) {
                            mWork.isAudioCommentPlaying = false;
                            AnimationDrawable animationDrawable = (AnimationDrawable) image_body.getDrawable();
                            animationDrawable.stop();
                            animationDrawable.selectDrawable(0);
                        } else {
                            mPlayingWork.isAudioCommentPlaying = false;
                        }
                        mPlayingWork = null;
                        break;
                    case 4:
                        if (mWork == mPlayingWork) {
                            mWork.isAudioCommentPlaying = true;
                            AnimationDrawable animationDrawable = (AnimationDrawable)
                                    image_body.getDrawable();
                            animationDrawable.start();
                        } else {
                            mPlayingWork.isAudioCommentPlaying = true;
                        }
                    default:
                        break;
                }
            }
        };

        /**
         * Rebinds every view on each call because a recycled holder still carries the previous
         * work's text, label and animation state.
         */
        public void setItem(SpeakRankWork work) {
            mWork = work;
            // Type 4 works show the "合成" label and no sentence. Any other type shows its idindex
            // as the label, for example "3", and the looked-up sentence text.
            if (mWork.shuoshuoType == 4) {
                image_share.setVisibility(View.GONE);//隐藏分享按钮
                text_label_stub.setLabelBackgroundColor(broadcast_corner_stub);
                text_label_stub.setLabelText("合成");
                text_read_sentence.setVisibility(View.GONE);
                text_read_sentence.setText("");
            } else {
                image_share.setVisibility(View.GONE);//隐藏分享按钮
                text_label_stub.setLabelBackgroundColor(read_corner_stub);
                text_label_stub.setLabelText(mWork.idindex + "");
                text_read_sentence.setVisibility(View.VISIBLE);
                text_read_sentence.setText(mWork.readText);
            }

            text_username.setText(mWork.username);
            text_time.setText(mWork.createdate);
            text_upvote_count.setText(mWork.getUpvoteCount());
            text_downvote_count.setText(mWork.getDownvoteCount());
            // The work's flag survives recycling. If a playing work is bound to this holder, the
            // animation restarts and the player's listener is moved here, so stop events reset
            // this row. image_body must hold an AnimationDrawable, or the casts fail.
            if (mWork.isAudioCommentPlaying) {
                AnimationDrawable animationDrawable = (AnimationDrawable) image_body.getDrawable();
                animationDrawable.start();
                mPlayer.setOnStateChangeListener(mListener);
            } else {
                AnimationDrawable animationDrawable = (AnimationDrawable) image_body.getDrawable();
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }

            text_label_stub.setVisibility(View.VISIBLE);
            // Repeats the type 4 rule from the branch above, so sentence visibility stays
            // consistent.
            text_read_sentence.setVisibility(mWork.shuoshuoType == 4 ? View.GONE : View.VISIBLE);
            text_score.setVisibility(View.VISIBLE);
            text_score.setText(mWork.getScore());

            // Avatar load; a failed load shows the ic_elvator mipmap.
            Glide.with(itemView.getContext())
                    .load(mWork.imgsrc)
                    .error(R.mipmap.ic_elvator)
                    .into(image_user_head);
        }

        /**
         * Opens the share dialog for this holder's current work. Credit reporting happens only in
         * onComplete, for a logged-in user with a reporter set.
         */
        private void showShare() {
            new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                    .setShareStuff(mWork)
                    .setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            String name = platform.getName();
                            // QQ and WeChat friends report 45, every other platform 46
                            int shareContent = 46;
                            if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                                shareContent = 45;
                            }

                            // A logged-out sharer is told to log in and a login event is posted;
                            // nothing is reported.
                            if (AccountManager.newInstance().isLogin()) {
                                int uid = AccountManager.newInstance().getUserId();

                                if (null != mReporter) {
                                    mReporter.report(uid, mWork.voaId, shareContent);
                                }
                            } else {
                                ToastUtil.showToast(itemView.getContext(), "登陆后分享可获取积分!");
                                EventBus.getDefault().post(new LoginEventbus());
                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtil.showToast(itemView.getContext(), "分享失败");
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            ToastUtil.showToast(itemView.getContext(), "分享已取消");
                        }
                    })
                    .show();
        }

        @Override
        public void showMessage(String message) {
            ToastUtil.showToast(itemView.getContext(), message);
        }

        /**
         * The count is raised on the work object itself, so it is kept even if the holder has
         * moved on. The text is updated only when this holder still shows that work.
         */
        @Override
        public void onUpvoteSuccess(SpeakRankWork work, int uid) {
            work.agreeCount++;
            if (mWork == work) {
                text_upvote_count.setText(mWork.getUpvoteCount());
            }
        }

        /**
         * The same rule as the upvote: the work's againstCount always grows, and the text changes
         * only for the bound work.
         */
        @Override
        public void onDownvoteSuccess(SpeakRankWork work, int uid) {
            work.againstCount++;
            if (mWork == work) {
                text_downvote_count.setText(mWork.getDownvoteCount());
            }
        }
    }

    /**
     * Implemented outside the adapter; it receives the user id, the work's voaId and the platform
     * code chosen in onComplete (45 or 46).
     */
    interface ShareReporter {
        void report(int uid, int voaId, int shareType);
    }

    /**
     * Lets the host run the permission step for sharing and then call onSharePermissionGranted on
     * the given holder.
     */
    interface PermissionRequester {
        void requestShare(WorkViewHolder holder);
    }
}
