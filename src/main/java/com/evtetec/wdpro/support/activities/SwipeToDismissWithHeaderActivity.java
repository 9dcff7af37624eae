/*
 * Extends the confirm-panel activity with a TaltaTo header above the fragment container, using its
 * own layout resource. Header visibility goes through showHeader, hideHeader and
 * hideHeaderNoAnimation. They share headerAnimation, the running slide animation, and
 * headerHiddenNoAnimation, so a new request cancels the running one and an instant hide wins over
 * a show still animating. The other methods pass titles, descriptions, opacity and overlay calls
 * through to the header. The intents can add a screen title that onCreate reads.
 */
package com.evtetec.wdpro.support.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.di2.LayoutIds;
import app.di2.ViewIds;

import app.media.AnimationUtils2;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.support.widget.ScreenTitleListener;
import com.evtetec.wdpro.support.widget.TaltaTo;

import com.evtetec.wdpro.support.accessibility.AccessibilityListener;

/**
 * A dismissable full screen activity with a Snowball Header.
 */
@Deprecated
public class SwipeToDismissWithHeaderActivity extends SwipeToDismissActivity2 implements AccessibilityListener, ScreenTitleListener {

    /**
     * Intent extra read in onCreate and passed to the header title; it is set only by the
     * four-argument newIntent.
     */
    private static final String SCREEN_TITLE = "EXTRA_SCREEN_TITLE";

    protected TaltaTo taltaTo;
    protected ViewGroup taltaToContainer;
    protected View fragmentContainer;
    /**
     * The running show or hide animation; its end callback resets it to null, so non-null means a
     * transition is in progress.
     */
    private AnimatorSet headerAnimation;
    /**
     * Set by an instant hide and cleared when a show starts, so a show still animating knows not
     * to make the header visible.
     */
    private boolean headerHiddenNoAnimation;

    /**
     * Generate intent to start this activity
     */
    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation) {
        // These static factories hide the parent's ones of the same signature, so the intent
        // targets whichever class is named at the call site.
        Intent intent = new Intent(context, SwipeToDismissWithHeaderActivity.class);
        if (returnPendingNavigation != null) {
            intent.putExtra("SwipeToDismissActivity.PendingNavigation", returnPendingNavigation);
        }
        return intent;
    }

    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation,
                                   boolean disableDragging) {
        Intent intent = newIntent(context, returnPendingNavigation);
        intent.putExtra("SwipeToDismissActivity.DisableDragging", disableDragging);
        return intent;
    }

    /**
     * Generate intent to start this activity
     */
    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation,
                                   String headerActivityTitle) {
        Intent intent = newIntent(context, returnPendingNavigation);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", headerActivityTitle);
        return intent;
    }

    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation,
                                   String screenTitle, final String headerActivityTitle) {
        // The screen title comes third and the header title fourth, while the three-argument
        // String overload takes the header title third.
        Intent intent = newIntent(context, returnPendingNavigation);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", headerActivityTitle);
        intent.putExtra(SCREEN_TITLE, screenTitle);
        return intent;
    }

    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation,
                                   String headerActivityTitle, boolean disableDragging) {
        Intent intent = newIntent(context, returnPendingNavigation, disableDragging);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", headerActivityTitle);
        return intent;
    }

    /**
     * Disables the ability to swipe down the activity and displays fading image on top of the header
     */
    public void disableHeaderAndSwipe(float fadeAlpha) {
        // Pairs the swipe lock with the header overlay at the same alpha; enableHeaderAndSwipe
        // undoes both.
        disableSwipe(fadeAlpha);
        taltaTo.showOpacityOverlay(fadeAlpha);
    }

    /**
     * Enables the ability to swipe down the activity and hides the fading image on top of the header
     */
    public void enableHeaderAndSwipe() {
        enableSwipe();
        taltaTo.hideOpacityOverlay();
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain the header container, header and fragment container ids that
        // onCreate looks up.
        return LayoutIds.activity_swipe_to_dismiss_with_header;
    }

    /**
     * Hides the snowball header
     */
    public void hideHeader() {
        // Runs while the header is showing or an animation is running, so a hide can interrupt a
        // show that is still playing.
        if (taltaToContainer.getVisibility() != View.GONE || headerAnimation != null) {
            if (headerAnimation != null) {
                headerAnimation.cancel();
            }
            AnimatorSet animatorSet = AnimationUtils2.slideOutUp(taltaToContainer, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The container is gone only after the slide ends, and the fragment
                    // container's translation is reset to 0 to match.
                    taltaToContainer.setVisibility(View.GONE);
                    fragmentContainer.setTranslationY(0f);
                    headerAnimation = null;
                }
            }, fragmentContainer);

            animatorSet.start();
            // Stored so a later show or hide can cancel this animation.
            headerAnimation = animatorSet;
        }
    }

    @Deprecated
    public void hideHeaderDivider() {
        taltaTo.getDividerView().setVisibility(View.GONE);
    }

    /**
     * Hides the snowball header with no show/hide animation
     */
    public void hideHeaderNoAnimation() {
        // A running show or hide animation is cancelled first. A show's end callback still runs
        // after its last step, so the flag tells it to leave the header hidden.
        if (headerAnimation != null) {
            headerAnimation.cancel();
        }
        headerHiddenNoAnimation = true;
        // Hides the container at once; unlike hideHeader, it leaves the fragment container's
        // translation unchanged.
        if (taltaToContainer.getVisibility() != View.GONE) {
            taltaToContainer.setVisibility(View.GONE);
        }
    }

    public void hideHeaderTitle() {
        // Hides only the header view; the container and the animation state stay as they are.
        taltaTo.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Looked up after super.onCreate, which sets up the content from getLayoutResourceId.
        taltaToContainer = (ViewGroup) findViewById(ViewIds.snowball_header_container);
        taltaTo = (TaltaTo) findViewById(ViewIds.snowball_header);
        fragmentContainer = findViewById(ViewIds.fragment_container);

        // The extra is null when no screen title was supplied, and that null is passed to the
        // header as is.
        setScreenTitle(getIntent().getStringExtra(SCREEN_TITLE));
    }

    /**
     * Sets the opacity of the header
     */
    public void setHeaderOpacity(float alpha) {
        taltaTo.setAlpha(alpha);
    }

    @Override
    public void setScreenTitle(final CharSequence title) {
        taltaTo.setHeaderTitle(title);
    }

    @Override
    public void setScreenTitleContentDescription(final String titleContentDescription) {
        taltaTo.setTitleContentDescription(titleContentDescription);
    }

    public void setScreenTitleContentDescriptionWithoutHeading(final String titleContentDescription) {
        taltaTo.setScreenTitleContentDescriptionWithoutHeading(titleContentDescription);
    }

    /**
     * Shows the snowball header
     */
    public void showHeader() {
        // Runs while the header is not visible or an animation is running, so a show can interrupt
        // a running hide.
        if (taltaToContainer.getVisibility() != View.VISIBLE || headerAnimation != null) {
            if (headerAnimation != null) {
                headerAnimation.cancel();
            }
            // Cleared before starting so this show's end makes the header visible unless an
            // instant hide comes first.
            headerHiddenNoAnimation = false;
            AnimatorSet animatorSet = AnimationUtils2.slideInDown(taltaToContainer, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // A hide without animation since this show began keeps the header hidden.
                    if (!headerHiddenNoAnimation) {
                        taltaToContainer.setVisibility(View.VISIBLE);
                        // Title focus is requested only after the header becomes visible.
                        taltaTo.requestTitleFocus();
                    }
                    headerAnimation = null;
                }
            }, fragmentContainer);
            animatorSet.start();
            headerAnimation = animatorSet;
        }
    }

    @Deprecated
    public void showHeaderDivider() {
        // Restores the divider that hideHeaderDivider hides.
        taltaTo.getDividerView().setVisibility(View.VISIBLE);
    }

    public void showHeaderTitle() {
        // Shows only the header view; the container's visibility is unchanged.
        taltaTo.setVisibility(View.VISIBLE);
    }
}
