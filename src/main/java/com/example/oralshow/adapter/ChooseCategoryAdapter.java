/*
 * Shows a list of category entities as RecyclerView cards, each with a center-cropped, rounded
 * image and a difficulty rating picked by the entity's category code, plus the category name. The
 * host builds the adapter with its list and then registers an IItemClickListener. The click
 * handler is attached only inside onCreateViewHolder, so setOnItemClickListener must run before
 * the RecyclerView creates its holders. A click reports the card's root view and its current
 * adapter position.
 */
package com.example.oralshow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.oralshow.R;
import com.example.oralshow.entity.CategoryEntity;
import com.example.oralshow.util.GlideRoundTransform;
import com.example.oralshow.util.OralTextUtil;

import java.util.List;

public class ChooseCategoryAdapter extends RecyclerView.Adapter<ChooseCategoryAdapter.MyViewHolder>{
    private Context mContext;
    private IItemClickListener iItemClickListener;
    /**
     * Corner value handed to GlideRoundTransform for every card image; CenterCrop runs first and
     * the rounding second, in the order given to transform.
     */
    private static final int CORNER = 7;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * on the next count or bind once the adapter is notified.
     */
    public ChooseCategoryAdapter(Context mContext, List<CategoryEntity> list){
        this.mContext = mContext;
        this.list = list;
    }

    private List<CategoryEntity> list;


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.oral_item_choose_category,parent,false);

        MyViewHolder myViewHolder = new MyViewHolder(viewHolder);
        // Holders created while no listener is set get no click handler and stay unclickable even
        // if a listener is registered afterwards.
        if(iItemClickListener != null){
            myViewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose item is being removed or updated reports NO_POSITION; the
                    // click is dropped instead of being sent with -1.
                    if (myViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Passes the inflated root view, not the inner layout that received the tap,
                    // together with the position at click time.
                    iItemClickListener.click(viewHolder,myViewHolder.getAdapterPosition());
                }
            });
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(ChooseCategoryAdapter.MyViewHolder holder, int position) {
        CategoryEntity entity = list.get(position);
        // Each known code picks one drawable and one rating: 4.5 for 323, 324, 325 and 328, 5 for
        // 326 and 329, 4 for 327. Any other code leaves image and rating untouched, so a recycled
        // holder keeps what it last showed.
        switch (entity.getCategory()) {
            case "323":
                Glide.with(mContext).load(R.drawable.riju_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(4.5f);
                break;
            case "324":
                Glide.with(mContext).load(R.drawable.dongman_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(4.5f);
                break;
            case "325":
                Glide.with(mContext).load(R.drawable.dianying_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(4.5f);
                break;
            case "326":
                Glide.with(mContext).load(R.drawable.xinwen_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(5);
                break;
            case "327":
                Glide.with(mContext).load(R.drawable.gequ_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(4f);
                break;
            case "328":
                Glide.with(mContext).load(R.drawable.zongyi_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(4.5f);
                break;
            case "329":
                Glide.with(mContext).load(R.drawable.jilupian_category)
                        .transform(new CenterCrop(), new GlideRoundTransform(mContext, CORNER)).into(holder.image);
                holder.difficulty_level.setRating(5);
                break;
            default:
                break;
        }
        // The name is set for every code, matched or not.
        holder.categoryName.setText(OralTextUtil.fontScale(entity.getCategoryName(),0));
    }

    public void setOnItemClickListener(IItemClickListener iItemClickListener){
        this.iItemClickListener = iItemClickListener;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the item's views once per inflated row so each bind reuses them; the casts assume
     * the layout's views have these types.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        ImageView image;
        TextView categoryName;
        TextView categoryHotFlag;
        LinearLayout layout;
        RatingBar difficulty_level;
        public MyViewHolder(View view){
            super(view);
            image = (ImageView)view.findViewById(R.id.image);
            categoryName = (TextView)view.findViewById(R.id.categoryName);
            categoryHotFlag = (TextView)view.findViewById(R.id.categoryHotFlag);
            layout = (LinearLayout)view.findViewById(R.id.layout);
            difficulty_level = (RatingBar)view.findViewById(R.id.difficulty_level);
        }
    }
    public interface IItemClickListener{
        void click(View view,int position);
    }
}
