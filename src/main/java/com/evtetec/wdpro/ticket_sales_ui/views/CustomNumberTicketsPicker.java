/*
 * A ticket-count stepper: minus and plus buttons change a count shown in a TextSwitcher, which
 * slides the old number out and the new one in, moving in the direction of the change. The count
 * is bounded by 0 and a maximum set through setMaxNumberOfTicketsSupported; that maximum starts at
 * 0 and setValue clamps against it, so the maximum must be set before setValue. After every change
 * both buttons are enabled or disabled to match the bounds, and clicks are ignored while an
 * attached AnimationControls reports an animation in progress. Text watchers are attached to the
 * switcher's child text views so callers hear each displayed change.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.utils.AnimationControls;

public class CustomNumberTicketsPicker extends LinearLayout {

    private Button minusButton;
    private Button plusButton;
    private TextSwitcher contentTextView;
    private TextView ageRangeTextView;
    private Animation plusIn;
    private Animation plusOut;
    private Animation minusIn;
    private Animation minusOut;
    /**
     * The current count; setValue and both click handlers update it and write it into the
     * switcher.
     */
    private int numOfTicketsSelected;
    /**
     * Upper bound for the count; until it is set it is 0, which keeps the plus button disabled.
     */
    private int maxNumOfTicketsSupported;
    private com.evtetec.wdpro.ticket_sales_ui.utils.AnimationControls animationControls;
    /**
     * The last watcher added, remembered so removeTextChangedListener can detach it; a second add
     * overwrites the earlier one.
     */
    private TextWatcher textWatcher;

    public CustomNumberTicketsPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);
        View container = LayoutInflater.from(context)
                .inflate(R.layout.ticket_sales_custom_number_tickets_picker, this, true);
        minusButton = (Button) container.findViewById(R.id.minus_button);
        plusButton = (Button) container.findViewById(R.id.plus_button);
        contentTextView = (TextSwitcher) container.findViewById(R.id.content_text_view);
        ageRangeTextView = (TextView) container.findViewById(R.id.ticket_age_range);
        // TextSwitcher calls this factory to create its two child TextViews, which it alternates
        // between on each setText.
        contentTextView.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView myText = new TextView(context);
                myText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                myText.setTextAppearance(context, R.style.Avenir_Roman_LargeNumberPicker);
                return myText;
            }
        });

        // Declare the animations
        plusIn = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);
        plusOut = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
        minusIn = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
        minusOut = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        minusIn.setDuration(150);
        minusOut.setDuration(150);
        plusIn.setDuration(150);
        plusOut.setDuration(150);
        addButtonListeners();
    }

    /**
     * The buttons start at scale 0 while the whole picker fades from transparent to opaque over
     * 200 ms; when the fade ends, startButtonsAnimation grows them to full size over 300 ms.
     */
    public void startFadeInAnimation() {
        minusButton.setScaleX(0f);
        minusButton.setScaleY(0f);

        plusButton.setScaleX(0f);
        plusButton.setScaleY(0f);

        ObjectAnimator fadIn = ObjectAnimator.ofFloat(this, View.ALPHA, 0f, 1f);
        fadIn.setDuration(200);
        fadIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startButtonsAnimation();
            }
        });

        fadIn.start();
    }

    public void addTextChangedListener(final TextWatcher watcher) {
        textWatcher = watcher;
        // The watcher goes on both children because setText alternates which child shows the next
        // number.
        for (int i = 0; i < contentTextView.getChildCount(); i++) {
            TextView textView = (TextView) contentTextView.getChildAt(i);
            textView.addTextChangedListener(watcher);
        }
    }

    /**
     * Detaches only the remembered watcher and leaves the field set, so a later call repeats the
     * removal.
     */
    public void removeTextChangedListener() {
        if (textWatcher != null) {
            for (int i = 0; i < contentTextView.getChildCount(); i++) {
                TextView textView = (TextView) contentTextView.getChildAt(i);
                textView.removeTextChangedListener(textWatcher);
            }
        }
    }

    public int getValue() {
        return numOfTicketsSelected;
    }

    public void setValue(int numOfTickets) {
        // Only the upper bound is clamped: with a maximum of 8, a request for 10 shows 8, while a
        // negative value is stored as given.
        if (numOfTickets > maxNumOfTicketsSupported) {
            numOfTickets = maxNumOfTicketsSupported;
        }
        // The switch uses whichever in and out animations the last click installed.
        contentTextView.setText(String.valueOf(numOfTickets));
        this.numOfTicketsSelected = numOfTickets;
        setMinusButtonState();
        setPlusButtonState();
    }

    public void setMaxNumberOfTicketsSupported(int maxNumberOfTicketsSupported) {
        this.maxNumOfTicketsSupported = maxNumberOfTicketsSupported;
    }

    public void setAgeRange(String ticketAgeRange) {
        ageRangeTextView.setText(ticketAgeRange);
    }

    private void addButtonListeners() {
        minusButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The decrement is skipped while an external animation runs or when the count is
                // already 0, so the count never goes below 0 through this button.
                if ((animationControls == null || !animationControls.isAnimationInProgress()) && numOfTicketsSelected > 0) {
                    // The animations are installed before setText so this switch slides in the
                    // decrement direction.
                    contentTextView.setInAnimation(minusIn);
                    contentTextView.setOutAnimation(minusOut);
                    numOfTicketsSelected--;
                    contentTextView.setText(String.valueOf(numOfTicketsSelected));
                    setPlusButtonState();
                    setMinusButtonState();
                }
            }
        });
        plusButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same guard as the minus button, bounded by the maximum, so the count never
                // exceeds it through this button.
                if ((animationControls == null || !animationControls.isAnimationInProgress())
                        && numOfTicketsSelected < maxNumOfTicketsSupported) {
                    contentTextView.setInAnimation(plusIn);
                    contentTextView.setOutAnimation(plusOut);
                    numOfTicketsSelected++;
                    contentTextView.setText(String.valueOf(numOfTicketsSelected));
                    setPlusButtonState();
                    setMinusButtonState();
                }
            }
        });
    }

    private void startButtonsAnimation() {
        minusButton.animate().scaleX(1).scaleY(1).setDuration(300);
        plusButton.animate().scaleX(1).scaleY(1).setDuration(300);
    }

    private void setPlusButtonState() {
        // With a maximum of 3, a count of 3 disables plus and a count of 2 enables it.
        plusButton.setEnabled(numOfTicketsSelected < maxNumOfTicketsSupported);
    }

    private void setMinusButtonState() {
        minusButton.setEnabled(numOfTicketsSelected > 0);
    }

    public void setAnimationControls(AnimationControls animationControls) {
        this.animationControls = animationControls;
    }
}
