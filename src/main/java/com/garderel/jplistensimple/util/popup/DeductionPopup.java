/*
 * Deduction-amount picker popup that inflates its layout through view binding and shows a wheel of
 * whole amounts from 1 up to a caller-given maximum. setMaxMoney fills the prompt text and builds
 * the wheel adapter, and the confirm handler later reads that same adapter. So setMaxMoney must
 * run before the user confirms. Confirm reports the chosen amount and cancel reports a cancel,
 * both to the registered Callback, and both do nothing if no callback is set.
 */
package com.garderel.jplistensimple.util.popup;

import android.content.Context;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.databinding.PopupDeductionBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 选择抵扣金额的弹窗
 */

public class DeductionPopup extends BasePopupWindow {

    private PopupDeductionBinding binding;
    private Callback callback;
    private int maxMoney;
    /**
     * Built by setMaxMoney and read by the confirm handler to turn the wheel position back into
     * text.
     */
    private WheelAdapter<String> stringWheelAdapter;

    public interface Callback {

        void success(int money);

        void cancel();
    }

    public DeductionPopup(Context context) {
        super(context);
        setContentView(
                (binding = PopupDeductionBinding.bind(createPopupById(R.layout.popup_deduction))).getRoot()
        );

        binding.deductionTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.cancel();
                }
            }
        });

        binding.deductionTvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // The wheel position maps to its label and is parsed back to an int: with
                    // maxMoney 3 the labels are "1","2","3", so position 2 gives 3.
                    int currentItem = binding.deductionWvMoney.getCurrentItem();
                    String item = stringWheelAdapter.getItem(currentItem);
                    int money = Integer.parseInt(item);
                    callback.success(money);
                }
            }
        });
    }

    public void setMaxMoney(int maxMoney) {
        this.maxMoney = maxMoney;
        binding.deductionTvMoney.setText("请选择抵扣金额，本次最多可抵扣：" + maxMoney + "元");
        // Amounts offered on the wheel: 1 .. maxMoney
        final List<String> stringList = new ArrayList<>();
        // A maxMoney of 0 or less leaves the list empty, so the wheel shows no amounts.
        for (int i = 0; i < maxMoney; i++) {
            stringList.add("" + (i + 1));
        }
        // The adapter reads the final local list, so each call replaces the whole set of choices.
        stringWheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return stringList.size();
            }

            @Override
            public String getItem(int index) {
                return stringList.get(index);
            }

            @Override
            public int indexOf(String s) {
                return stringList.indexOf(s);
            }
        };

        binding.deductionWvMoney.setAdapter(stringWheelAdapter);
        // Resets the selection to the first entry, amount 1, each time the maximum changes.
        binding.deductionWvMoney.setCurrentItem(0);
        // Non-cyclic, so scrolling stops at 1 and at maxMoney instead of wrapping around.
        binding.deductionWvMoney.setCyclic(false);
    }

    public Callback getCallback() {
        return callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
