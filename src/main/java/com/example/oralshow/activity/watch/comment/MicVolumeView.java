/*
 * Inflates the microphone overlay layout and attaches it to itself, adding no behaviour of its
 * own.
 */
package com.example.oralshow.activity.watch.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.example.oralshow.databinding.OralPartialMicVolumeBinding;

/**
 * Microphone overlay of the comment page (mic icon, volume image, hint), built from
 * oral_partial_mic_volume.
 */
public class MicVolumeView extends RelativeLayout {
    public MicVolumeView(Context context) {
        // The shorter constructors pass null attributes and style 0 on down, so inflation happens
        // only in the three-argument constructor.
        this(context, null);
    }

    public MicVolumeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicVolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The binding is not kept, so this class holds no reference to the child views.
        OralPartialMicVolumeBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
