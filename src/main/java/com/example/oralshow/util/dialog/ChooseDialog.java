/*
 * Builds a new Dialog on each showChooseDialog call, listing items through an ArrayAdapter above a
 * cancel button. The window sits at the bottom at full width. A tap on an entry passes its
 * position in items to the callback. Cancel only dismisses the dialog and never calls the
 * callback.
 */
package com.example.oralshow.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.example.oralshow.R;
import com.example.oralshow.databinding.OralDialogChooseLayoutBinding;

import java.util.List;

/**
 * Bottom list dialog: a tap on an entry closes the dialog and reports the entry's position.
 */
public class ChooseDialog {
    private final ChooseDialogCallback mCallback;
    private final Context mContext;
    private final List<String> mItems;

    public ChooseDialog(ChooseDialogCallback callback, Context context, List<String> items) {
        mCallback = callback;
        mContext = context;
        mItems = items;
    }

    public void showChooseDialog() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        OralDialogChooseLayoutBinding binding = OralDialogChooseLayoutBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        binding.list.setAdapter(new ArrayAdapter<>(mContext, R.layout.oral_item_simple, R.id.text1, mItems));
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismiss runs first, so the dialog is already closing when select runs.
                dialog.dismiss();
                mCallback.select(position);
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // getWindow can be null, and then the dialog keeps its default placement and size.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public interface ChooseDialogCallback {
        /**
         * item is the zero-based position in the list given to the constructor.
         */
        void select(int item);
    }
}
