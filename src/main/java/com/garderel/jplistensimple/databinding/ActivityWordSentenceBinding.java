/*
 * Holds typed references to the root LinearLayout and nineteen child views of the
 * activity_word_sentence layout. Both inflate overloads build the view tree and pass its root to
 * bind. bind is the only caller of the private constructor, so a binding exists only after every
 * lookup has succeeded. bind can also be called directly on a tree inflated elsewhere, and it
 * throws on the first absent view instead of returning a partial binding.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityWordSentenceBinding implements ViewBinding {
/**
 * Kept private and exposed through getRoot; bind casts the layout's root to LinearLayout, so a
 * layout whose root is another class fails there with ClassCastException.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView imgLoading;

@NonNull
public final ImageView imgLowScore;

@NonNull
public final ImageView imgOriginal;

@NonNull
public final ImageView imgOwn;

@NonNull
public final ImageView ivWave;

@NonNull
public final ImageView ivWave1;

@NonNull
public final ImageView ivWave2;

@NonNull
public final LinearLayout llLeft;

@NonNull
public final LinearLayout llLoading;

@NonNull
public final LinearLayout llOwn;

@NonNull
public final LinearLayout llRecord;

/**
 * Declared as RelativeLayout. findChildViewById is generic, so if the layout's view with this id
 * is of another class, the assignment in bind throws ClassCastException instead of the
 * missing-view error.
 */
@NonNull
public final RelativeLayout llRecordBg;

@NonNull
public final LinearLayout llScore;

@NonNull
public final RelativeLayout rlScore;

@NonNull
public final TextView txtEncourage;

@NonNull
public final TextView txtScore;

@NonNull
public final TextView txtSentence;

@NonNull
public final TextView txtSentenceCh;

@NonNull
public final TextView txtSentencePron;

private ActivityWordSentenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading,
        @NonNull ImageView imgLowScore, @NonNull ImageView imgOriginal, @NonNull ImageView imgOwn,
        @NonNull ImageView ivWave, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
        @NonNull LinearLayout llLeft, @NonNull LinearLayout llLoading, @NonNull LinearLayout llOwn,
        @NonNull LinearLayout llRecord, @NonNull RelativeLayout llRecordBg, @NonNull LinearLayout llScore,
        @NonNull RelativeLayout rlScore, @NonNull TextView txtEncourage, @NonNull TextView txtScore,
        @NonNull TextView txtSentence, @NonNull TextView txtSentenceCh, @NonNull TextView txtSentencePron) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
    this.imgLowScore = imgLowScore;
    this.imgOriginal = imgOriginal;
    this.imgOwn = imgOwn;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.llLeft = llLeft;
    this.llLoading = llLoading;
    this.llOwn = llOwn;
    this.llRecord = llRecord;
    this.llRecordBg = llRecordBg;
    this.llScore = llScore;
    this.rlScore = rlScore;
    this.txtEncourage = txtEncourage;
    this.txtScore = txtScore;
    this.txtSentence = txtSentence;
    this.txtSentenceCh = txtSentenceCh;
    this.txtSentencePron = txtSentencePron;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityWordSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * Passing parent to the inflater with attachToRoot false lets the parent generate layout
 * parameters for the root without adding it; addView then attaches it only when attachToParent is
 * true, and that case needs a non-null parent because addView is called on it directly.
 */
@NonNull
public static ActivityWordSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_sentence, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    // bind runs after any attachment, so if a child view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
}

/**
 * Works on any tree whose root is a LinearLayout holding views with all nineteen ids; the lookups
 * search below rootView rather than matching rootView itself.
 */
@NonNull
public static ActivityWordSentenceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried, so control
    // skips the return and falls to the throw below. For example, if img_loading is found but
    // img_low_score is not, id equals R.id.img_low_score at the break, the message names that
    // entry, and the later ids are never looked up.
    missingId: {
        id = R.id.img_loading;
        ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
        if (imgLoading == null) {
            break missingId;
        }

        id = R.id.img_low_score;
        ImageView imgLowScore = ViewBindings.findChildViewById(rootView, id);
        if (imgLowScore == null) {
            break missingId;
        }

        id = R.id.img_original;
        ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
        if (imgOriginal == null) {
            break missingId;
        }

        id = R.id.img_own;
        ImageView imgOwn = ViewBindings.findChildViewById(rootView, id);
        if (imgOwn == null) {
            break missingId;
        }

        id = R.id.iv_wave;
        ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
        if (ivWave == null) {
            break missingId;
        }

        id = R.id.iv_wave_1;
        ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
        if (ivWave1 == null) {
            break missingId;
        }

        id = R.id.iv_wave_2;
        ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
        if (ivWave2 == null) {
            break missingId;
        }

        id = R.id.ll_left;
        LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
        if (llLeft == null) {
            break missingId;
        }

        id = R.id.ll_loading;
        LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
        if (llLoading == null) {
            break missingId;
        }

        id = R.id.ll_own;
        LinearLayout llOwn = ViewBindings.findChildViewById(rootView, id);
        if (llOwn == null) {
            break missingId;
        }

        id = R.id.ll_record;
        LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
        if (llRecord == null) {
            break missingId;
        }

        id = R.id.ll_record_bg;
        RelativeLayout llRecordBg = ViewBindings.findChildViewById(rootView, id);
        if (llRecordBg == null) {
            break missingId;
        }

        id = R.id.ll_score;
        LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
        if (llScore == null) {
            break missingId;
        }

        id = R.id.rl_score;
        RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
        if (rlScore == null) {
            break missingId;
        }

        id = R.id.txt_encourage;
        TextView txtEncourage = ViewBindings.findChildViewById(rootView, id);
        if (txtEncourage == null) {
            break missingId;
        }

        id = R.id.txt_score;
        TextView txtScore = ViewBindings.findChildViewById(rootView, id);
        if (txtScore == null) {
            break missingId;
        }

        id = R.id.txt_sentence;
        TextView txtSentence = ViewBindings.findChildViewById(rootView, id);
        if (txtSentence == null) {
            break missingId;
        }

        id = R.id.txt_sentence_ch;
        TextView txtSentenceCh = ViewBindings.findChildViewById(rootView, id);
        if (txtSentenceCh == null) {
            break missingId;
        }

        id = R.id.txt_sentence_pron;
        TextView txtSentencePron = ViewBindings.findChildViewById(rootView, id);
        if (txtSentencePron == null) {
            break missingId;
        }

        // Reached only when all nineteen lookups returned views. A root that is some other
        // ViewGroup passes the lookups and fails only at this cast with ClassCastException.
        return new ActivityWordSentenceBinding((LinearLayout) rootView, imgLoading, imgLowScore, imgOriginal, imgOwn, ivWave, ivWave1, ivWave2, llLeft, llLoading, llOwn, llRecord, llRecordBg, llScore, rlScore, txtEncourage, txtScore, txtSentence, txtSentenceCh, txtSentencePron);
    }
    // Reached only through a break. The name has the form package:type/entry, e.g.
    // "com.garderel.jplistensimple:id/img_loading".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time, so callers see it at once rather than on first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
