/*
 * Builds the comment input from its layout with the text row shown and the voice row hidden. Each
 * tap on the switch icon flips the two rows, so one is visible at a time.
 */
package com.example.oralshow.activity.watch.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.oralshow.databinding.OralCommentInputViewBinding;

/**
 * Comment input of the comment page (oral_comment_input_view): a text row and a voice row, the
 * switch icon toggles between them.
 */
public class CommentInputView extends RelativeLayout {
    private OralCommentInputViewBinding mBinding;

    public CommentInputView(Context context) {
        this(context, null);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = OralCommentInputViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.voiceInputContainer.setVisibility(GONE);
        mBinding.ivSwitchMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text row's current visibility decides the direction: if it is visible,
                // switch to voice; if it is GONE or INVISIBLE, switch back to text.
                boolean toVoice = mBinding.textInputContainer.getVisibility() == VISIBLE;
                mBinding.textInputContainer.setVisibility(toVoice ? GONE : VISIBLE);
                mBinding.voiceInputContainer.setVisibility(toVoice ? VISIBLE : GONE);
            }
        });
    }
}
