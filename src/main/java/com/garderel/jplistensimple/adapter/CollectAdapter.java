/*
 * Lists collected lessons as rows with a cycling decorative image, a lesson number, a title and
 * the getLessonch text. It reports row taps and delete taps to a Callback as adapter positions.
 * onBindViewHolder hands the current callback to each holder before filling it. Each holder's
 * listeners, set once at creation, forward taps to whatever callback that holder last received.
 */
package com.garderel.jplistensimple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.CollectViewHolder> {
    /**
     * Held by reference, not copied: changes to the caller's list, or a list swapped in by
     * setLessonBeanList, appear only after the caller notifies the adapter.
     */
    private List<LessonBean> lessonBeanList;
    /**
     * Seven backgrounds, cycled by row position in setLessonBean.
     */
    private int[] pics = {
            R.mipmap.bg_test1,
            R.mipmap.bg_test2,
            R.mipmap.bg_test3,
            R.mipmap.bg_test4,
            R.mipmap.bg_test5,
            R.mipmap.bg_test10,
            R.mipmap.bg_test13
    };
    private Callback callback;

    public CollectAdapter(List<LessonBean> lessonBeanList) {
        this.lessonBeanList = lessonBeanList;
    }


    @NonNull
    @Override
    public CollectAdapter.CollectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_collect, null);
        return new CollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectAdapter.CollectViewHolder holder, int position) {

        // The callback is copied into the holder on each bind, so a callback set later reaches a
        // row only once that row is bound again.
        holder.setCallback(callback);
        holder.setLessonBean(lessonBeanList.get(position));

    }

    @Override
    public int getItemCount() {
        return lessonBeanList.size();
    }

    public List<LessonBean> getLessonBeanList() {
        return lessonBeanList;
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    public void setLessonBeanList(List<LessonBean> lessonBeanList) {
        this.lessonBeanList = lessonBeanList;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    class CollectViewHolder extends RecyclerView.ViewHolder {
        CircleImageView bg_lesson;
        TextView txt_num, txt_title, txt_titlech, tc_tv_delete;
        LessonBean lessonBean;
        Callback callback;

        public CollectViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
            initOperation();
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        private void initView(View itemView) {
            bg_lesson = itemView.findViewById(R.id.bg_lesson);
            txt_num = itemView.findViewById(R.id.txt_num);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_titlech = itemView.findViewById(R.id.txt_titlech);
            tc_tv_delete = itemView.findViewById(R.id.tc_tv_delete);
        }

        private void initOperation() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners skip the call when no callback is set. The position is read
                    // at tap time and is RecyclerView.NO_POSITION (-1) if the row is no longer
                    // bound.
                    if (callback != null) {
                        callback.onItemClick(getBindingAdapterPosition());
                    }
                }
            });
            tc_tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (callback != null) {
                        callback.cancel(getBindingAdapterPosition());
                    }
                }
            });
        }

        public void setLessonBean(LessonBean lessonBean) {
            this.lessonBean = lessonBean;
            // The image index wraps with % 7 to match the seven pics entries, e.g. position 9
            // gives 9 % 7 = 2, which is bg_test3; disk caching is turned off for these images.
            Glide.with(itemView.getContext()).load(pics[getBindingAdapterPosition() % 7])
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                    .into(bg_lesson);
            // The lesson text is split on an ideographic space (U+3000) or an ASCII space. The
            // first piece is shown as the number and the second as the title, so the text needs at
            // least one such space, or reading index 1 throws.
            String[] lesson_array = lessonBean.getLesson().split("\u3000| ");
            txt_num.setText(lesson_array[0]);
            txt_title.setText(lesson_array[1]);
            txt_titlech.setText(lessonBean.getLessonch());
        }
    }

    /**
     * Both methods receive adapter positions from getBindingAdapterPosition, which index into the
     * adapter's current list.
     */
    public interface Callback {
        //取消收藏
        void cancel(int bindingAdapterPosition);

        //文章的点击事件
        void onItemClick(int bindingAdapterPosition);
    }
}
