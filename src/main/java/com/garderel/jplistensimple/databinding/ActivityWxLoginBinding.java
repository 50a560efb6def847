/*
 * Gives typed access to the root LinearLayout and eight child views of the activity_wx_login
 * layout. inflate creates the tree and hands its root to bind, which looks up the eight ids in
 * order and builds the binding through the private constructor only when every lookup succeeds;
 * the first absent id is reported in a NullPointerException.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityWxLoginBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

/**
 * Typed as TextView, so the layout element with this id may be any TextView subclass, Button
 * included; a view outside that hierarchy makes the assignment in bind throw ClassCastException.
 */
@NonNull
public final TextView wxloginButPswlogin;

@NonNull
public final ImageView wxloginIvLogo;

@NonNull
public final LinearLayout wxloginLlLogin;

@NonNull
public final LinearLayout wxloginLlPri;

/**
 * Bound as RadioButton, so the layout element with this id must be a RadioButton or a subclass.
 */
@NonNull
public final RadioButton wxloginRbPri;

@NonNull
public final TextView wxloginTvLogin;

@NonNull
public final TextView wxloginTvName;

@NonNull
public final TextView wxloginTvPri;

/**
 * Private; reached only from bind once all eight views are known to be non-null.
 */
private ActivityWxLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView wxloginButPswlogin,
        @NonNull ImageView wxloginIvLogo, @NonNull LinearLayout wxloginLlLogin, @NonNull LinearLayout wxloginLlPri,
        @NonNull RadioButton wxloginRbPri, @NonNull TextView wxloginTvLogin, @NonNull TextView wxloginTvName,
        @NonNull TextView wxloginTvPri) {
    this.rootView = rootView;
    this.wxloginButPswlogin = wxloginButPswlogin;
    this.wxloginIvLogo = wxloginIvLogo;
    this.wxloginLlLogin = wxloginLlLogin;
    this.wxloginLlPri = wxloginLlPri;
    this.wxloginRbPri = wxloginRbPri;
    this.wxloginTvLogin = wxloginTvLogin;
    this.wxloginTvName = wxloginTvName;
    this.wxloginTvPri = wxloginTvPri;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent only lends layout parameters during inflation; the root is added to it only when
 * attachToParent is true, which requires a non-null parent, and bind runs after that addition.
 */
@NonNull
public static ActivityWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wx_login, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ActivityWxLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // Each null lookup breaks here with id left at the id just tried. For example, if
    // wxlogin_but_pswlogin and wxlogin_iv_logo are found but wxlogin_ll_login is not, id is
    // R.id.wxlogin_ll_login at the break, and the five later lookups are skipped.
    missingId: {
        id = R.id.wxlogin_but_pswlogin;
        TextView wxloginButPswlogin = ViewBindings.findChildViewById(rootView, id);
        if (wxloginButPswlogin == null) {
            break missingId;
        }

        id = R.id.wxlogin_iv_logo;
        ImageView wxloginIvLogo = ViewBindings.findChildViewById(rootView, id);
        if (wxloginIvLogo == null) {
            break missingId;
        }

        id = R.id.wxlogin_ll_login;
        LinearLayout wxloginLlLogin = ViewBindings.findChildViewById(rootView, id);
        if (wxloginLlLogin == null) {
            break missingId;
        }

        id = R.id.wxlogin_ll_pri;
        LinearLayout wxloginLlPri = ViewBindings.findChildViewById(rootView, id);
        if (wxloginLlPri == null) {
            break missingId;
        }

        id = R.id.wxlogin_rb_pri;
        RadioButton wxloginRbPri = ViewBindings.findChildViewById(rootView, id);
        if (wxloginRbPri == null) {
            break missingId;
        }

        id = R.id.wxlogin_tv_login;
        TextView wxloginTvLogin = ViewBindings.findChildViewById(rootView, id);
        if (wxloginTvLogin == null) {
            break missingId;
        }

        id = R.id.wxlogin_tv_name;
        TextView wxloginTvName = ViewBindings.findChildViewById(rootView, id);
        if (wxloginTvName == null) {
            break missingId;
        }

        id = R.id.wxlogin_tv_pri;
        TextView wxloginTvPri = ViewBindings.findChildViewById(rootView, id);
        if (wxloginTvPri == null) {
            break missingId;
        }

        // The root cast happens only after all lookups, so a layout whose root is another
        // ViewGroup fails here with ClassCastException rather than with the missing-view message.
        return new ActivityWxLoginBinding((LinearLayout) rootView, wxloginButPswlogin, wxloginIvLogo, wxloginLlLogin, wxloginLlPri, wxloginRbPri, wxloginTvLogin, wxloginTvName, wxloginTvPri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
