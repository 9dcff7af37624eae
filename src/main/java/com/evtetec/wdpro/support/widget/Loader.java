package com.evtetec.wdpro.support.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading indicator that stands in place of a screen's content: a spinner with an optional
 * message below it.
 */
public class Loader extends LinearLayout {

    private final TextView message;

    public Loader(Context context) {
        this(context, null);
    }

    public Loader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setVisibility(GONE);
        addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The text under the spinner; none hides it. */
    public void setMessage(CharSequence text) {
        message.setText(text);
        message.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Fades the loader out; the listener hears the end, where the caller hides it. The loader is
     * opaque again afterwards, for the next time it is shown.
     */
    public void playDismissAnimation(Animator.AnimatorListener listener) {
        ObjectAnimator fade = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0f);
        fade.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        fade.addListener(listener);
        fade.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setAlpha(1f);
            }
        });
        fade.start();
    }
}
