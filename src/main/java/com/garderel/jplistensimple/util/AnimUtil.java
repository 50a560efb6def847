/*
 * Swaps two views with a flip about the X axis: the old view turns away to edge-on, then the new
 * one turns in from the opposite edge.
 */
package com.garderel.jplistensimple.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class AnimUtil {


    public static void FlipAnimatorXViewShow(View oldView, View newView, long time) {
        // The old view rotates from 0 to 90 degrees and the new one from -90 to 0, so both stay
        // edge-on at the moment they are swapped.
        ObjectAnimator animatorOutSet = ObjectAnimator.ofFloat(oldView, "rotationX", 0, 90);
        ObjectAnimator animatorInSet = ObjectAnimator.ofFloat(newView, "rotationX", -90, 0);
        // The overshoot tension of 2 makes the incoming view swing past flat before it settles.
        animatorInSet.setInterpolator(new OvershootInterpolator(2));
        animatorOutSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The second half starts only after the first ends, so the full flip takes twice
                // the given time.
                oldView.setVisibility(View.GONE);
                animatorInSet.setDuration(time).start();
                newView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorOutSet.setDuration(time).start();
    }


}
