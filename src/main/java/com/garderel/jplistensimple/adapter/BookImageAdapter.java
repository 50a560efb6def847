/*
 * Shows textbook entries as cover-image cards with a title and turns a tap into a change of the
 * active book. Each bind stores the entry in its holder and loads the cover through Glide with a
 * centre crop and rounded corners. A tap saves the entry's source, name and level, resets the
 * shared progress flags, posts an UpdateDataForNewNlevel event and an UpdateBookLevelEvent, and
 * then closes the hosting Activity. The adapter owns a copy of the entries, replaced by
 * notifyData.
 */
package com.garderel.jplistensimple.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.oralshow.util.GlideRoundTransform;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MemoryConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.event.UpdateBookLevelEvent;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookImageAdapter extends RecyclerView.Adapter<BookImageAdapter.MyViewHolder> {
    /**
     * Corner radius handed to GlideRoundTransform for each cover image.
     */
    private static final int CORNER = 7;
    private List<ShowKeben.DataBean> mList = new ArrayList<>();
    private Context mContext;

    public BookImageAdapter(Context context, List<ShowKeben.DataBean> dataBeanList) {
        this.mContext = context;
        mList.addAll(dataBeanList);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_book_image, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Clears the owned list, refills it from the argument and redraws every row; the caller's list
     * itself is not kept.
     */
    public void notifyData(List<ShowKeben.DataBean> mList) {
        List<ShowKeben.DataBean> beanList = this.mList;
        beanList.clear();
        beanList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Non-static, so the click handler and the image transform can reach the adapter's mContext.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        ImageView mImage;
        TextView txt_book;

        /**
         * Entry last bound to this holder. The click listener, set once in the constructor, reads
         * it, so a recycled holder always acts on the entry it currently shows.
         */
        ShowKeben.DataBean dataBean;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            mImage = itemView.findViewById(R.id.image);
            txt_book = itemView.findViewById(R.id.txt_book);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source is stored under the key "1" and the book name under "lesson_source",
                    // then the level goes through SharedDaoHleper.
                    SPUtil.Instance().putInt("1", dataBean.getSource());
                    SPUtil.Instance().putString("lesson_source", dataBean.getName());
                    // The level is converted to text and parsed back; text that is not a plain
                    // integer throws NumberFormatException before any event is posted.
                    SharedDaoHleper.putNlevel(Integer.parseInt("" + dataBean.getLevel()));
                    //更新进度条
                    MemoryConstant.isUpdate = true;
                    MemoryConstant.updateProgress = (double) 0;
                    MemoryConstant.updateFrequency = 1000;
                    CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;

                    UpdateDataForNewNlevel updateDataForNewNlevel = new UpdateDataForNewNlevel(Integer.parseInt("" + dataBean.getLevel()));
                    EventBus.getDefault().post(updateDataForNewNlevel);
                    // A second event carrying both level and source follows the level-only one;
                    // mContext is cast to Activity and finished afterwards, so it must be an
                    // Activity.
                    EventBus.getDefault().post(new UpdateBookLevelEvent(Integer.parseInt("" + dataBean.getLevel()),dataBean.getSource()));
                    ((Activity) mContext).finish();
                }
            });

        }

        public void setData(ShowKeben.DataBean dataBean) {
            this.dataBean = dataBean;

            txt_book.setText(dataBean.getBook());
            // The cover URL is the fixed BOOK_COVER_IMAGE prefix joined directly with the entry's
            // image name, with no separator added.
            String url = Constant.BOOK_COVER_IMAGE + dataBean.getImage();
            // Glide loads against the view's context; CenterCrop fills the image view first, and
            // the rounded-corner transform is applied to the cropped result.
            Glide.with(itemView.getContext())
                    .load(url)
                    .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER))
                    .into(mImage);

        }
    }


}
