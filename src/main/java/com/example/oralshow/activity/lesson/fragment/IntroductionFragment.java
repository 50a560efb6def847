/*
 * Shows a lesson's description text. newInstance stores the text in the arguments and onCreateView
 * copies it into the view. setText updates the arguments, and also the view while one exists, so
 * the latest text comes back after the view or fragment is recreated.
 */
package com.example.oralshow.activity.lesson.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.example.oralshow.databinding.OralFragmentIntroductionBinding;

/**
 * The 简介 tab of the lesson player: the lesson's description. The text is kept in the arguments
 * so it survives recreation and a new lesson (setText).
 */
public class IntroductionFragment extends Fragment {
    private static final String TEXT = "text";
    private OralFragmentIntroductionBinding mBinding;

    public static IntroductionFragment newInstance(String text) {
        IntroductionFragment fragment = new IntroductionFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = OralFragmentIntroductionBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            mBinding.introduction.setText(getArguments().getString(TEXT));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding is dropped, setText writes only to the arguments until the next
        // onCreateView reads them.
        mBinding = null;
    }

    public void setText(String text) {
        // Arguments are null only for an instance not built through newInstance; the text then
        // lives in the view alone.
        if (getArguments() != null) {
            getArguments().putString(TEXT, text);
        }
        if (mBinding != null) {
            mBinding.introduction.setText(text);
        }
    }
}
