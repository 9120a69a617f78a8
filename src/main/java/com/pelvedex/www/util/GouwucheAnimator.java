package com.pelvedex.www.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The cart's fades when it enters or leaves edit mode: the checkout and delete buttons swap and
 * the total fades. isAlphaAniming() is true while one runs, so taps wait for it.
 */
public class GouwucheAnimator {

    private int running;

    public void initAlphaAnimator() {
        running = 0;
    }

    public boolean isAlphaAniming() {
        return running > 0;
    }

    /** Fades {@code out} away and {@code in} into its place. */
    public void switchAnima(View out, View in, int duration) {
        in.setAlpha(0f);
        in.setVisibility(View.VISIBLE);
        ObjectAnimator hide = ObjectAnimator.ofFloat(out, "alpha", 1f, 0f);
        ObjectAnimator show = ObjectAnimator.ofFloat(in, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(hide, show);
        set.setDuration(duration);
        set.addListener(new Tracker() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                out.setVisibility(View.GONE);
                out.setAlpha(1f);
            }
        });
        set.start();
    }

    public void alphaAnima(View view, int duration, float from, float to) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(duration);
        animator.addListener(new Tracker());
        animator.start();
    }

    private class Tracker extends AnimatorListenerAdapter {
        @Override
        public void onAnimationStart(Animator animation) {
            running++;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            running = Math.max(0, running - 1);
        }
    }
}
