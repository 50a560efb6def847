/*
 * Gives typed access to the root RelativeLayout and four child views of the banner_ad layout.
 * inflate produces the tree, and bind checks the four ids in order before building the binding
 * through the private constructor, throwing on the first missing one.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class BannerAdBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageView ldIvPic;

@NonNull
public final TextView ldTvAd;

@NonNull
public final TextView ldTvText;

@NonNull
public final TextView ldTvX;

private BannerAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ldIvPic,
        @NonNull TextView ldTvAd, @NonNull TextView ldTvText, @NonNull TextView ldTvX) {
    this.rootView = rootView;
    this.ldIvPic = ldIvPic;
    this.ldTvAd = ldTvAd;
    this.ldTvText = ldTvText;
    this.ldTvX = ldTvX;
}

@Override
@NonNull
public RelativeLayout getRoot() {
    return rootView;
}

@NonNull
public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent only supplies layout parameters during inflation; addView attaches the root only when
 * attachToParent is true, which then needs a non-null parent.
 */
@NonNull
public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static BannerAdBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // A null lookup leaves id at the id just tried. For example, with ld_iv_pic found and ld_tv_ad
    // missing, id is R.id.ld_tv_ad at the break, so the message names ld_tv_ad and the last two
    // lookups are skipped.
    missingId: {
        id = R.id.ld_iv_pic;
        ImageView ldIvPic = ViewBindings.findChildViewById(rootView, id);
        if (ldIvPic == null) {
            break missingId;
        }

        id = R.id.ld_tv_ad;
        TextView ldTvAd = ViewBindings.findChildViewById(rootView, id);
        if (ldTvAd == null) {
            break missingId;
        }

        id = R.id.ld_tv_text;
        TextView ldTvText = ViewBindings.findChildViewById(rootView, id);
        if (ldTvText == null) {
            break missingId;
        }

        id = R.id.ld_tv_x;
        TextView ldTvX = ViewBindings.findChildViewById(rootView, id);
        if (ldTvX == null) {
            break missingId;
        }

        // Unlike the LinearLayout bindings, this casts the root to RelativeLayout; a layout with
        // another root class fails here with ClassCastException.
        return new BannerAdBinding((RelativeLayout) rootView, ldIvPic, ldTvAd, ldTvText, ldTvX);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
