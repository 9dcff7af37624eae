/*
 * Lays out children left to right in wrapped rows and can collapse to a limited number of rows,
 * then grow back with an animated height. onMeasure works out the row limit, the height and
 * whether the layout can expand. onLayout places children and, when collapsed, stops at the first
 * child past the limit. toggleExpanded flips the state and animates the height. While an expansion
 * animates, onLayout queues fade-ins for newly shown rows; they play once the height animation
 * ends, and then an accessibility focus event goes to the first previously hidden child.
 */
package com.evtetec.wdpro.support.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;

import com.google.common.collect.Lists;

import java.util.List;

import com.evtetec.wdpro.support.R;

public class ExpandableFlowLayout extends FrameLayout {

    /**
     * Gaps between items in a row and between rows, in pixels. Both default to 12dp.
     */
    private float spacingHorizontal;
    private float spacingVertical;

    /**
     * Read by both the measure and layout passes, and changed by toggleExpanded and setExpanded.
     */
    private boolean isExpanded;

    /* When expandable, this field will define the number of top lines that will always be displayed */
    private int notCollapsibleLines;

    /* When expandable, this field is calculated in onMeasure, from the number of visible children
     * or from the line of the first collapsible view.
     */
    private int notCollapsibleCalculatedLines;
    /**
     * Optional marker child. In onMeasure the row it falls on becomes the row limit, and while
     * collapsed it takes no room in the measured size.
     */
    private View firstCollapsibleView;

    /* Views that only show up once expanded are set to alpha 0 in onLayout and then animated to alpha 1
     * when the height animation ends.
     * List of those animations and a flag telling whether the height animation is running
     * (see toggleExpanded method).
     */
    private List<ObjectAnimator> animations = Lists.newArrayList();
    /**
     * True only from the start to the end of an expanding height animation. onLayout queues fades
     * only while it is set.
     */
    private boolean isAnimating;
    /**
     * Set by onMeasure once the marker view is met or the row limit is reached. It is never set
     * back to false here.
     */
    private boolean isExpandable;
    /**
     * Index of the child at which a collapsed onLayout last stopped, or -1 until that happens.
     * Expanding does not clear it.
     */
    private int firstCollapsedChildIndex = -1;

    public ExpandableFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    /**
     * Counts only VISIBLE children, so INVISIBLE and GONE children are both left out, unlike the
     * measure and layout loops, which skip only GONE.
     */
    private int countVisibleChildren() {
        int visibleChildrenCount = 0;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                visibleChildrenCount++;
            }
        }
        return visibleChildrenCount;
    }

    private void readAttributes(final AttributeSet attrs) {
        // The default spacing is 12dp converted to pixels for the display density, for example 36
        // px at density 3.
        final float defaultSpacingInDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                                                                    getResources().getDisplayMetrics());
        final TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        spacingHorizontal = styledAttrs.getDimension(R.styleable.FlowLayout_item_spacing,
                                                     defaultSpacingInDp);
        spacingVertical = styledAttrs.getDimension(R.styleable.FlowLayout_row_spacing, defaultSpacingInDp);
        styledAttrs.recycle();
        this.isExpanded = false;
        this.isAnimating = false;
        this.notCollapsibleLines = 2;
    }

    /**
     * Returns the global animator duration scale, or 0 when the setting is absent. onLayout queues
     * fades only when this is above 0, so turning animations off in system settings skips them.
     */
    private float getSystemAnimationDuration() {
        float systemAnimDuration = Settings.Global.getFloat(getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0);
        return systemAnimDuration;
    }

    /**
     * Measures the view a second time to find its natural height under the current isExpanded
     * state, then animates its layout height from the old measured height to that value. Because
     * toggleExpanded flips the flag first, expanding targets the full height and collapsing
     * targets the limited one.
     */
    private Animator createHeightAnimator(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        // An unspecified height lets the view take all the height it needs when expanding
        view.measure(MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), MeasureSpec.AT_MOST),
                     MeasureSpec.makeMeasureSpec(initialHeight, MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        final ValueAnimator fadeAnim = ValueAnimator.ofInt(initialHeight, targetHeight);
        fadeAnim.addUpdateListener(new HeightUpdateListener(view));
        return fadeAnim;
    }

    /**
     * Sends a focus event for the first collapsed view to accessibility services.
     */
    public void announceFirstCollapsedChild() {
        // Both the initial -1 and index 0 are skipped.
        if (firstCollapsedChildIndex > 0) {
            View firstCollapsedView = getChildAt(firstCollapsedChildIndex);
            firstCollapsedView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    public boolean hasCollapsibleView() {
        return firstCollapsibleView != null;
    }

    public boolean isExpandable() {
        return isExpandable;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void toggleExpanded(final boolean shouldAnimate) {

        isExpanded = !isExpanded;

        // Without animation only the flag changes, and nothing here requests a new measure or
        // layout.
        if (!shouldAnimate) {
            return;
        }

        final Animator animator = createHeightAnimator(this);
        // Only expansion gets listeners; a collapse just shrinks the height, with no fades and no
        // announcement.
        if(isExpanded){
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    final AnimatorSet animationSet = new AnimatorSet();
                    // Clearing the flag stops later layout passes from queuing more fades.
                    isAnimating = false;
                    if(!animations.isEmpty()) {
                        // The raw cast lets the ObjectAnimator list pass as the collection of
                        // Animator that playTogether takes. The set keeps its own references, so
                        // clearing the list afterwards readies it for the next expansion.
                        animationSet.playTogether((List) animations);
                        animationSet.setDuration(200);
                        animationSet.start();
                        animations.clear();
                        animationSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                announceFirstCollapsedChild();
                            }
                        });
                    }
                }

                @Override
                public void onAnimationStart(Animator animation) {
                    isAnimating = true;
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // Rows are numbered from 1 so they compare directly with notCollapsibleCalculatedLines.
        int line = 1;
        int lastHeight = 0;
        int w = r - l;

        int xPos = paddingLeft;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final float childNextPositionX;

            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // Line break logic
            if (xPos + childWidth + getPaddingRight() > w) {
                xPos = getPaddingLeft();
                // The next row starts below the tallest child of the row just ended, plus the row
                // gap. For example, a top of 10, a row with heights 40 and 50, and a gap of 12
                // give a next top of 72.
                paddingTop += spacingVertical + lastHeight;
                lastHeight = 0;
                line++;
            }

            // Do not laid out when there are more lines
            // unless we are expanded
            if (!isExpanded) {
                // Returning here leaves this child and all later ones at whatever position an
                // earlier layout gave them.
                if (line > notCollapsibleCalculatedLines) {
                    /* Registering the first collapsed view for the later accessibility event */
                    firstCollapsedChildIndex = i;
                    return;
                }
            }

            // Children on rows past the limit start fully transparent, and a fade to full alpha is
            // queued for each. The listener in toggleExpanded starts these fades once the height
            // animation ends.
            if (getSystemAnimationDuration() > 0 && isAnimating && isExpanded) {
                if (line > notCollapsibleCalculatedLines){
                    child.setAlpha(0f);
                    final ObjectAnimator animation = ObjectAnimator.ofFloat(child, View.ALPHA, 0f, 1f);

                    animations.add(animation);
                }
            }

            // Just laid out the child
            child.layout(xPos, paddingTop, xPos + childWidth, paddingTop + childHeight);

            // Spacing is a float, so the next x is cut down to an int after the gap is added.
            childNextPositionX = xPos + (childWidth + spacingHorizontal);
            xPos = (int) childNextPositionX;
            lastHeight = Math.max(lastHeight, childHeight);

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();

        // With an EXACTLY or AT_MOST spec this is the spec size. Otherwise it is based on the
        // current width, which is 0 before the first layout.
        int lineWidth /* width of the view */ = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST
                ? MeasureSpec.getSize(widthMeasureSpec) : resolveSize(getWidth(), widthMeasureSpec);
        int myLineWidth = 0;

        int lineHeight = 0;
        int lineOfMyLastElement = 1;

        int xPos = paddingLeft;

        // Without a marker view the limit comes from the visible count. With 6 or fewer visible
        // children it is the larger of that count and notCollapsibleLines, so 4 visible children
        // with a setting of 2 give 4. With 7 or more it is notCollapsibleLines. With a marker view
        // the previous value stays until the marker is reached.
        if (!hasCollapsibleView()) {
            notCollapsibleCalculatedLines = countVisibleChildren() <= 6 ? Math.max(countVisibleChildren(), notCollapsibleLines) : notCollapsibleLines;
        }

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            float childNextPositionX;

            if (child.getVisibility() == GONE) {
                continue;
            }

            // Each child is measured against this layout's own specs with no space subtracted, so
            // it is never asked to leave room for its siblings.
            child.measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, child.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A MATCH_PARENT child counts as the full line width, which forces a break whenever
            // there is any padding or an earlier item on the row.
            if (child.getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                childWidth = lineWidth;
            }

            // calculating my own line width in case this view goes wrap_content
            myLineWidth = xPos + childWidth + getPaddingRight();

            boolean needLineBreak = myLineWidth > lineWidth;

            // Reaching the marker view sets the limit to the current row, taken before the
            // marker's own break is applied, and marks the layout expandable.
            if (firstCollapsibleView == child) {
                notCollapsibleCalculatedLines = lineOfMyLastElement;
                isExpandable = true;
            }

            // Unless expanded, the first collapsible view takes no room
            if (isExpanded || firstCollapsibleView != child) {
                // Line break logic
                if (needLineBreak) {
                    xPos = paddingLeft;
                    lineOfMyLastElement++;
                    if (!isExpanded) {
                        // While collapsed, a break adds height only if the new row is within the
                        // limit, or if no limit is known yet (0, before the marker view is
                        // reached). With a limit of 2, the break to row 2 adds height and the
                        // break to row 3 does not.
                        if (lineOfMyLastElement <= notCollapsibleCalculatedLines || notCollapsibleCalculatedLines == 0) {
                            paddingTop += spacingVertical + lineHeight;
                        }
                    } else {
                        paddingTop += spacingVertical + lineHeight;
                    }
                    lineHeight = 0;
                }

                childNextPositionX = xPos + (childWidth + spacingHorizontal);
                xPos = (int) childNextPositionX;
                lineHeight = Math.max(lineHeight, childHeight);
            }


            // Once the current row reaches the limit, the layout counts as expandable, and a
            // collapsed measure stops here, leaving later children unmeasured.
            if(notCollapsibleCalculatedLines > 0 && lineOfMyLastElement >= notCollapsibleCalculatedLines) {
                isExpandable = true;
                if (!isExpanded) {
                    break;
                }
            }
        }

        // Width is always the line width. Height is the top of the last counted row plus its
        // tallest child and the bottom padding, resolved against the height spec.
        setMeasuredDimension(lineWidth,
                resolveSize(paddingTop + lineHeight + getPaddingBottom(),
                            heightMeasureSpec));
    }

    /**
     * Changes the flag with no animation and no layout request.
     */
    public void setExpanded(boolean isExpanded) {
        this.isExpanded = isExpanded;
    }

    /**
     * onMeasure compares children against this view by identity, so it only takes effect if it is
     * a child of this layout.
     */
    public void setFirstCollapsibleView(final View view) {
        this.firstCollapsibleView = view;
    }

    /**
     * Read by onMeasure only when no marker view is set. A null argument fails on unboxing.
     */
    public void setNotCollapsibleLines(Integer notCollapsibleLines) {
        this.notCollapsibleLines = notCollapsibleLines;
    }

    /**
     * Writes each animated value into the view's layout params height and sets the params back,
     * which requests a new layout at that height on every frame.
     */
    private static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final View view;

        public HeightUpdateListener(final View v) {
            this.view = v;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final int val = (Integer) animation.getAnimatedValue();
            final ViewGroup.LayoutParams params = this.view.getLayoutParams();
            params.height = val;
            this.view.setLayoutParams(params);
        }
    }
}
