/*
 * Shows a short preview of up to four rows from one of three content kinds, chosen by the
 * constructor's type: micro lessons, news or oral-show series. The adapter holds all three lists
 * but reads only the one matching mChooseType, in both getItemCount and onBindViewHolder. Each row
 * has a Glide image with center crop and rounded corners, a title, and a second line. That line
 * shows a price, a date or nothing, depending on the type. Taps are reported by position through
 * PortalPageClickCallback.
 */
package com.garderel.jplistensimple.adapter;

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
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.util.GlideRoundTransform;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.MicroLessonDataBean;
import com.garderel.jplistensimple.entity.NewsDataBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PortalPageAdapter extends RecyclerView.Adapter<PortalPageAdapter.ViewHolder> {
    /**
     * These values select which list is read. A type that matches none of them binds no row
     * content.
     */
    public static final int CHOOSE_TYPE_MISCRO_LESSON = 1;
    public static final int CHOOSE_TYPE_NEWS = 2;
    public static final int CHOOSE_TYPE_ORAL_SHOW = 3;
    private static final int CORNER = 7;
    private Context mContext;
    private int mChooseType;

    private List<MicroLessonDataBean.LessonDetail> mlist_micro;
    private List<NewsDataBean.NewsRequestData> mlist_news;
    private List<SeriesTitleBean> mlist_oral;
    private PortalPageClickCallback mPortalPageClickCallback;
    /**
     * One formatter is shared by all binds, and newsDatabind changes its pattern in place on each
     * call.
     */
    private SimpleDateFormat simpleDateFormat;

    public PortalPageAdapter(Context context, List<MicroLessonDataBean.LessonDetail> list_micro,
                             List<NewsDataBean.NewsRequestData> list_news, List<SeriesTitleBean> list_oral, int type) {
        mContext = context;
        mlist_micro = list_micro;
        mlist_news = list_news;
        mlist_oral = list_oral;
        mChooseType = type;
        // The cast requires the locale's default date instance to be a SimpleDateFormat, because
        // applyPattern is needed later.
        simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recycler_portal_adapter, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // The listener is attached only if the callback exists when the holder is created. Holders
        // made before setmPortalPageClickCallback is called get none, so set the callback before
        // the list is first laid out.
        if(mPortalPageClickCallback != null){
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time and is RecyclerView.NO_POSITION during a
                    // pending removal.
                    mPortalPageClickCallback.OnClick(viewHolder.getAdapterPosition());
                }
            });
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        switch (mChooseType){
            case CHOOSE_TYPE_MISCRO_LESSON:
                microLessonDatabind(holder, position);
                break;

            case CHOOSE_TYPE_NEWS:
                newsDatabind(holder, position);
                break;

            case CHOOSE_TYPE_ORAL_SHOW:
                oralShowDatabind(holder, position);
                break;
        }
    }

    private void microLessonDatabind(ViewHolder holder, int position) {
        MicroLessonDataBean.LessonDetail lessonDetail = mlist_micro.get(position);
        // The image URL is the base constant, then /resource/packIcon/, then the pic id, then
        // .png. CenterCrop runs first and the corners are then rounded using CORNER.
        Glide.with(mContext)
                .load(CommonConstant.STATIC3_URL + "/resource/packIcon/" + lessonDetail.getPic() + ".png")
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER))
                .into(holder.image);

        holder.title.setText(lessonDetail.getName());
        // The price is wrapped in a fixed prefix and a currency suffix.
        holder.price.setText("现： " + lessonDetail.getPrice() + "爱语币");
    }

    private void newsDatabind(ViewHolder holder, int position) {
        // Makes the second line visible again, since oralShowDatabind hides it.
        holder.price.setVisibility(View.VISIBLE);
        NewsDataBean.NewsRequestData newsDetail = mlist_news.get(position);
        String timeStamp = null;

        try {
            // The timestamp is parsed with the full date-time pattern and then formatted with the
            // date-only pattern, which drops the time of day. A string that does not match the
            // pattern throws ParseException, which is rethrown unchecked out of the bind.
            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss"); //不采用默认的日期格式
            timeStamp = newsDetail.getCreatTime();
            Date date = simpleDateFormat.parse(timeStamp); //字符串解析为时间
            simpleDateFormat.applyPattern("yyyy-MM-dd");
            timeStamp = simpleDateFormat.format(date);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        holder.price.setText(timeStamp);

        Glide.with(mContext).load(newsDetail.getPic())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER))
                .into(holder.image);
        holder.title.setText(newsDetail.getTitle());
    }

    private void oralShowDatabind(ViewHolder holder, int position) {
        // Series rows have no second line, so it is hidden.
        holder.price.setVisibility(View.GONE);
        SeriesTitleBean seriesTitleBean = mlist_oral.get(position);
        Glide.with(mContext).load(seriesTitleBean.getPic())
                .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER))
                .into(holder.image);
        holder.title.setText(seriesTitleBean.getDescCn());
    }

    public void setmPortalPageClickCallback(PortalPageClickCallback mPortalPageClickCallback) {
        this.mPortalPageClickCallback = mPortalPageClickCallback;
    }

    @Override
    public int getItemCount() {
        // At most four rows, fewer when the list for the chosen type holds fewer entries.
        int size = 4;
        // If the type matches none of the cases, size stays 4 and four rows are reported.
        switch (mChooseType){
            case CHOOSE_TYPE_MISCRO_LESSON:
                size = mlist_micro.size();
                break;

            case CHOOSE_TYPE_NEWS:
                size = mlist_news.size();
                break;

            case CHOOSE_TYPE_ORAL_SHOW:
                size = mlist_oral.size();
                break;
        }
        return Math.min(4, size);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        ImageView image;
        TextView title;
        TextView price;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            image = (ImageView)itemView.findViewById(R.id.image);
            title = (TextView)itemView.findViewById(R.id.title);
            price = (TextView)itemView.findViewById(R.id.price);
        }
    }

    public interface PortalPageClickCallback{
        void OnClick(int position);
    }
}
