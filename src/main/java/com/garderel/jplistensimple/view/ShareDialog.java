/*
 * Shows a cancelable dialog with a three-column grid of share targets built from two parallel
 * resource arrays, and on a tap hands the Shareable content to the matching ShareSDK platform. The
 * setters return the dialog, so they can be chained before show; the title is kept in a field and
 * only applied to the view once onCreate has found it. A tap dismisses the dialog first, then
 * picks the platform by the tapped item's icon resource id, fills ShareParams from mShareStuff and
 * shares with mPlatformActionListener attached. setShareStuff must have been called before any
 * item is tapped, because the click handler reads it without a null check.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.ResourcesUtil;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    /**
     * Starts empty so onCreate can always pass it to setShareTitle; a null set later is stored but
     * never shown.
     */
    String mShareTitle = "";
    private Shareable mShareStuff;
    private PlatformActionListener mPlatformActionListener;
    TextView mShareTitleTv;
    RecyclerView mRecyclerView;
    TextView text_cancel ;

    public ShareDialog(Context context) {
        super(context, R.style.ShareDialogTheme);
        // The back key cancels the dialog, but touches outside it are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        this.mShareTitleTv = findViewById(R.id.text_share_title);
        this.mRecyclerView = findViewById(R.id.recycler);
        this.text_cancel = findViewById(R.id.text_cancel);
        this.text_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCancel();
            }
        });
        // Three share targets per row.
        this.mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ShareAdapter adapter = new ShareAdapter();
        this.mRecyclerView.setAdapter(adapter);
        List<SharePlatform> platforms = buildData();
        adapter.setData(platforms);
        // Applies a title set before show, now that mShareTitleTv exists.
        setShareTitle(mShareTitle);
    }

    public ShareDialog setShareTitle(String shareTitle) {
        mShareTitle = shareTitle;
        // Before onCreate the view field is still null, so the title is only stored here and shown
        // later by onCreate.
        if (shareTitle != null && mShareTitleTv != null) {
            mShareTitleTv.setText(shareTitle);
        }
        return this;
    }


    public ShareDialog setPlatformActionListener(PlatformActionListener platformActionListener) {
        mPlatformActionListener = platformActionListener;
        return this;
    }


    public ShareDialog setShareStuff(Shareable shareStuff) {
        this.mShareStuff = shareStuff;
        return this;
    }

    /**
     * Pairs icon and title by index, so the names array must be at least as long as the icons
     * array; entries whose title contains the given text are dropped, and the rest keep their
     * array order.
     */
    private List<SharePlatform> buildData() {
        int[] icons = ResourcesUtil.fromTypedArray(getContext(), R.array.share_platform_icons);
        String[] titles = getContext().getResources().getStringArray(R.array.share_platform_names);
        List<SharePlatform> result = new ArrayList<>(icons.length);
        for (int i = 0; i < icons.length; i++) {
            if(!titles[i].contains("新浪微博")) {
                result.add(new SharePlatform(titles[i], icons[i]));
            }
        }
        return result;
    }

    /**
     * Uses cancel rather than dismiss, so a cancel listener set on the dialog also runs.
     */
    void clickCancel(){
        cancel();
    }


    class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareHolder> {

        private List<SharePlatform> mData = new ArrayList<>();

        /**
         * Keeps the given list itself rather than a copy, and redraws every item.
         */
        public void setData(List<SharePlatform> data) {
            mData = data;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ShareHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false lets the grid's layout params apply
            // without adding the view twice.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_share_platform, parent, false);
            return new ShareHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareHolder holder, int position) {
            holder.setItem(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ShareHolder extends RecyclerView.ViewHolder {
            ImageView mIconIv;
            TextView mTitleTv;
            LinearLayout linear_container ;
            /**
             * Reassigned on each bind, so a recycled holder always shares the platform it
             * currently shows.
             */
            private SharePlatform sharePlatform;

            public ShareHolder(@NonNull View itemView) {
                super(itemView);
                mIconIv = itemView.findViewById(R.id.image_icon);
                mTitleTv = itemView.findViewById(R.id.text_title);
                this.linear_container = itemView.findViewById(R.id.linear_container);
                // Clicks are taken on the inner container, so only taps on that area start a
                // share.
                this.linear_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickShared() ;
                    }
                });
            }

            public void setItem(SharePlatform sharePlatform) {
                this.sharePlatform = sharePlatform ;
                mIconIv.setImageResource(sharePlatform.imageId);
                mTitleTv.setText(sharePlatform.title);
            }

            /**
             * dismiss belongs to the enclosing dialog, so the dialog closes before sharing starts,
             * even when the icon matches no case below.
             */
            void onClickShared(){
                // 关闭dialog
                dismiss();
                Platform.ShareParams shareParams = new Platform.ShareParams();
                // The platform is chosen by the drawable id that came from share_platform_icons,
                // so an icon outside these five cases makes a tap only close the dialog; each case
                // fills the params, looks the platform up by name, attaches the shared listener
                // and shares.
                switch (this.sharePlatform.imageId) {
                    // WeChat friends and Moments send the same url, title, short text and image
                    // under share type 4.
                    case R.drawable.ssdk_oks_classic_wechat: {
                        shareParams.setShareType(4);
                        shareParams.setUrl(mShareStuff.getShareUrl());
                        shareParams.setTitle(mShareStuff.getShareTitle());
                        shareParams.setText(mShareStuff.getShareShortText());
                        shareParams.setImageUrl(mShareStuff.getShareImageUrl());
                        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                        platform.setPlatformActionListener(mPlatformActionListener);
                        platform.share(shareParams);
                    }
                    break;
                    case R.drawable.ssdk_oks_classic_wechatmoments: {
                        shareParams.setShareType(4);
                        shareParams.setTitle(mShareStuff.getShareTitle());
                        shareParams.setText(mShareStuff.getShareShortText());
                        shareParams.setImageUrl(mShareStuff.getShareImageUrl());
                        shareParams.setUrl(mShareStuff.getShareUrl());
                        Platform platform = ShareSDK.getPlatform(WechatMoments.NAME);
                        platform.setPlatformActionListener(mPlatformActionListener);
                        platform.share(shareParams);
                    }
                    break;
                    // QZone also links the title to the share url and adds a fixed site name whose
                    // link is that same url.
                    case R.drawable.ssdk_oks_classic_qzone: {
                        shareParams.setShareType(4);
                        shareParams.setTitle(mShareStuff.getShareTitle());
                        shareParams.setTitleUrl(mShareStuff.getShareUrl());
                        shareParams.setText(mShareStuff.getShareShortText());
                        shareParams.setImageUrl(mShareStuff.getShareImageUrl());
                        shareParams.setSite("爱日语");
                        shareParams.setSiteUrl(mShareStuff.getShareUrl());
                        Platform platform = ShareSDK.getPlatform(QZone.NAME);
                        platform.setPlatformActionListener(mPlatformActionListener);
                        platform.share(shareParams);
                    }
                    break;
                    // QQ sends the same fields as QZone but without the site fields.
                    case R.drawable.ssdk_oks_classic_qq: {
                        shareParams.setShareType(4);
                        shareParams.setTitle(mShareStuff.getShareTitle());
                        shareParams.setTitleUrl(mShareStuff.getShareUrl());
                        shareParams.setText(mShareStuff.getShareShortText());
                        shareParams.setImageUrl(mShareStuff.getShareImageUrl());
                        Platform platform = ShareSDK.getPlatform(QQ.NAME);
                        platform.setPlatformActionListener(mPlatformActionListener);
                        platform.share(shareParams);
                    }
                    break;
                    // Weibo sends only the long text and the image, under share type 2, and
                    // enables SSO before sharing.
                    case R.drawable.ssdk_oks_classic_sinaweibo: {
                        shareParams.setShareType(2);
                        shareParams.setText(mShareStuff.getShareLongText());
                        shareParams.setImageUrl(mShareStuff.getShareImageUrl());
                        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
                        platform.SSOSetting(true);
                        platform.setPlatformActionListener(mPlatformActionListener);
                        platform.share(shareParams);
                    }
                    break;
                }

            }

        }
    }

    /**
     * Holds one grid entry; imageId is both the icon shown and the key that selects the platform
     * on tap.
     */
    private static class SharePlatform {
        public String title;
        public int imageId;

        public SharePlatform(String title, int imageId) {
            this.title = title;
            this.imageId = imageId;
        }

    }


}
