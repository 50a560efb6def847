/*
 * Gives typed access to the root LinearLayout and six child views of the custom_dialog layout.
 * inflate creates the tree and passes its root to bind, which looks up the six ids in order. It
 * constructs the binding only when all are present; otherwise it throws with the first missing
 * id's resource name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class CustomDialogBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final LinearLayout content;

@NonNull
public final TextView message;

/**
 * Both buttons are typed Button; a layout element of another class under negativeButton or
 * positiveButton makes the assignment in bind throw ClassCastException.
 */
@NonNull
public final Button negativeButton;

@NonNull
public final Button positiveButton;

@NonNull
public final TextView title;

@NonNull
public final LinearLayout titleLayout;

private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
        @NonNull TextView message, @NonNull Button negativeButton, @NonNull Button positiveButton,
        @NonNull TextView title, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
    this.titleLayout = titleLayout;
}

@Override
@NonNull
public LinearLayout getRoot() {
    return rootView;
}

@NonNull
public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

/**
 * parent, when non-null, only provides layout parameters at inflation; the root is added to it
 * only when attachToParent is true, which requires parent to be non-null.
 */
@NonNull
public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static CustomDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported.
    int id;
    // A null lookup breaks with id left at the id just tried. For example, if content, message,
    // both buttons and title are found but title_layout is not, id is R.id.title_layout at the
    // break and the message names that entry.
    missingId: {
        id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            break missingId;
        }

        id = R.id.message;
        TextView message = ViewBindings.findChildViewById(rootView, id);
        if (message == null) {
            break missingId;
        }

        id = R.id.negativeButton;
        Button negativeButton = ViewBindings.findChildViewById(rootView, id);
        if (negativeButton == null) {
            break missingId;
        }

        id = R.id.positiveButton;
        Button positiveButton = ViewBindings.findChildViewById(rootView, id);
        if (positiveButton == null) {
            break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        id = R.id.title_layout;
        LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
        if (titleLayout == null) {
            break missingId;
        }

        // Reached only when all six views were found; the cast then requires the layout root to be
        // a LinearLayout.
        return new CustomDialogBinding((LinearLayout) rootView, content, message, negativeButton, positiveButton, title, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
