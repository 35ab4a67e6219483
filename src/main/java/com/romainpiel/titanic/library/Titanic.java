/*
 * Drives the wave mask of a TitanicTextView. start() turns the view's sinking flag on and plays
 * two endlessly repeating linear animators together, one on maskX and one on maskY. cancel() stops
 * that set, and the set's end listener turns sinking off, repaints and drops the set. If the view
 * has no shader yet, start() registers itself as the view's setup callback and runs again once the
 * first size change creates the shader.
 */
package com.romainpiel.titanic.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Runs the sinking animation on a TitanicTextView until cancel().
 */
public class Titanic {

    private AnimatorSet animatorSet;

    public void start(final TitanicTextView textView) {
        // Until the text view is set up, the animation waits for its callback.
        if (!textView.isSetUp()) {
            textView.setAnimationSetupCallback(new TitanicTextView.AnimationSetupCallback() {
                @Override
                public void onSetupAnimation(TitanicTextView target) {
                    start(target);
                }
            });
            return;
        }
        // Cancelling first runs the old set's end listener, which clears sinking and the field, so
        // sinking must be set to true after it.
        cancel();
        textView.setSinking(true);

        // move the mask horizontally, from 0 to the current maskX, every 2 seconds
        ObjectAnimator maskXAnimator = ObjectAnimator.ofFloat(textView, "maskX", 0, textView.getMaskX());
        maskXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        maskXAnimator.setDuration(2000);

        // move the mask up, from h/2 to -h/2, every 10 seconds
        int h = textView.getHeight();
        // For a view 100 pixels high, maskY runs from 50 to -50 and is 25 after 2.5 s; the integer
        // halving drops an odd pixel.
        ObjectAnimator maskYAnimator = ObjectAnimator.ofFloat(textView, "maskY", h / 2, -h / 2);
        maskYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        maskYAnimator.setDuration(10000);

        // both at constant speed, repeating until cancel()
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(maskXAnimator, maskYAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                textView.setSinking(false);
                textView.postInvalidateOnAnimation();
                animatorSet = null;
            }
        });
        animatorSet.start();
    }

    public void cancel() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }
}
