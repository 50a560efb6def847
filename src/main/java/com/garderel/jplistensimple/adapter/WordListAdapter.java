/*
 * Shows a list of vocabulary words as flip cards in a RecyclerView, with a Chinese panel and a
 * Japanese panel per row. The constructor's wordCollect flag picks one layout for every row, and
 * only the layout with a delete button gets that button wired up in MyViewHolder. onBindViewHolder
 * fills each holder from the shared mWords list: the Japanese text is colored by the answer state
 * and the pronunciation is URL-decoded. Taps on the detail icon and on the delete button both go
 * to the one OnRecyclerViewItemClickListener set from outside, which receives the tapped view and
 * the row's current position.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iyuba.play.Player;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.util.AnimUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<Word> mWords;
    private Player player;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private boolean isReverse=false;
    private int wordCollect=0;

    public WordListAdapter(Context context, List<Word> list,int wordCollect) {
        mContext = context;
        mWords = list;
        player = new Player();
        this.wordCollect = wordCollect;
    }

    public List<Word> getmWords() {
        return mWords;
    }

    public void setmWords(List<Word> mWords) {
        this.mWords = mWords;
    }

    /**
     * Removes the word from the backing list, which is shared by reference with the caller of the
     * constructor or setmWords. It then calls notifyItemRemoved followed by a full
     * notifyDataSetChanged, so every visible row is rebound and later positions shift down by one.
     */
    public void removeItem(int position){
        mWords.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = null;
        // A value of 1 selects the layout with a delete button; any other value selects the plain
        // layout.
        if (wordCollect==1){
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_collect_delete, parent, false);
        }else {
            rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word_collect, parent, false);
        }
        MyViewHolder holder = new MyViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int i) {
        // The answer state sets the Japanese text color: 0 gives black, 1 gives the primary color,
        // and any other value, for example -1 or 2, gives the error red.
        Word word = mWords.get(i);
        final MyViewHolder myHolder = (MyViewHolder) holder;
        myHolder.txt_ch.setText(word.getWord_ch());
        myHolder.txt_jp.setText(word.getWord());
        if (word.getUserAnswer()==0) {
            myHolder.txt_jp.setTextColor(mContext.getResources().getColor(R.color.text_black));
        } else if (word.getUserAnswer()==1) {
            myHolder.txt_jp.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            myHolder.txt_jp.setTextColor(mContext.getResources().getColor(R.color.red_error));
        }

        // The literal text "null" counts as empty. In both cases the pronunciation view is
        // cleared.
        if (!TextUtils.isEmpty(word.getPron()) && !word.getPron().equals("null")){
            // The brackets are added before decoding, so a pronunciation of "a%20b" is shown as
            // "[a b]". URLDecoder also turns each '+' into a space.
            String textIJPron = "[" + word.getPron() + "]";
            try {
                ((MyViewHolder) holder).txtPron.setText(URLDecoder.decode(textIJPron, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                // If decoding fails, the bracketed text is shown without decoding.
                myHolder.txtPron.setText(textIJPron);
            }
        } else {
            myHolder.txtPron.setText("");
        }

        // The two flip listeners pass the panels in opposite order, so a tap on either panel hands
        // the card over to the other side.
        myHolder.llCh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimUtil.FlipAnimatorXViewShow(((MyViewHolder) holder).llCh, ((MyViewHolder) holder).llJp, 500);
            }
        });
        myHolder.llJp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnimUtil.FlipAnimatorXViewShow(((MyViewHolder) holder).llJp, ((MyViewHolder) holder).llCh, 500);
            }
        });

        // The position is read when the tap happens, not taken from the bind-time index i, so it
        // is still correct after earlier rows have been removed.
        myHolder.wordDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClickListener(view, holder.getBindingAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view,int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItemClickListener){
        this.mOnItemClickListener=mOnItemClickListener;
    }

    /**
     * Each position gets its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Caches the row's child views. The deletable layout has the delete view and the plain layout
     * does not, so wcd_tv_delete is null in the plain layout.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_jp, txt_ch;
        TextView txtPron;

        LinearLayout llJp;
        RelativeLayout llCh;

        ImageView wordDetail;

        TextView wcd_tv_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_jp = (TextView) itemView.findViewById(R.id.txt_jp);
            txt_ch = (TextView) itemView.findViewById(R.id.txt_ch);


            llJp = itemView.findViewById(R.id.ll_jp);
            llCh = itemView.findViewById(R.id.ll_ch);
            txtPron = itemView.findViewById(R.id.txt_pron);
            wordDetail = itemView.findViewById(R.id.img_detail);

            // only present in the deletable layout
            wcd_tv_delete = itemView.findViewById(R.id.wcd_tv_delete);

            if (wcd_tv_delete != null){
                // The delete listener is set once per holder rather than on every bind. It reports
                // the holder's current position to the same listener that the detail icon uses, so
                // the listener has to tell the two apart by the view it receives.
                wcd_tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickListener != null){
                            mOnItemClickListener.onItemClickListener(view, getBindingAdapterPosition());
                        }
                    }
                });
            }

        }
    }
}
