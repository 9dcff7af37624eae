/*
 * A ScrollView that lays out quick-reply buttons in up to three horizontal rows inside a
 * horizontal scroller and keeps the button with accessibility focus in view. setQuickReplies works
 * out the row count, builds one LinearLayout per row, creates a button object for each element and
 * appends its view to the current row. Each row gets a RowAccessibilityDelegate, and all the
 * delegates share this control's focus fields. Focus-cleared events record whether focus left the
 * first or last button of a row, and hover events track the hovered button. Focus events then
 * scroll the horizontal scroller and, when focus enters a new row, can send focus to that row's
 * first or last button.
 */
package com.evdedex.infra.messaging_ui.uicomponents.structuredcontent.quickreplies;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.evdedex.infra.messaging_ui.p;
import com.evdedex.infra.messaging_ui.r;
import com.evdedex.infra.messaging_ui.uicomponents.a0.a;
import com.evdedex.infra.messaging_ui.uicomponents.a0.b.e_2;
import com.evdedex.infra.messaging_ui.uicomponents.list.d0;
import com.evdedex.infra.messaging_ui.w;

import e.g.b.a0.b_2;
import e.g.b.a0.c_2;
import e.g.c.t0.a.b.f.d_2;

public class QuickRepliesControl extends ScrollView {
    /**
     * No-op listener handed to every button built in setQuickReplies; all three void callbacks
     * ignore their arguments and j() always returns 0.
     */
    private e_2.c_2 buttonListener = new e_2.c_2() {
        @Override
        public void b(boolean z) {
        }

        @Override
        public void e(int i2) {
        }

        @Override
        public void g(boolean z) {
        }

        @Override
        public int j() {
            return 0;
        }
    };
    /**
     * Set by focus-cleared events: true when focus left the last button of a row that holds more
     * than one button; read when focus next lands in a different row.
     */
    private boolean focusedAtEnd;
    /**
     * The same as focusedAtEnd, but for the first button of a row.
     */
    private boolean focusedAtStart;
    /**
     * The button under hover, set on hover enter and set to null on hover exit; while it is
     * non-null, accessibility-focused events cause no scrolling.
     */
    private View focusedView;
    /**
     * Row of the last hovered button, or of the last row that took focus; focus events compare
     * against it to detect a change of row.
     */
    private ViewGroup focusedRow;
    private HorizontalScrollView horizontalScroll;

    public QuickRepliesControl(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Appends rows to the inner LinearLayout without removing earlier ones, so a second call adds
     * a second set of rows. It finds the horizontal scroller and the inner layout by id, so both
     * must already be children of this view.
     */
    public void setQuickReplies(d_2 quickRepliesElement, int paddingLeft, String brandId, d0 adapterCallback, a actionListener) {
        setContentDescription(getContext().getResources().getString(w.g1));
        int dimension = (int) getResources().getDimension(p.h);
        // Row count is ceil(elements / per-row count), capped at 3: 10 elements with 4 per row
        // give ceil(2.5) = 3 rows, and 14 give ceil(3.5) = 4, capped to 3; an empty list gives 0
        // rows and adds nothing.
        int min = Math.min((int) Math.ceil((double) quickRepliesElement.e().size() / quickRepliesElement.f()), 3);
        c_2.e_4.a("QuickRepliesControl", b_2.QUICK_REPLIES, "numberOfRows = " + min);
        this.horizontalScroll = (HorizontalScrollView) findViewById(r.h);
        LinearLayout linearLayout = (LinearLayout) findViewById(r.i);
        linearLayout.setPadding(paddingLeft, 0, 0, 0);
        int elementIndex = 0;
        // One-based position of the next button, passed to each button together with the total
        // element count.
        int buttonPosition = 1;
        for (int row = 0; row < min; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            // Wrap-content in both directions with a horizontal orientation; the resource
            // dimension becomes the gap below each row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.setMargins(0, 0, 0, dimension);
            rowLayout.setLayoutParams(layoutParams);
            rowLayout.setOrientation(0);
            rowLayout.setAccessibilityDelegate(new RowAccessibilityDelegate());
            // The last row takes all remaining buttons
            int size = row == min - 1 ? quickRepliesElement.e().size() : quickRepliesElement.f();
            c_2.e_4.a("QuickRepliesControl", b_2.QUICK_REPLIES, "Adding buttons to row " + (row + 1));
            int buttonInRow = 0;
            // On the last row, size is the full element count, so this loop ends only through the
            // return below; with 14 elements and 4 per row, the third row gets the remaining 6.
            while (buttonInRow < size) {
                int nextPosition = buttonPosition + 1;
                com.evdedex.infra.messaging_ui.uicomponents.a0.b.d_2 button = new com.evdedex.infra.messaging_ui.uicomponents.a0.b.d_2(getContext(), rowLayout, brandId, adapterCallback, actionListener, buttonPosition, quickRepliesElement.e().size(), this.buttonListener);
                e.g.c.t0.c.b_2 element = (e.g.c.t0.a.b.c_2) quickRepliesElement.e().get(elementIndex);
                element.a(button);
                // The cast to a button element type throws for other element types; the exception
                // is only logged, and the button is still added.
                try {
                    c_2 logger = c_2.e_4;
                    logger.a("QuickRepliesControl", b_2.QUICK_REPLIES, "Adding button: '" + logger.m(((e.g.c.t0.a.b.e.a) element).m()) + "'");
                } catch (Exception ex) {
                    c_2.e_4.p("QuickRepliesControl", b_2.QUICK_REPLIES, "setQuickRepliesElement: element is not ButtonElement. Cannot log", ex);
                }
                rowLayout.addView(button.o());
                buttonInRow++;
                elementIndex++;
                // Once the final element is placed, the current row is attached even if it is only
                // partly filled, and the method returns, so no empty rows are created.
                if (elementIndex == quickRepliesElement.e().size()) {
                    linearLayout.addView(rowLayout);
                    return;
                }
                buttonPosition = nextPosition;
            }
            // Reached only when a row is full and elements remain.
            linearLayout.addView(rowLayout);
        }
    }

    // Scrolls the rows horizontally so the accessibility-focused quick reply stays visible
    private class RowAccessibilityDelegate extends View.AccessibilityDelegate {
        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
            // The scroll targets below use the device screen width, not this view's width.
            int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
            // Accessibility-focus-cleared: records whether the view losing focus was the first or
            // last child of a row with more than one child; for any other child, or a
            // single-button row, both flags are cleared.
            if (accessibilityEvent.getEventType() == 65536) {
                LinearLayout linearLayout = (LinearLayout) viewGroup;
                if (linearLayout.getChildAt(0) != view || linearLayout.getChildCount() <= 1) {
                    if (linearLayout.getChildAt(linearLayout.getChildCount() - 1) != view || linearLayout.getChildCount() <= 1) {
                        QuickRepliesControl.this.focusedAtEnd = false;
                        QuickRepliesControl.this.focusedAtStart = false;
                    } else {
                        QuickRepliesControl.this.focusedAtEnd = true;
                        QuickRepliesControl.this.focusedAtStart = false;
                    }
                } else {
                    QuickRepliesControl.this.focusedAtStart = true;
                    QuickRepliesControl.this.focusedAtEnd = false;
                }
            }
            // Hover enter and hover exit track the hovered view; the scroll logic for
            // accessibility-focused events runs only when nothing is hovered.
            if (accessibilityEvent.getEventType() == 128) {
                QuickRepliesControl.this.focusedView = view;
                QuickRepliesControl.this.focusedRow = viewGroup;
            } else if (accessibilityEvent.getEventType() == 256) {
                QuickRepliesControl.this.focusedView = null;
            } else if (QuickRepliesControl.this.focusedView == null && accessibilityEvent.getEventType() == 32768) {
                // Focus moved into a different row. After leaving the end of a row, the scroller
                // goes back to its start, because HorizontalScrollView clamps the negative x to 0,
                // and the first button is focused. After leaving the start, if the new row's last
                // button extends past the screen, the scroller moves near the row's end and that
                // last button is focused.
                if (QuickRepliesControl.this.focusedRow != viewGroup) {
                    QuickRepliesControl quickRepliesControl = QuickRepliesControl.this;
                    quickRepliesControl.focusedRow = viewGroup;
                    if (quickRepliesControl.focusedAtEnd) {
                        QuickRepliesControl.this.horizontalScroll.scrollTo(-QuickRepliesControl.this.focusedRow.getWidth(), 0);
                        QuickRepliesControl quickRepliesControl2 = QuickRepliesControl.this;
                        quickRepliesControl2.focusedRow.getChildAt(0).sendAccessibilityEvent(8);
                    } else if (QuickRepliesControl.this.focusedAtStart && QuickRepliesControl.this.focusedRow.getChildAt(QuickRepliesControl.this.focusedRow.getChildCount() - 1).getRight() > widthPixels) {
                        QuickRepliesControl.this.horizontalScroll.scrollTo(QuickRepliesControl.this.focusedRow.getWidth() - widthPixels / 2, 0);
                        QuickRepliesControl quickRepliesControl3 = QuickRepliesControl.this;
                        quickRepliesControl3.focusedRow.getChildAt(quickRepliesControl3.focusedRow.getChildCount() - 1).sendAccessibilityEvent(8);
                    }
                } else if (viewGroup.getChildAt(0) != view) {
                    QuickRepliesControl.this.horizontalScroll.scrollTo((view.getLeft() - (widthPixels / 3)) + (view.getWidth() / 2), 0);
                }
            }
            // After the bookkeeping above, the event always goes on to the default handling.
            return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
        }
    }
}
