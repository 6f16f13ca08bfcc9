/*
 * Animates views in two ways: collapse and expand resize a view's height frame by frame through
 * its layout params, while slideIn and slideOut move a view vertically with a TranslateAnimation.
 * The two slide methods share the static isAnimating flag, which their listeners set on start and
 * clear on end. While either slide is running, any further slideIn or slideOut call returns
 * without doing anything. slideOut also hides the view and detaches it from its parent when it
 * finishes.
 */
package com.lorrevo.android.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

public class AnimationHelper {
    public static void collapse(final View v) {
        // The starting height is the current measured size, so the view should already have been
        // measured by a layout pass.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden rather than given height 0, so it stops
                // taking up space. Earlier frames shrink it linearly, e.g. 200 px at
                // interpolatedTime 0.25 becomes 200 - 50 = 150 px.
                if (interpolatedTime == 1) {
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)( initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        // With the duration set above, 300 px on a density-2 screen is 150 dp, so the animation
        // runs for 150 ms.
        v.startAnimation(a);
    }

    public static void expand(final View v) {
        // Measures the natural height with the width fixed to the parent's current width when the
        // parent is a View, and the height unconstrained.
        final int widthSpec = v.getParent() instanceof View
                ? View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int initialHeight = v.getMeasuredHeight();

        // Height 1 instead of the measured size stops the first frame from showing the full view
        // as soon as it becomes visible.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame switches to WRAP_CONTENT so the view can still resize when its
                // content changes later. Earlier frames grow it linearly toward the measured
                // height.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(initialHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int)( initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * One flag shared by slideIn and slideOut across every view, not tracked per view.
     */
    public static boolean isAnimating = false;
    public static void slideIn(final View view) {
        if (isAnimating) {
            return;
        }

        AndroidUtils.dpToPxVertical(360f, view.getContext());

        // Starts one screen height below its resting place and ends at its layout position;
        // fill-after keeps it there once the animation ends.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, AndroidUtils.getScreenHeight(view.getContext()),
                Animation.ABSOLUTE, 0
        );
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        view.setVisibility(View.VISIBLE);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The flag is set only when the animation actually starts, not at the moment
                // slideIn is called.
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }

    public static void slideOut(final View view) {
        // An already hidden view has nothing to slide out.
        if (view.getVisibility() == View.GONE) {
            return;
        }

        if (isAnimating) {
            return;
        }

        // This extra distance is added to the screen height, so the travel is more than one full
        // screen.
        final float bottomMargin = AndroidUtils.dpToPxVertical(360f, view.getContext());

        TranslateAnimation animate = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, AndroidUtils.getScreenHeight(view.getContext()) + bottomMargin
        );
        animate.setDuration(500);
        // No fill-after is needed, because the view is hidden and removed at the end anyway.
        animate.setFillAfter(false);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimating = false;
                // Once the view is detached from its parent, a later slideIn only has an effect
                // after it is added back to a layout.
                view.setVisibility(View.GONE);
                if (view.getParent() != null) {
                    LogUtil.logWithTag("AnimationHelper", "Remove view");
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animate);
    }
}
