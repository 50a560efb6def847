/*
 * Shows grammar entries in a list, using a layout with a delete button in collect mode or a plain
 * layout otherwise, and passes row taps and delete taps to one listener. The adapter copies the
 * list given to its constructor, and notifyData later refills that same copy. The listener is
 * handed to each view holder when the holder is created, so setOnItemClickListener has to be
 * called before the RecyclerView creates its rows. Rows created while no listener is set react to
 * neither tap.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.GrammarBean;

import java.util.ArrayList;
import java.util.List;

public class GrammarAdapter extends RecyclerView.Adapter<GrammarAdapter.MyViewHolder> {

    private List<GrammarBean> mList = new ArrayList<GrammarBean>();
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * A value of 1 selects the collect layout; any other value selects the plain one.
     */
    private int typeCollect = 1;

    public GrammarAdapter(Context context, List<GrammarBean> grammarBeans, int t) {
        mContext = context;
        // The entries are copied, so later changes to the caller's list do not reach the adapter.
        mList.addAll(grammarBeans);
        typeCollect = t;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout grammar_layout, grammar_cn_list;
        TextView txt_grammar;
        /**
         * This is the listener copy this holder was given when it was created; the delete tap
         * reads it when clicked, not the adapter's field.
         */
        OnItemClickListener mOnItemClickListener;
        TextView gc_tv_delete;


        public MyViewHolder(@NonNull final View view) {
            super(view);
            grammar_layout = view.findViewById(R.id.grammar_layout);
            txt_grammar = view.findViewById(R.id.txt_grammar);
            grammar_cn_list = view.findViewById(R.id.grammar_cn_list);
            gc_tv_delete = view.findViewById(R.id.gc_tv_delete);

            // Only the collect layout has a delete button
            if (gc_tv_delete != null) {
                gc_tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.cancelCollect(getBindingAdapterPosition());
                        }
                    }
                });
            }
        }

            public OnItemClickListener getmOnItemClickListener () {
                return mOnItemClickListener;
            }

            public void setmOnItemClickListener (OnItemClickListener mOnItemClickListener){
                this.mOnItemClickListener = mOnItemClickListener;
            }

    }

    @NonNull
    @Override
    public GrammarAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (typeCollect == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grammar_collect, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grammar, parent, false);
        }
        // The listener is fixed per holder here; a listener set afterwards reaches only rows
        // created later.
        final MyViewHolder myViewHolder = new MyViewHolder(view);
        myViewHolder.setmOnItemClickListener(mOnItemClickListener);
        // With no listener at creation, the row click handler is never attached, and a recycled
        // holder keeps that state.
        if (mOnItemClickListener != null) {
            myViewHolder.grammar_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, myViewHolder.getAdapterPosition());
                }
            });
        }

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GrammarAdapter.MyViewHolder holder, int position) {
        GrammarBean grammarBean = mList.get(position);
        // Only the grammar text is set per bind; the click handlers were attached once at creation
        // and look up the position when tapped.
        holder.txt_grammar.setText(grammarBean.getGrammar());
    }

    public interface OnItemClickListener {
        /**
         * 点击
         */
        void onClick(View v, int postion);

        void cancelCollect(int postion);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<GrammarBean> getmList() {
        return mList;
    }

    public void setmList(List<GrammarBean> list) {
        this.mList = list;
    }

    /**
     * Clears and refills the list in place and then redraws every row.
     */
    public void notifyData(List<GrammarBean> grammarBeanList) {
        mList.clear();
        mList.addAll(grammarBeanList);
        notifyDataSetChanged();
    }
}
