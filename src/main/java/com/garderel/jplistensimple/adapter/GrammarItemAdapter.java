/*
 * Shows a list of GrammarBean objects as rows inflated from item_grammar_detail2.
 * onCreateViewHolder builds a holder that looks up its text views once. onBindViewHolder hands the
 * bean at the row's position to that holder, and setGrammarBean writes the grammar, sentence and
 * translation texts.
 */
package com.garderel.jplistensimple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.GrammarBean;

import java.util.List;

public class GrammarItemAdapter extends RecyclerView.Adapter<GrammarItemAdapter.GrammarItemViewhodler> {
    /**
     * Indexed by position on every bind and sized by getItemCount. setGrammarBeanList swaps it
     * without calling any notify method, so the RecyclerView shows the new list only after a
     * notify call or a relayout.
     */
    private List<GrammarBean> grammarBeanList;

    public GrammarItemAdapter(List<GrammarBean> grammarBeanList) {
        this.grammarBeanList = grammarBeanList;
    }

    public List<GrammarBean> getGrammarBeanList() {
        return grammarBeanList;
    }

    public void setGrammarBeanList(List<GrammarBean> grammarBeanList) {
        this.grammarBeanList = grammarBeanList;
    }

    @Override
    public GrammarItemViewhodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grammar_detail2, parent, false);
        return new GrammarItemViewhodler(itemView);
    }

    @Override
    public void onBindViewHolder(GrammarItemViewhodler holder, int position) {
        // The holder does all the view writing, so any change to what a row shows belongs in
        // setGrammarBean.
        holder.setGrammarBean(grammarBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return grammarBeanList.size();
    }

    public static class GrammarItemViewhodler extends RecyclerView.ViewHolder {
        private GrammarBean grammarBean;
        TextView gd2_tv_sy;
        TextView gd2_tv_sy2;
        TextView gd2_tv_lj;

        TextView gd2_tv_lj2;

        TextView gd2_tv_fy;

        TextView gd2_tv_fy2;

        /**
         * Views are found once per holder and reused each time the holder is rebound to another
         * bean.
         */
        public GrammarItemViewhodler(View itemView) {
            super(itemView);
            gd2_tv_sy = itemView.findViewById(R.id.gd2_tv_sy);
            gd2_tv_sy2 = itemView.findViewById(R.id.gd2_tv_sy2);
            gd2_tv_lj = itemView.findViewById(R.id.gd2_tv_lj);
            gd2_tv_lj2 = itemView.findViewById(R.id.gd2_tv_lj2);
            gd2_tv_fy = itemView.findViewById(R.id.gd2_tv_fy);
            gd2_tv_fy2 = itemView.findViewById(R.id.gd2_tv_fy2);
        }

        public GrammarBean getGrammarBean() {
            return grammarBean;
        }

        public void setGrammarBean(GrammarBean grammarBean) {
            this.grammarBean = grammarBean;
            // The grammar text is written as is, with no fallback; only the sentence and
            // translation below are checked.
            gd2_tv_sy2.setText(grammarBean.getGrammar_cn());
            //例句
            if(grammarBean.getSentence()!=null&&!grammarBean.getSentence().equals("null")){
                gd2_tv_lj2.setText(grammarBean.getSentence());
            }else{
                gd2_tv_lj2.setText("-");
            }
            //翻译
            if(grammarBean.getSentence_cn()!=null&&!grammarBean.getSentence_cn().equals("null")){
                gd2_tv_fy2.setText(grammarBean.getSentence_cn());
            }else{
                gd2_tv_fy2.setText("-");
            }
        }
    }
}
