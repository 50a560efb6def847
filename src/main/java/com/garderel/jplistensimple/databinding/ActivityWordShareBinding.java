/*
 * Gives typed access to the root LinearLayout and fifteen child views of the activity_word_share
 * layout. inflate builds the tree and passes its root to bind, which finds each child by id and
 * calls the private constructor only when all fifteen are present; otherwise it throws, naming the
 * first absent id. One child is typed with a class from the circleimageview library rather than
 * the platform.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityWordShareBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnShare;

/**
 * Typed as CircleImageView; the layout element with this id must be that class or a subclass, or
 * the assignment in bind throws ClassCastException.
 */
@NonNull
public final CircleImageView ivElvator;

@NonNull
public final ImageView ivQrCode;

@NonNull
public final LinearLayout llHint;

@NonNull
public final TextView tv1;

@NonNull
public final TextView tv2;

@NonNull
public final TextView tv3;

/**
 * An ImageView, unlike the other tv-prefixed fields, so TextView methods are not available on it.
 */
@NonNull
public final ImageView tvClose;

@NonNull
public final TextView tvDesc;

@NonNull
public final TextView txtCancel;

@NonNull
public final TextView txtHint;

@NonNull
public final TextView txtLevel;

@NonNull
public final TextView txtRatio;

@NonNull
public final TextView txtUsername;

@NonNull
public final TextView txtWordNum;

/**
 * Private; only bind calls it, after all fifteen lookups have returned views.
 */
private ActivityWordShareBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
        @NonNull CircleImageView ivElvator, @NonNull ImageView ivQrCode, @NonNull LinearLayout llHint,
        @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull ImageView tvClose,
        @NonNull TextView tvDesc, @NonNull TextView txtCancel, @NonNull TextView txtHint, @NonNull TextView txtLevel,
        @NonNull TextView txtRatio, @NonNull TextView txtUsername, @NonNull TextView txtWordNum) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivElvator = ivElvator;
    this.ivQrCode = ivQrCode;
    this.llHint = llHint;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.txtCancel = txtCancel;
    this.txtHint = txtHint;
    this.txtLevel = txtLevel;
    this.txtRatio = txtRatio;
    this.txtUsername = txtUsername;
    this.txtWordNum = txtWordNum;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityWordShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * The parent, when given, only supplies layout parameters during inflation. The root is added to
 * it by addView only when attachToParent is true, which then requires parent to be non-null.
 */
@NonNull
public static ActivityWordShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_word_share, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    // Binding happens after attachment, so a missing child still leaves the root added to parent
    // when the exception is thrown.
    return bind(root);
}

@NonNull
public static ActivityWordShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // Each null lookup breaks here with id left at the id just tried. For example, with btn_share
    // and iv_elvator found but iv_qr_code absent, id is R.id.iv_qr_code at the break, the
    // remaining twelve lookups are skipped, and the message reports iv_qr_code.
    missingId: {
        id = R.id.btn_share;
        Button btnShare = ViewBindings.findChildViewById(rootView, id);
        if (btnShare == null) {
            break missingId;
        }

        id = R.id.iv_elvator;
        CircleImageView ivElvator = ViewBindings.findChildViewById(rootView, id);
        if (ivElvator == null) {
            break missingId;
        }

        id = R.id.iv_qr_code;
        ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
        if (ivQrCode == null) {
            break missingId;
        }

        id = R.id.ll_hint;
        LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
        if (llHint == null) {
            break missingId;
        }

        id = R.id.tv1;
        TextView tv1 = ViewBindings.findChildViewById(rootView, id);
        if (tv1 == null) {
            break missingId;
        }

        id = R.id.tv2;
        TextView tv2 = ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            break missingId;
        }

        id = R.id.tv3;
        TextView tv3 = ViewBindings.findChildViewById(rootView, id);
        if (tv3 == null) {
            break missingId;
        }

        id = R.id.tv_close;
        ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
        if (tvClose == null) {
            break missingId;
        }

        id = R.id.tv_desc;
        TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
        if (tvDesc == null) {
            break missingId;
        }

        id = R.id.txt_cancel;
        TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
        if (txtCancel == null) {
            break missingId;
        }

        id = R.id.txt_hint;
        TextView txtHint = ViewBindings.findChildViewById(rootView, id);
        if (txtHint == null) {
            break missingId;
        }

        id = R.id.txt_level;
        TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
        if (txtLevel == null) {
            break missingId;
        }

        id = R.id.txt_ratio;
        TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
        if (txtRatio == null) {
            break missingId;
        }

        id = R.id.txt_username;
        TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
        if (txtUsername == null) {
            break missingId;
        }

        id = R.id.txt_wordNum;
        TextView txtWordNum = ViewBindings.findChildViewById(rootView, id);
        if (txtWordNum == null) {
            break missingId;
        }

        // The cast assumes the layout root is a LinearLayout; another ViewGroup root passes the
        // lookups and fails only here with ClassCastException.
        return new ActivityWordShareBinding((LinearLayout) rootView, btnShare, ivElvator, ivQrCode, llHint, tv1, tv2, tv3, tvClose, tvDesc, txtCancel, txtHint, txtLevel, txtRatio, txtUsername, txtWordNum);
    }
    // Converts the numeric id back to its full resource name, so the message shows the entry, such
    // as txt_wordNum, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
