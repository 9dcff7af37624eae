/*
 * Shows a card with the title and description of a chosen CTA item, with an arrow set under that
 * item, and collapses the card again when closed. onShowTooltip fills the texts, places the arrow
 * and stores in pivotX where the arrow sits as a fraction of the screen width; dismiss later
 * collapses the card around that pivot. onShowTooltip must run before dismiss, because dismiss
 * calls reset on the stored item.
 */
package com.evtetec.wdpro.support.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import animation.SimpleAnimationListener;
import animation.SnowballAnimator;
import app.cta.CtaListAdapter;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.ViewIds;
import app.media.ViewUtils;

/**
 * Listener of the CTA tooltip. Has logic to show an animated Tooltip with information about the selected CTA item.
 */
public class CTAInlineTooltipView extends LinearLayout implements CtaListAdapter.CtaTooltipListener {
  private TextView descriptionTooltipTextView;
  private TextView titleTooltipTextView;
  private LinearLayout tooltipCtaContainer;
  private CardView tooltipArrow;
  private FlowItemDetails ctaInlineTooltip;
  /**
   * Fraction of the screen width used as the collapse pivot; it stays 0.5 until a tooltip has been
   * shown.
   */
  private float pivotX = 0.5F;

  public CTAInlineTooltipView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Gives the same value as the arrow's left margin. For example, x 100, width 200 and arrow width
   * 40 give 100 + 100 - 20 = 180; integer division drops odd halves, so a width of 201 also gives
   * 100.
   */
  private int computeArrowCenter(int x, int width) {
    return x + (width / 2 - getHalfArrowPosition());
  }

  /**
   * Halves the width stored in the arrow's layout params, not its measured width.
   */
  private int getHalfArrowPosition() {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tooltipArrow.getLayoutParams();
    return layoutParams.width / 2;
  }

  private void onCloseClicked(View v) {
    dismiss();
  }

  /**
   * Puts the arrow's left edge so that the arrow is centred over the item that spans x to x +
   * width.
   */
  private void positionArrow(int x, int width) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tooltipArrow.getLayoutParams();
    layoutParams.leftMargin = x + (width / 2) - getHalfArrowPosition();
    tooltipArrow.setLayoutParams(layoutParams);
  }

  private void setAccessibility(FlowItemDetails cta) {
    String description = getContext()
      .getString(StringIds.content_description_tooltip, cta.getTitle(), cta.getDescription());
    setContentDescription(description);
  }

  @Override
  public void onShowTooltip(FlowItemDetails cta, int[] position, int width) {
    ctaInlineTooltip = cta;

    descriptionTooltipTextView.setText(cta.getDescription());
    titleTooltipTextView.setText(cta.getTitle());
    tooltipCtaContainer.setVisibility(VISIBLE);

    // Only the horizontal part of the item's position is used.
    int x = position[0];
    positionArrow(x, width);
    updatePivot(x, width);
    setAccessibility(cta);
  }

  /**
   * With the example arrow value 180 and a 1080-pixel screen, pivotX becomes 180 / 1080, about
   * 0.167.
   */
  private void updatePivot(int x, int width) {
    int screenWidth = ViewUtils.getScreenWidth(getContext());
    pivotX = (float) computeArrowCenter(x, width) / screenWidth;
  }

  /**
   * Does nothing if the arrow is not visible; INVISIBLE, not GONE, keeps the arrow's space in the
   * layout.
   */
  public void hideArrow() {
    if(tooltipArrow.getVisibility() == View.VISIBLE) {
      SnowballAnimator.animatorFor(tooltipArrow)
        .addAnimationListener(new SimpleAnimationListener() {
          @Override
          public void onAnimationEnd(Animation animation) {
            super.onAnimationEnd(animation);
            tooltipArrow.setVisibility(View.INVISIBLE);
          }
        });
    }
  }

  public void initViews() {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    inflater.inflate(LayoutIds.view_cta_inline_tooltip, this, true);
    descriptionTooltipTextView = findViewById(ViewIds.description_tooltip_text_view);
    titleTooltipTextView = findViewById(ViewIds.title_tooltip_text_view);
    tooltipCtaContainer = findViewById(ViewIds.cta_tooltip_container);
    tooltipArrow = findViewById(ViewIds.tooltip_arrow);

    TextView ctaClose = findViewById(ViewIds.close_inline_popup);
    ctaClose.setOnClickListener(this::onCloseClicked);
  }

  /**
   * The container is set to GONE only when the collapse animation ends, so it stays on screen
   * while collapsing.
   */
  public void dismiss() {
    ctaInlineTooltip.reset();
    SnowballAnimator.animatorFor(tooltipCtaContainer)
      .collapse(pivotX, new SimpleAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
          super.onAnimationEnd(animation);
          tooltipCtaContainer.setVisibility(GONE);
        }
      });
  }
}
