/*
 * Adds an optional confirm panel to a swipe-to-dismiss activity, revealed by anchoring the sliding
 * panel partway down instead of leaving the screen. Every exit route (back press, dismiss,
 * pull-down bar click, finish) checks confirmPanelEnabled and whether the panel is expanded; when
 * the confirm panel is on, the route calls showConfirmPanel rather than exiting. The Yes button
 * then completes whichever exit was pending, tracked in fromDismissPress and fromBackPress, while
 * No, the go-back area or a back press re-expands the panel. The enabled and back-press-prevention
 * flags are saved with the instance state and reapplied in onCreate. An attached
 * PanelStateListener is told when the panel opens or closes and which button was pressed, and
 * ArrowAngleFunction rotates the pull-down arrow as the panel slides.
 */
package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import app.di2.AnimationIds;
import app.di2.ColorIds;
import app.di2.DimenIds;
import app.di2.StringIds;
import app.di2.ViewIds;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;

import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityActions;
import com.evtetec.wdpro.support.activities.confirm_panel.ConfirmPanelConfiguration;
import com.evtetec.wdpro.support.accessibility.ConfirmPanelAccessibilityDelegate;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;

import ui.panel.PanelConfirmListener;
import ui.panel.PanelStateListener;

/**
 * Swipeable activity.
 */
@Deprecated
public class SwipeToDismissActivity2 extends SwipeToDismissActivity implements ConfirmPanelConfiguration, ConfirmPanelAccessibilityActions {

    protected static final float DEGREE_180 = 180f;// 180 degrees is the pull down arrow's pointing up angle.
    /**
     * Bundle keys under which onSaveInstanceState stores the two confirm-panel flags that onCreate
     * restores.
     */
    protected static final String CONFIRM_PANEL_ENABLED = "SwipeToDismissActivity.ConfirmPanelEnabled";
    protected static final String PREVENT_BACK_PRESS = "SwipeToDismissActivity.PreventBackPress";

    /**
     * Optional callback for panel opened/closed and Yes/No presses; every use checks it for null,
     * and disableConfirmPanel clears it.
     */
    private PanelStateListener confirmPanelListener;
    private ImageView pullDownImage;
    private View closeButton;
    private LinearLayout confirmPanel;
    private TextView confirmPanelTitle;
    private TextView confirmPanelNoButton;
    private TextView confirmPanelYesButton;
    /**
     * When true, exits from the expanded state anchor the panel to show the confirm panel instead
     * of leaving at once.
     */
    private boolean confirmPanelEnabled = false;
    /**
     * Set by onDismiss so the Yes button completes a dismiss; cleared by No and by a back press
     * while the confirm panel is showing.
     */
    private boolean fromDismissPress;
    /**
     * Records whether a back press opened the confirm panel, which selects the Yes-button branch;
     * cleared when the panel reaches EXPANDED.
     */
    private boolean fromBackPress = false;
    /**
     * With the confirm panel enabled, true makes an expanded back press open the confirm panel
     * instead of popping fragments or exiting.
     */
    private boolean preventBackPressWithConfirmPanel = false;
    /**
     * Fraction of the screen height where the sliding panel anchors, known only after the confirm
     * panel's first layout.
     */
    private float anchorPoint = 0f;
    /**
     * Null until that first layout, which is why onPanelSlide checks it before rotating the arrow.
     */
    private ArrowAngleFunction arrowAngleFunction;
    /**
     * Set by Yes so that the next onDismiss call reaches the base dismiss instead of reopening the
     * confirm panel.
     */
    private boolean shouldDismissOnConfirm;
    /**
     * Tap area shown only while anchored with the confirm panel on; it shares the No button's
     * listener.
     */
    private View panelGoBackTouch;

    /**
     * Holds a resolved colour value from ContextCompat.getColor, not a resource id;
     * disableConfirmPanel restores it as the covered fade colour.
     */
    private int defaultFadeColorRes;

    /**
     * Generate intent to start this activity
     */
    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation) {
        // The pending-navigation extra is added only when one is given, so readers of the intent
        // must handle its absence.
        Intent intent = new Intent(context, SwipeToDismissActivity2.class);
        if (returnPendingNavigation != null) {
            intent.putExtra("SwipeToDismissActivity.PendingNavigation", returnPendingNavigation);
        }
        return intent;
    }

    public static Intent newIntent(final Context context, final FragmentNavigationEntry returnPendingNavigation,
                                   boolean disableDragging) {
        // Builds on the two-argument overload, so the pending-navigation rule still applies.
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
                                   String headerActivityTitle, boolean disableDragging) {
        // Chains through the drag overload, so the intent carries pending navigation, the drag
        // flag and the title.
        Intent intent = newIntent(context, returnPendingNavigation, disableDragging);
        intent.putExtra("SwipeToDismissActivity.ActivityTitle", headerActivityTitle);
        return intent;
    }

    /**
     * Attach action listener.
     */
    public void attachActionListener(PanelStateListener panelStateListener) {
        confirmPanelListener = panelStateListener;
    }

    /**
     * All three arguments are string resource ids; the button descriptions are formatted from the
     * resolved texts so screen readers announce the new labels.
     */
    public void changeConfirmPanelTexts(int title, int yes, int no) {
        String yesText = getString(yes);
        String noText = getString(no);

        confirmPanelTitle.setText(title);
        confirmPanelNoButton.setText(noText);
        confirmPanelYesButton.setText(yesText);
        confirmPanelTitle.setContentDescription(getString(title));

        confirmPanelYesButton.setContentDescription(getString(
                StringIds.confirm_panel_yes_button_text_content_description_format, yesText));
        confirmPanelNoButton.setContentDescription(getString(
                StringIds.confirm_panel_no_button_text_content_description_format, noText));
    }

    @Override
    public void disableConfirmPanel() {
        // Dropping the listener stops later panel movement from reporting opened or closed.
        confirmPanelListener = null;

        confirmPanel.setVisibility(View.GONE);

        // Restores the look used without a confirm panel: a shadow, the default fade colour, a
        // transparent background, no return to anchor and the standard parallax offset.
        slidingUpPanelLayout.setPanelHeight(0);
        slidingUpPanelLayout.setCoveredFadeColor(defaultFadeColorRes);
        slidingUpPanelLayout.setShadowHeight(getResources().getDimensionPixelSize(
                DimenIds.sliding_panel_shadow_height_without_return_panel));
        slidingUpPanelLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorIds.transparent));
        slidingUpPanelLayout.setReturnToAnchorEnabled(false);
        slidingUpPanelLayout.setParallaxOffset(getResources().getDimensionPixelSize(
                DimenIds.sliding_panel_offset));

        confirmPanelEnabled = false;
        // Also clears back-press prevention so back presses go straight to fragment popping or
        // exit.
        preventBackPress(false);
    }

    public void enableConfirmPanel() {
        confirmPanelEnabled = true;
        preventBackPress(true);
        // If parallax is currently applied, the confirm panel is shifted down by the standard
        // offset before parallax is turned off.
        if (slidingUpPanelLayout.getCurrentParallaxOffset() != 0) {
            confirmPanel.setTranslationY(getResources().getDimensionPixelSize(DimenIds.sliding_panel_offset));
        }
        slidingUpPanelLayout.setParallaxOffset(0);

        confirmPanel.setVisibility(View.VISIBLE);
        // The anchor depends on the confirm panel's measured height, which exists only after
        // layout, so it is computed in a listener that removes itself after one run.
        confirmPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                // Example: heightPixels 2000 and a 400 px confirm panel give (2000 - 400) / 2000 =
                // 0.8.
                anchorPoint = (displayMetrics.heightPixels - confirmPanel.getMeasuredHeight()) / (float) displayMetrics
                        .heightPixels;
                arrowAngleFunction = new ArrowAngleFunction(anchorPoint);
                // Only needed once, after the first layout pass
                confirmPanel.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                slidingUpPanelLayout.setAnchorPoint(anchorPoint);
            }
        });


        slidingUpPanelLayout.setPanelHeight(0);
        slidingUpPanelLayout.setReturnToAnchorEnabled(true);
        slidingUpPanelLayout.setShadowHeight(0);
        slidingUpPanelLayout.setCoveredFadeColor(ContextCompat.getColor(getApplicationContext(), ColorIds.transparent));
        slidingUpPanelLayout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), ColorIds.panel_gray));
        // Accessibility delegates are installed on every enable, but only while touch exploration
        // is on.
        initAccessibility();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {

        // When the confirm panel is on and the panel is expanded, finishing only anchors it; the
        // real finish happens once it is no longer expanded, with a pull-down exit animation.
        if (confirmPanelEnabled) {
            if (isSlidingUpPanelExpanded()) {
                showConfirmPanel(fromBackPress);
            } else {
                super.finish();
                overridePendingTransition(AnimationIds.do_nothing, AnimationIds.pull_down_to_bottom);
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void focusView(final View view) {
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    public DisneySlidingUpPanelLayout getDisneySlidingUpPanelLayout() {
        return slidingUpPanelLayout;
    }

    @Override
    public void onBackPressed() {

        // The expanded state is the normal screen; not expanded means the confirm panel is
        // showing.
        if (isSlidingUpPanelExpanded()) {
            // Back is handled normally unless the confirm panel is on and back presses are set to
            // be prevented.
            if (!confirmPanelEnabled || !preventBackPressWithConfirmPanel) {
                // A successful fragment pop consumes the back press; the activity exits only when
                // the back stack is empty.
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    if (thirdLevelNavigationEnabled || shouldAnimateOnDismiss) {
                        useThirdLevelAnimationsOnExit();
                        // Disabled first so that finish(), if reached from the base back handling,
                        // does not reopen the confirm panel.
                        disableConfirmPanel();
                        fromBackPress = true;
                        super.onBackPressed();
                    } else {
                        // Disabled first so that onDismiss goes to the base dismiss instead of
                        // showing the confirm panel.
                        disableConfirmPanel();
                        slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
                        onDismiss();
                    }
                }
            } else {
                showConfirmPanel(true);
            }
        } else {
            // Back while the confirm panel shows cancels the pending exit like No, but the
            // listener gets only onPanelClosed, not onNoReturn.
            fromDismissPress = false;
            shouldDismissOnConfirm = false;
            hideConfirmPanel();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The confirm panel views are bound here, before enableConfirmPanel or
        // changeConfirmPanelTexts can use them.
        setUpConfirmPanel();

        getResources();

        defaultFadeColorRes = ContextCompat.getColor(getApplicationContext(), ColorIds.default_color_fade_out);

        pullDownImage = (ImageView) findViewById(ViewIds.pulldown_image);
        closeButton = findViewById(ViewIds.img_pulldown_button);

        // Defaults of false apply when the keys are missing.
        if (savedInstanceState != null) {
            confirmPanelEnabled = savedInstanceState.getBoolean(CONFIRM_PANEL_ENABLED, false);
            preventBackPressWithConfirmPanel = savedInstanceState.getBoolean(PREVENT_BACK_PRESS, false);
        }
        // enableConfirmPanel forces prevention to true, so the saved prevention value is applied
        // again afterwards.
        if (confirmPanelEnabled) {
            enableConfirmPanel();
            preventBackPress(preventBackPressWithConfirmPanel);
        }
    }

    @Override
    protected void onDismiss() {
        // The first call opens the confirm panel; Yes sets shouldDismissOnConfirm and calls
        // onDismiss again, which then reaches the base dismiss.
        fromDismissPress = true;
        if (confirmPanelEnabled && !shouldDismissOnConfirm) {
            showConfirmPanel(true);
        } else {
            super.onDismiss();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPanelSlide(final View panel, final float slideOffset) {

        if (confirmPanelEnabled) {
            // Any offset above the collapsed position makes the confirm panel visible under the
            // sliding panel.
            if (slideOffset > 0) {
                confirmPanel.setVisibility(View.VISIBLE);
            }
            if (arrowAngleFunction != null) {
                pullDownImage.setRotation(arrowAngleFunction.angleAt(slideOffset));
            }
        }
    }

    @Override
    public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
        // On reaching EXPANDED the confirm panel and go-back area hide and the back-press origin
        // resets; ANCHORED with the panel on moves accessibility focus to the title; other states
        // use the base handling.
        if (PanelState.EXPANDED == newState) {
            confirmPanel.setVisibility(View.GONE);
            panelGoBackTouch.setVisibility(View.GONE);
            fromBackPress = false;
        } else if (PanelState.ANCHORED == newState) {
            if (confirmPanelEnabled) {
                setAccessibilityFocusReturnConfirm();
                panelGoBackTouch.setVisibility(View.VISIBLE);
            } else {
                super.onPanelStateChanged(panel, previousState, newState);
            }
        } else {
            super.onPanelStateChanged(panel, previousState, newState);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPullDownBarClick() {
        // When not expanded, the bar re-expands, cancelling the confirm panel; when expanded, it
        // opens the confirm panel as a non-back exit or defers to the base click.
        if (!isSlidingUpPanelExpanded()) {
            hideConfirmPanel();
        } else {
            if (confirmPanelEnabled) {
                showConfirmPanel(false);
            } else {
                super.onPullDownBarClick();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two flags are the only confirm-panel state saved; fromDismissPress, fromBackPress
        // and shouldDismissOnConfirm start fresh after recreation.
        outState.putBoolean(CONFIRM_PANEL_ENABLED, confirmPanelEnabled);
        outState.putBoolean(PREVENT_BACK_PRESS, preventBackPressWithConfirmPanel);
    }

    public void preventBackPress(boolean preventBackPress) {
        this.preventBackPressWithConfirmPanel = preventBackPress;
    }

    private void hideConfirmPanel() {
        // Re-expanding covers the confirm panel; onPanelStateChanged hides its views once EXPANDED
        // is reached.
        slidingUpPanelLayout.setPanelState(PanelState.EXPANDED);
        if (confirmPanelListener != null) {
            confirmPanelListener.onPanelClosed();
        }
        setAccessibilityFocusCloseButton();
    }

    private void initAccessibility() {
        AccessibilityManager accessibilityManager = (AccessibilityManager) confirmPanel.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);

        // Checked at enable time only; turning touch exploration on later installs no delegates
        // until the panel is enabled again.
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            AccessibilityDelegateCompat accessibilityDelegate = new ConfirmPanelAccessibilityDelegate(this);
            ViewCompat.setAccessibilityDelegate(confirmPanelTitle, accessibilityDelegate);
            ViewCompat.setAccessibilityDelegate(confirmPanelYesButton, accessibilityDelegate);
            ViewCompat.setAccessibilityDelegate(confirmPanelNoButton, accessibilityDelegate);
            ViewCompat.setAccessibilityDelegate(panelGoBackTouch, accessibilityDelegate);
        }
    }

    private void setAccessibilityFocusCloseButton() {
        closeButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void setAccessibilityFocusReturnConfirm() {
        View titleView = confirmPanel.findViewById(ViewIds.confirm_panel_title);
        titleView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    private void setUpConfirmPanel() {
        confirmPanel = (LinearLayout) findViewById(ViewIds.confirm_panel);
        confirmPanelTitle = (TextView) confirmPanel.findViewById(ViewIds.confirm_panel_title);
        confirmPanelYesButton = (TextView) confirmPanel.findViewById(ViewIds.confirm_panel_yes);
        // The initial description uses the button text from the layout; changeConfirmPanelTexts
        // rebuilds it when the text changes.
        confirmPanelYesButton.setContentDescription(getString(StringIds.confirm_panel_yes_button_text_content_description_format,
                confirmPanelYesButton.getText()));
        confirmPanelNoButton = (TextView) confirmPanel.findViewById(ViewIds.confirm_panel_no);
        confirmPanelNoButton.setContentDescription(getString(StringIds.confirm_panel_no_button_text_content_description_format,
                confirmPanelNoButton.getText()));
        confirmPanelYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmPanelListener != null) {
                    confirmPanelListener.onYesCancel();
                }
                // The Yes branches are tried in order: a pending dismiss, a back press with
                // fragments to pop, a back press with third-level exit, and otherwise a confirmed
                // dismiss.
                if (fromDismissPress) {
                    // Disabling the panel and marking the confirmation lets the onDismiss call
                    // below reach the base dismiss.
                    shouldDismissOnConfirm = true;
                    confirmPanelEnabled = false;
                    SwipeToDismissActivity2.this.onDismiss();
                } else if (fromBackPress && SwipeToDismissActivity2.this.getSupportFragmentManager().getBackStackEntryCount() != 0) {
                    // Pops one fragment only after the panel is fully expanded again, using a
                    // listener that removes itself after that one pop.
                    SwipeToDismissActivity2.this.slidingUpPanelLayout.addPanelSlideListener(new PanelSlideListener() {
                        @Override
                        public void onPanelSlide(View panel, float slideOffset) {
                        }

                        @Override
                        public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
                            if (PanelState.EXPANDED == newState) {
                                SwipeToDismissActivity2.this.getSupportFragmentManager().popBackStackImmediate();
                                SwipeToDismissActivity2.this.slidingUpPanelLayout.removePanelSlideListener(this);
                            }
                        }
                    });
                    hideConfirmPanel();
                } else if (fromBackPress &&
                        (thirdLevelNavigationEnabled || shouldAnimateOnDismiss)) {
                    useThirdLevelAnimationsOnExit();
                    // Disabled so that finish() skips its confirm check and exits directly.
                    confirmPanelEnabled = false;
                    SwipeToDismissActivity2.this.finish();
                } else {
                    // Covers exits begun by the pull-down bar or by finish; onDismiss sets
                    // fromDismissPress and, seeing the confirmation, calls the base dismiss.
                    shouldDismissOnConfirm = true;
                    SwipeToDismissActivity2.this.onDismiss();
                }
            }
        });

        // Shared by the No button and the go-back area: it tells the listener, clears any pending
        // dismiss and re-expands the panel.
        View.OnClickListener confirmPanelNoListener = (view) -> {
            if (confirmPanelListener != null) {
                confirmPanelListener.onNoReturn();
            }
            shouldDismissOnConfirm = false;
            fromDismissPress = false;
            hideConfirmPanel();
        };

        confirmPanelNoButton.setOnClickListener(confirmPanelNoListener);

        panelGoBackTouch = findViewById(ViewIds.panel_go_back_touch);

        panelGoBackTouch.setOnClickListener(confirmPanelNoListener);

    }

    private void showConfirmPanel(boolean fromBackPress) {
        // Stored before anchoring so the Yes listener can tell a back-press exit from other exits.
        this.fromBackPress = fromBackPress;

        // Anchoring slides the panel up to anchorPoint, exposing the confirm panel below it.
        slidingUpPanelLayout.setPanelState(PanelState.ANCHORED);
        if (confirmPanelListener != null) {
            confirmPanelListener.onPanelOpened();
        }
    }

    /**
     * Applies the linear function f(x)=1-(kx-m), where
     * m, and k are calculated so that the line goes through the points (anchorPoint, 1) and (1, 0)
     * <p/>
     * After we calculate the linear function output we produce the actual angle that the pull down arrow must have,
     * by multiplying it by the target angle 180 degrees, capped at 180 degrees
     */
    private static class ArrowAngleFunction {

        private float zeroIntersection;
        private float slope;

        /**
         * anchorPoint must be below 1 for a finite slope; with 0.8, slope = 5 and zeroIntersection
         * = 4.
         */
        private ArrowAngleFunction(final float anchorPoint) {
            this.slope = 1f / (1 - anchorPoint);
            this.zeroIntersection = slope * anchorPoint;
        }

        /**
         * The x value must be inside 0 and 1, the bounds where it was defined the function
         */
        private float angleAt(final float x) {
            // With anchor 0.8: x = 1 gives 1 - (5 - 4) = 0, so 0 degrees; x = 0.9 gives 0.5, so 90
            // degrees; x = 0.8 gives 1, so 180 degrees.
            float linearResult = 1 - (((slope * x) - zeroIntersection));
            float angleResult = linearResult * DEGREE_180;
            // Below the anchor the linear value exceeds 1, for example x = 0.5 gives 2.5, or 450
            // degrees, so the result is capped at 180.
            return (angleResult <= DEGREE_180) ? angleResult : DEGREE_180;
        }
    }
}
