package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the EasyDialog tip library (com.michael.easydialog), which is not served: a
 * framework PopupWindow showing the layout on a coloured panel beside the attached view, playing
 * the show animations when it opens and the dismiss animations before a touch outside closes it.
 */
public class EasyDialog {

    public static final int GRAVITY_TOP = 0;
    public static final int GRAVITY_BOTTOM = 1;
    public static final int GRAVITY_LEFT = 2;
    public static final int GRAVITY_RIGHT = 3;
    public static final int DIRECTION_X = 0;
    public static final int DIRECTION_Y = 1;

    private final FrameLayout marginLayout;
    private final FrameLayout panel;
    private final PopupWindow popupWindow;
    private final List<Animator> showAnimators = new ArrayList<>();
    private final List<Animator> dismissAnimators = new ArrayList<>();
    private View attachedView;
    private int gravity = GRAVITY_BOTTOM;
    private boolean touchOutsideDismiss;

    public EasyDialog(Context context) {
        // The transparent outer layout carries the left and right margins around the panel.
        marginLayout = new FrameLayout(context);
        // Unlike the EasyDialog library, whose tip draws a triangle pointing at the attached view,
        // this stub's panel is a plain coloured box with no arrow.
        panel = new FrameLayout(context);
        marginLayout.addView(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow = new PopupWindow(marginLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchInterceptor((v, event) -> {
            if (touchOutsideDismiss && event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
            }
            // Every touch outside is consumed, so the window only closes through dismiss().
            return event.getAction() == MotionEvent.ACTION_OUTSIDE;
        });
    }

    public EasyDialog setLayout(View layout) {
        panel.removeAllViews();
        panel.addView(layout);
        return this;
    }

    public EasyDialog setBackgroundColor(int color) {
        panel.setBackgroundColor(color);
        return this;
    }

    /**
     * One of GRAVITY_TOP, GRAVITY_BOTTOM, GRAVITY_LEFT, GRAVITY_RIGHT: the side of the attached
     * view the tip shows on.
     */
    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        this.attachedView = attachedView;
        return this;
    }

    /**
     * Moves the panel along DIRECTION_X or DIRECTION_Y through the values, in pixels.
     */
    public EasyDialog setAnimationTranslationShow(int direction, int duration, float... values) {
        showAnimators.add(translation(direction, duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaShow(int duration, float... values) {
        showAnimators.add(ObjectAnimator.ofFloat(panel, "alpha", values).setDuration(duration));
        return this;
    }

    public EasyDialog setAnimationTranslationDismiss(int direction, int duration, float... values) {
        dismissAnimators.add(translation(direction, duration, values));
        return this;
    }

    public EasyDialog setAnimationAlphaDismiss(int duration, float... values) {
        dismissAnimators.add(ObjectAnimator.ofFloat(panel, "alpha", values).setDuration(duration));
        return this;
    }

    private Animator translation(int direction, int duration, float... values) {
        return ObjectAnimator.ofFloat(panel, direction == DIRECTION_X ? "translationX" : "translationY", values)
                .setDuration(duration);
    }

    /**
     * True stretches the tip over the whole width of the screen.
     */
    public EasyDialog setMatchParent(boolean matchParent) {
        popupWindow.setWidth(matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public EasyDialog setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
        popupWindow.setOutsideTouchable(touchOutsideDismiss);
        return this;
    }

    /**
     * Margins in pixels.
     */
    public EasyDialog setMarginLeftAndRight(int left, int right) {
        marginLayout.setPadding(left, 0, right, 0);
        return this;
    }

    public EasyDialog show() {
        marginLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = marginLayout.getMeasuredWidth();
        int height = marginLayout.getMeasuredHeight();
        switch (gravity) {
            case GRAVITY_TOP:
                popupWindow.showAsDropDown(attachedView, 0, -attachedView.getHeight() - height);
                break;
            case GRAVITY_LEFT:
                popupWindow.showAsDropDown(attachedView, -width, -attachedView.getHeight());
                break;
            case GRAVITY_RIGHT:
                popupWindow.showAsDropDown(attachedView, attachedView.getWidth(), -attachedView.getHeight());
                break;
            default:
                popupWindow.showAsDropDown(attachedView);
                break;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(showAnimators);
        animatorSet.start();
        return this;
    }

    private void dismiss() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(dismissAnimators);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                popupWindow.dismiss();
            }
        });
        animatorSet.start();
    }
}
