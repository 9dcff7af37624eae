package com.evtetec.wdpro.support.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.evtetec.wdpro.valdelio.FragmentNavigationEntry;
import com.evtetec.wdpro.commons.CommonsBaseActivity;
import com.evtetec.wdpro.support.views.DisneySlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import app.di2.AnimationIds;
import app.di2.LayoutIds;
import app.di2.ViewIds;
import app.media.AccessibilityHelper;
import com.evtetec.wdpro.support.util.WindowHelper;

/**
 * Base implementation of CommonsBaseActivity which allows for pushing up, or pulling down on the content of the screen
 * to close the activity
 */
@Deprecated
public class SwipeToDismissActivity extends CommonsBaseActivity implements PanelSlideListener,
    SlidingPanelControl {

  protected static final String ACTIVITY_TITLE = "SwipeToDismissActivity.ActivityTitle";
  protected static final String DISABLE_DRAGGING = "SwipeToDismissActivity.DisableDragging";
  protected static final String PENDING_NAVIGATION_KEY = "SwipeToDismissActivity.PendingNavigation";
  private static final int ACCESSIBILITY_DISMISS_BAR_FOCUS_DELAY = 1000;

  private Class<?> parentClass;
  protected boolean thirdLevelNavigationEnabled;
  protected boolean shouldAnimateOnDismiss;
  /**
   * These defaults apply only when shouldAnimateOnDismiss is set without calling
   * useThirdLevelAnimationsOnExit.
   */
  private int finishExitAnimation = AnimationIds.pull_down_to_bottom;
  private int finishEnterAnimation = AnimationIds.do_nothing;

  protected View pullDownBar;
  protected DisneySlidingUpPanelLayout slidingUpPanelLayout;
  protected boolean disableSlidingPanel;

  /**
   * Constructs an intent to this Activity
   * 
   * @param nav
   *          The FragmentNavigationEntry for the activity, or null if nothing required on creation
   */
  public static Intent newIntent(Context ctx, FragmentNavigationEntry nav) {
    Intent intent = new Intent(ctx, SwipeToDismissActivity.class);
    if (nav != null) {
      intent.putExtra(PENDING_NAVIGATION_KEY, nav);
    }
    return intent;
  }

  /**
   * Constructs an intent to this Activity
   * 
   * @param nav
   *          The FragmentNavigationEntry for the destination page of the activity, or null if nothing required on creation
   * @param disableDragging
   *          indicate whether disable drag behavior for current panel
   */
  public static Intent newIntent(Context ctx, FragmentNavigationEntry nav, boolean disableDragging) {
    Intent intent = newIntent(ctx, nav);
    intent.putExtra(DISABLE_DRAGGING, disableDragging);
    return intent;
  }

  /**
   * Constructs an intent to this Activity
   * 
   * @param nav
   *          The FragmentNavigationEntry for the activity, or null if nothing required on creation
   * @param activityTitle
   *          The title to announce for screen readers when the activity is created.
   */
  public static Intent newIntent(Context ctx, FragmentNavigationEntry nav, String activityTitle) {
    Intent intent = newIntent(ctx, nav);
    intent.putExtra(ACTIVITY_TITLE, activityTitle);
    return intent;
  }

  /**
   * Constructs an intent to this Activity
   * 
   * @param nav
   *          The FragmentNavigationEntry for the activity, or null if nothing required on creation
   * @param activityTitle
   *          The title to announce for screen readers when the activity is created.
   * @param disableDragging
   *          indicate whether disable drag behavior for current panel
   */
  public static Intent newIntent(Context ctx, FragmentNavigationEntry nav, String activityTitle, boolean disableDragging) {
    // The disableDragging overload is called first, so the title is added to the same intent.
    Intent intent = newIntent(ctx, nav, disableDragging);
    intent.putExtra(ACTIVITY_TITLE, activityTitle);
    return intent;
  }

  /**
   * Resolves the window theme attributes this activity relies on
   * (windowBackground, colorBackgroundCacheHint, windowIsTranslucent and windowContentOverlay).
   * The resolved values are not used.
   */
  private void checkActivityTheme() {
    final TypedValue typedValue = new TypedValue();
    getTheme().resolveAttribute(android.R.attr.windowBackground, typedValue, true);
    getTheme().resolveAttribute(android.R.attr.colorBackgroundCacheHint,typedValue, true);
    getTheme().resolveAttribute(android.R.attr.windowIsTranslucent, typedValue, true);
    getTheme().resolveAttribute(android.R.attr.windowContentOverlay, typedValue, true);
  }

  private void dismissWithParentActivity() {
    Intent dismissIntent = new Intent(SwipeToDismissActivity.this, parentClass);
    // Brings the existing parent instance to the front and clears every activity above it.
    dismissIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(dismissIntent);
    finish();
  }

  private void setThirdLevelEntryExitAnimations() {
    finishExitAnimation = AnimationIds.slide_out_to_right;
    finishEnterAnimation = AnimationIds.slide_in_from_left;
    shouldAnimateOnDismiss = true;
  }

  protected void trackDismiss() {
    analyticsHelper.trackEvent("Dismiss");
  }

  public void announceScreenName(String screenName) {
    // A null or empty title is ignored, so nothing is announced.
    if (!TextUtils.isEmpty(screenName)) {
      AccessibilityHelper.setActivityTitle(this, screenName);
    }
  }

  /**
   * Disables the swipe gesture on this activity and sets the opacity of the pull-down bar.
   */
  protected void disableSwipe(float opacity) {
    // This needs the views from onCreate. Unlike enableSwipe, it ignores the intent's
    // DISABLE_DRAGGING flag.
    pullDownBar.setClickable(false);
    pullDownBar.setAlpha(opacity);
    slidingUpPanelLayout.setTouchEnabled(false);
  }

  @Override
  public void disableTouchSlidingUpPanel(boolean disable) {
    disableSlidingPanel = disable;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // While disabled, every touch is consumed here, so no view in the window receives it, not just
    // the panel.
    if (!disableSlidingPanel) {
      return super.dispatchTouchEvent(ev);
    }
    return true;
  }

  /**
   * Enables the swipe gesture on this activity (unless dragging was disabled through the intent)
   * and makes the pull-down bar fully opaque again.
   */
  protected void enableSwipe() {
    pullDownBar.setClickable(true);
    // A missing DISABLE_DRAGGING extra counts as false, so dragging is enabled.
    slidingUpPanelLayout.setTouchEnabled(!getIntent().getBooleanExtra(DISABLE_DRAGGING, false));
    pullDownBar.setAlpha(1f);
  }

  @Override
  public void finish() {
    // overridePendingTransition must follow super.finish() so that it replaces the default exit
    // animation.
    if (shouldAnimateOnDismiss) {
      super.finish();
      overridePendingTransition(finishEnterAnimation, finishExitAnimation);
    } else if ((isSlidingUpPanelExpanded() && !thirdLevelNavigationEnabled)) {
      slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
    } else {
      super.finish();
      if (thirdLevelNavigationEnabled) {
        overridePendingTransition(AnimationIds.do_nothing, AnimationIds.pull_down_to_bottom);
      } else {
        overridePendingTransition(AnimationIds.do_nothing, AnimationIds.do_nothing);
      }
    }
  }

  protected void focusDismissBarForAccessibility() {
    AccessibilityHelper.getInstance(this).sendAccessibilityEventDelayed(
        pullDownBar, ACCESSIBILITY_DISMISS_BAR_FOCUS_DELAY);
  }

  protected int getLayoutResourceId() {
    return LayoutIds.activity_swipe_to_dismiss_base;
  }

  protected boolean isSlidingUpPanelExpanded() {
    return slidingUpPanelLayout.getPanelState() == PanelState.EXPANDED;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The content view must be set before the findViewById calls below.
    setContentView(getLayoutResourceId());

    WindowHelper.configureWindow(getWindow());
    checkActivityTheme();

    // The pending navigation runs only on first creation. After recreation, the restored state
    // already holds its result.
    if (savedInstanceState == null && getIntent().hasExtra(PENDING_NAVIGATION_KEY)) {
      FragmentNavigationEntry nav = getIntent().getParcelableExtra(PENDING_NAVIGATION_KEY);
      navigator.navigate(nav);
    }

    if (getIntent().hasExtra(ACTIVITY_TITLE)) {
      announceScreenName(getIntent().getStringExtra(ACTIVITY_TITLE));
    }

    slidingUpPanelLayout = (DisneySlidingUpPanelLayout) findViewById(ViewIds.sliding_layout);
    pullDownBar = findViewById(ViewIds.img_pulldown_button);
    slidingUpPanelLayout.setTouchEnabled(!getIntent().getBooleanExtra(DISABLE_DRAGGING, false));
    slidingUpPanelLayout.setDragView(pullDownBar);
    // With a zero panel height, a collapsed panel is fully hidden, so COLLAPSED is treated as
    // dismissed.
    slidingUpPanelLayout.setPanelHeight(0);
    slidingUpPanelLayout.addPanelSlideListener(this);
    pullDownBar.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        onPullDownBarClick();
      }
    });
  }

  protected void onDismiss() {
    trackDismiss();
    WindowHelper.applyDismissStyle(this);
    // In third-level mode this returns to parentClass instead of just finishing.
    if (thirdLevelNavigationEnabled) {
      dismissWithParentActivity();
    } else {
      supportFinishAfterTransition();
    }
  }

  @Override
  public void onPanelSlide(View panel, float slideOffset) {
  }

  @Override
  public void onPanelStateChanged(View panel, PanelState previousState, PanelState newState) {
    // Any change into COLLAPSED dismisses, whether it comes from a drag, the bar click or
    // finish().
    if (PanelState.COLLAPSED == newState) {
      onDismiss();
    }
  }

  protected void onPullDownBarClick() {
    slidingUpPanelLayout.setPanelState(PanelState.COLLAPSED);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, not only the first.
    focusDismissBarForAccessibility();
  }

  /**
   * This must be called before any dismiss, because dismissWithParentActivity uses parentClass.
   */
  protected void supportThirdLevelNavigation(Class<?> parentClass) {
    this.parentClass = parentClass;
    this.thirdLevelNavigationEnabled = true;
  }

  protected void useThirdLevelAnimationsOnExit() {
    // Afterwards finish() always takes the first branch, so the expanded panel is no longer
    // collapsed first.
    setThirdLevelEntryExitAnimations();
  }

}
