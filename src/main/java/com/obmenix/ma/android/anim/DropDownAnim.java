/*
 * Animates a view's layout height between zero and a fixed target. On every frame it recomputes
 * the height from the interpolated time and requests a new layout, growing when opening and
 * shrinking when closing.
 */
package com.obmenix.ma.android.anim;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Drop-down animation to smoothly transition a view open or closed.
 */

public class DropDownAnim extends Animation {
    boolean down;
    View view;
    int targetHeight;

    public DropDownAnim(View view, int h, boolean d) {
        this.view = view;
        this.targetHeight = h;
        this.down = d;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        int newHeight;
        if (down) {
            // With a target of 200 and interpolatedTime 0.5, the height becomes 100; the int cast
            // truncates any fraction toward zero.
            newHeight = (int) (targetHeight * interpolatedTime);
        } else {
            // Closing runs the same ramp in reverse, so a target of 200 at time 0.25 gives 150.
            newHeight = (int) (targetHeight * (1 - interpolatedTime));
        }

        view.getLayoutParams().height = newHeight;
        view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
