/*
 * Binds each reward record to a wallet row through BaseQuickAdapter's convert. It shows the
 * record's type and time as they are, and its score converted into a money amount.
 */
package com.garderel.jplistensimple.adapter.me;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.mvp.model.bean.RewardBean;

import java.text.DecimalFormat;
import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<RewardBean.DataDTO, BaseViewHolder> {
    private DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public MyWalletAdapter(int layoutResId, @Nullable List<RewardBean.DataDTO> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, RewardBean.DataDTO item) {
        holder.setText(R.id.mywallet_tv_type, item.getType());
        // score is stored in hundredths of a yuan
        float score = Integer.parseInt(item.getScore()) / 100f;
        holder.setText(R.id.mywallet_tv_money, decimalFormat.format(score) + "元");
        holder.setText(R.id.mywallet_tv_date, item.getTime());
    }
}
