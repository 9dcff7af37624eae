/*
 * Lays children out left to right, wrapping into rows, and can show either a collapsed view of the
 * first rows or every row. onMeasure and onLayout walk the children with the same wrapping
 * arithmetic, and the isExpanded flag decides how many rows they allow. onLayout records in
 * canBeExpanded that rows were cut off. When toggle expands with animation, the height animator
 * drives repeated layouts. During those layouts onLayout queues fade-in animators for rows past
 * the second in the shared animations list. The end listener then plays and clears that list, so
 * onLayout and the listener share both the list and the isAnimating flag.
 */
package com.evtetec.wdpro.facilityui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.wdpro.dlog.DLog;
import com.evtetec.wdpro.facilityui.R;
import com.google.common.collect.Lists;

import java.util.List;

public class ExpandableFlowLayout extends FrameLayout {

  private boolean isExpanded;
  private boolean canBeExpanded;
  private boolean isAnimating;
  private List<ObjectAnimator> animations = Lists.newArrayList();

  private float spacingHorizontal;
  private float spacingVertical;

  public ExpandableFlowLayout(Context context) {
    super(context);
    init(null);
  }

  public ExpandableFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    // Default gap is 12dp converted to pixels for the current screen density, used when the
    // item_spacing or row_spacing attributes are absent.
    float defaultSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
    TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
    spacingHorizontal = arr.getDimension(R.styleable.FlowLayout_item_spacing, defaultSpacing);
    spacingVertical = arr.getDimension(R.styleable.FlowLayout_row_spacing, defaultSpacing);
    arr.recycle();

    isExpanded = false;
    isAnimating = false;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int currentRowHeight = 0;

    // With an AT_MOST spec the full offered width is taken; otherwise resolveSize gives the exact
    // spec size, or the current width when unspecified.
    int myWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
            ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(getWidth(), widthMeasureSpec);

    int wantedHeight = 0;
    int numberOfLines = 1;

    for (int i = 0; i < getChildCount(); i++) {
      final View child = getChildAt(i);

      if (child.getVisibility() == GONE) {
        continue;
      }

      // Only a warning is logged; the child is still measured and laid out with the computed spec.
      if (child.getLayoutParams().width == FrameLayout.LayoutParams.MATCH_PARENT) {
        DLog.w("a child width of MATCH_PARENT not supported in FlowLayout");
      }
      child.measure(
              getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
              getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      currentRowHeight = Math.max(childHeight, currentRowHeight);

      // Example: width 300, no padding, children 100 wide, spacing 12. The first two children fit
      // at x 0 and 112, but the third gives 224 + 100 > 300, so it wraps.
      final boolean goingToWrapLine = (x + childWidth + getPaddingRight()) > myWidth;
      // When collapsed, only the first wrap is allowed, so the measured height covers at most two
      // rows. Later children keep extending row two rather than adding height.
      final boolean newLineRequired = isExpanded && goingToWrapLine || numberOfLines < 2 && goingToWrapLine;

      if (newLineRequired) {
        x = getPaddingLeft();
        y += currentRowHeight + spacingVertical;
        currentRowHeight = childHeight;
        numberOfLines += 1;
      }

      x += childWidth + spacingHorizontal;
    }

    // Height is the top of the last row plus that row's tallest child and the bottom padding.
    wantedHeight += y + currentRowHeight + getPaddingBottom();
    setMeasuredDimension(myWidth, resolveSize(wantedHeight, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {

    int x = getPaddingLeft();
    int y = getPaddingTop();
    int currentRowHeight = 0;
    int myWidth = r - l;
    int numberOfLines = 1;

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);

      if (child.getVisibility() == GONE) {
        continue;
      }

      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      currentRowHeight = Math.max(childHeight, currentRowHeight);

      boolean goingToWrapLine = (x + childWidth + getPaddingRight()) > myWidth;
      // Collapsed layout permits one more wrap than onMeasure, so the row that would be third can
      // be detected below.
      boolean newLineRequired = isExpanded && goingToWrapLine || numberOfLines <= 2 && goingToWrapLine;

      if (newLineRequired) {
        x = getPaddingLeft();
        y += currentRowHeight + spacingVertical;
        currentRowHeight = childHeight;
        numberOfLines += 1;
      }

      // Reaching a third row while collapsed marks the layout as expandable and stops, leaving
      // that child and all later ones unplaced.
      if (!isExpanded && numberOfLines > 2) {
        canBeExpanded = true;
        return;
      }

      // Only during an expanding animation, each child beyond the second row is made transparent
      // and given a fade-in animator that the end listener plays later.
      if (isAnimating && isExpanded && numberOfLines > 2) {
        child.setAlpha(0);
        ObjectAnimator anim = ObjectAnimator.ofFloat(child, View.ALPHA, 0, 1);
        animations.add(anim);
      }

      child.layout(x, y, x + childWidth, y + childHeight);
      x += childWidth + spacingHorizontal;
    }
  }

  /**
   * Without animation only the flag flips, and nothing here requests a new layout. With animation,
   * the height change drives relayouts through the update listener.
   */
  public void toggle(boolean withAnimation) {
    isExpanded = !isExpanded;
    if (withAnimation) {
      Animator anim = itemHeightAnimator(this);
      // Fade-ins are only set up when expanding; collapsing just animates the height down.
      if (isExpanded) {
        anim.addListener(new AnimatorListenerAdapter() {
          @Override
          public void onAnimationStart(Animator animation) {
            isAnimating = true;
          }
          @Override
          public void onAnimationEnd(Animator animation) {
            AnimatorSet  animSetXY = new AnimatorSet();
            // The list is copied before it is cleared so the started set keeps its animators.
            ObjectAnimator[] animationsArray =  animations.toArray(new ObjectAnimator[animations.size()]);
            isAnimating = false;
            if (!animations.isEmpty()) {
              animSetXY.playTogether(animationsArray);
              animSetXY.setDuration(200);
              animSetXY.start();
              animations.clear();
            }
          }
        });
      }
      anim.start();
    }
  }

  public boolean canBeExpanded() {
    return canBeExpanded;
  }

  public void setExpanded(boolean value) {
    isExpanded = value;
  }

  public boolean isExpanded() {
    return isExpanded;
  }

  private static class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    public LayoutHeightUpdateListener(View view) {
      this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
      ViewGroup.LayoutParams lp = view.getLayoutParams();
      // The value is an Integer because the animator is built with ValueAnimator.ofInt; setting
      // the layout params each frame triggers a new measure and layout.
      lp.height = (Integer) animation.getAnimatedValue();
      view.setLayoutParams(lp);
    }
  }

  /**
   * Re-measures the view with isExpanded already flipped, so the new measured height becomes the
   * end value and the old one the start. The final height is left fixed in the layout params.
   */
  private Animator itemHeightAnimator(View view) {
    final int start = view.getMeasuredHeight();
    // An UNSPECIFIED height lets onMeasure report its full wanted height instead of being capped
    // at the current one.
    view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(start, MeasureSpec.UNSPECIFIED));
    final int end = view.getMeasuredHeight();
    ValueAnimator animation = ValueAnimator.ofInt(start, end);
    animation.addUpdateListener(new LayoutHeightUpdateListener(view));
    return animation;
  }

}
