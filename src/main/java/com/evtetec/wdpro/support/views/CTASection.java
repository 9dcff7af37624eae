/*
 * Lists CTA items in a horizontal RecyclerView and shares an inline tooltip view with the adapter,
 * which calls the tooltip when an item asks for it. After each list update a check is posted;
 * while some item is not fully visible, a scroll listener hides the tooltip arrow whenever the
 * scroll state changes. A custom accessibility delegate scrolls the list as focus moves so the
 * next item is in view. A width change marks the items for a refresh, which happens once on the
 * next layout pass.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

import app.cta.CtaListAdapter;
import decoration.SpacingDecoration;
import app.di2.LayoutIds;
import app.di2.ViewIds;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * The section that will include the CTAs.
 */
public class CTASection extends LinearLayout {

  private CtaListAdapter ctaAdapter;
  private RecyclerView ctaRecyclerView;
  private CTAInlineTooltipView ctaInlineTooltipView;
  private boolean redrawItems;
  /**
   * Copy of the last list passed to setUpCTAs, used only to skip updates whose type names have not
   * changed.
   */
  private List<LabeledItem> oldCallToActionList = Lists.newArrayList();


  private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      ctaInlineTooltipView.hideArrow();
    }
  };

  public CTASection(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CTASection(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  /**
   * Posting defers the check until the RecyclerView has laid out its children, since
   * hasHiddenItems reads the visible positions.
   */
  private void scheduleScrollCheck() {
    ctaRecyclerView.post(() -> updateScrollListener());
  }

  /**
   * With 5 items and position 2 the last fully visible one, 2 != 4 gives true. An empty list gives
   * NO_POSITION (-1) against 0 - 1 = -1, so false.
   */
  private boolean hasHiddenItems() {
    LinearLayoutManager llm = (LinearLayoutManager) ctaRecyclerView.getLayoutManager();
    return llm.findLastCompletelyVisibleItemPosition() != ctaRecyclerView.getAdapter().getItemCount() - 1;
  }

  private void initViews(Context context) {
    if (!isInEditMode()) {
      setOrientation(VERTICAL);
      LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      inflater.inflate(LayoutIds.cta_section_layout, this, true);
      ctaInlineTooltipView = findViewById(ViewIds.cta_tooltip_view);
      ctaAdapter = new CtaListAdapter(ctaInlineTooltipView);
      ctaRecyclerView = findViewById(ViewIds.cta_section_recyclerview);
      ctaRecyclerView.setHasFixedSize(true);
      ctaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      ctaRecyclerView.setAdapter(ctaAdapter);
      ctaRecyclerView.addItemDecoration(new SpacingDecoration(context));
      scheduleScrollCheck();

      ctaRecyclerView.setAccessibilityDelegateCompat(new RecyclerViewAccessibilityDelegate(ctaRecyclerView) {
        private int previousItemPosition = 0;

        @Override
        public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, android.view.accessibility.AccessibilityEvent event) {
          if (event.getEventType() == android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
            // Make sure we are scrolling so that Talkback user can navigate through View elements this way.
            if (host instanceof RecyclerView) {
              RecyclerView rv = (RecyclerView) host;
              int focusPosition = rv.getChildAdapterPosition(child);
              // Moving forward scrolls to the item after the focused one, moving back to the one
              // before, clamped at 0; equal positions do not scroll.
              if (previousItemPosition < focusPosition) {
                // move to next
                rv.smoothScrollToPosition(focusPosition + 1);
              } else if (previousItemPosition > focusPosition) {
                // move back
                rv.smoothScrollToPosition(Math.max(0, focusPosition - 1));
              }
              previousItemPosition = focusPosition;
            }
            // Focus events return true here without going through the default delegate; other
            // events take the default path.
            return true;
          }
          return super.onRequestSendAccessibilityEvent(host, child, event);
        }
      });
    }
  }

  /**
   * Only sizes and getTypeName at each index are compared, so lists with the same types in the
   * same order count as equal even if other content differs, and the adapter is then not updated.
   */
  private boolean areListsEqual(List<? extends LabeledItem> list1,
                                List<? extends LabeledItem> list2) {
    if (list1.size() != list2.size()) {
      return false;
    }
    boolean equal = true;
    for (int i = 0; i < list1.size(); i++) {
      if (!list1.get(i).getTypeName().equals(list2.get(i).getTypeName())) {
        equal = false;
        break;
      }
    }
    return equal;
  }

  /**
   * A CTA list item click listener.
   */
  public interface CTAListener {

    public void onCtaClicked(LabeledItem cta);
  }

  /**
   * Sets up the CTA list items.
   *
   * @param callToActionList list of items to display
   */
  public void setUpCTAs(final List<? extends LabeledItem> callToActionList) {
    if (!areListsEqual(oldCallToActionList, callToActionList)) {
      ctaAdapter.updateItems(callToActionList);
      // Clearing and refilling keeps the field's own list, so later changes to the caller's list
      // do not alter what is compared next time.
      oldCallToActionList.clear();
      oldCallToActionList.addAll(callToActionList);
    }

    // Runs even when the list is unchanged, so the scroll listener follows the current layout.
    scheduleScrollCheck();
  }

  /**
   * @param flowItemsProvider an object that provides the items to set up in the CTA section.
   */
  public void setUpCTAs(FlowItemsProvider flowItemsProvider) {
    // Skips the comparison and leaves oldCallToActionList and the scroll listener unchanged.
    ctaAdapter.updateItems(flowItemsProvider.getItems());
  }

  /**
   * Removing before adding keeps the listener from being registered twice. clearOnScrollListeners
   * removes every scroll listener on the RecyclerView, not only this one.
   */
  private void updateScrollListener() {
    if(hasHiddenItems()) {
      ctaRecyclerView.removeOnScrollListener(scrollListener);
      ctaRecyclerView.addOnScrollListener(scrollListener);
    } else {
      ctaRecyclerView.clearOnScrollListeners();
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The flag is cleared before notifying, so one width change leads to a single refresh.
    if (redrawItems) {
      redrawItems = false;
      ctaAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A width of zero or the same width does not trigger a refresh.
    if (w > 0 && w != oldw) {
      // Only redraw when there is something to show.
      redrawItems = true;
    }
  }

  public void setCtaListener(CTAListener ctaListener) {
    ctaAdapter.setCtaListener(ctaListener);
  }
}
