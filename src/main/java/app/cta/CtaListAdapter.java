/*
 * Binds a list of call-to-action items into a RecyclerView. Each row shows a title, an optional
 * subtitle, and either a labelled button or an icon drawn above the text. updateItems replaces the
 * whole list and redraws it. onBindViewHolder sizes each row from the attached RecyclerView's
 * measured width: up to three items share the width, and larger lists are sized as if three fit
 * across. Taps on a row are forwarded to the CTAListener, and the first enabled FlowItemDetails
 * that is bound asks the CtaTooltipListener for a tooltip, at most once per adapter.
 */
package app.cta;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.ColorIds;
import app.di2.DimenIds;
import app.di2.LayoutIds;
import app.di2.StringIds;
import app.di2.ViewIds;
import com.evtetec.wdpro.support.util.DrawableColorFilterSwitcher;
import com.evtetec.wdpro.support.util.CtaOnTouchListener;

import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.DebouncedClickListener;
import com.evtetec.wdpro.support.views.FlowItemDetails;
import com.evtetec.wdpro.support.views.LabeledItem;
import com.google.common.collect.Lists;

import java.util.List;

import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;

public class CtaListAdapter extends RecyclerView.Adapter<CtaListAdapter.CtaViewHolder> {

  /**
   * Cleared and refilled in place by updateItems, so this one list object serves the adapter for
   * its whole life.
   */
  private List<LabeledItem> callsToAction = Lists.newArrayList();

  /**
   * Captured by each row's click listener at bind time, so rows bound before setCtaListener keep
   * the earlier value (possibly null) until they are bound again.
   */
  private CTASection.CTAListener ctaListener;

  /**
   * Assigned in onAttachedToRecyclerView; onBindViewHolder reads its measured width, so binding
   * requires the adapter to be attached first.
   */
  private RecyclerView recyclerView;

  /**
   * Tooltip
   */
  private CtaTooltipListener ctaTooltipListener;

  /**
   * Set when a tooltip is scheduled and never cleared in this class, so even after updateItems no
   * second tooltip is requested.
   */
  private boolean isCTATooltipAlreadyShown;

  public CtaListAdapter(CtaTooltipListener ctaTooltipListener) {
    this.ctaTooltipListener = ctaTooltipListener;
    this.isCTATooltipAlreadyShown = false;
  }

  /**
   * Reports the row view's position inside its parent (getX/getY truncated to int) and the row's
   * measured width.
   */
  private void showTooltipAt(View view, FlowItemDetails ctaItem, CtaViewHolder holder) {
    int[] xyLocation = { (int) view.getX(), (int) view.getY() };
    ctaTooltipListener.onShowTooltip(ctaItem, xyLocation, holder.itemView.getMeasuredWidth());
  }

  /**
   * Widens only the left margin of the first item: margin_normal plus margin_medium when there are
   * three or fewer items, margin_normal alone otherwise; top, right and bottom are kept.
   */
  private void applyMargins(Context context, ViewGroup.MarginLayoutParams marginLayoutParams,
      List<LabeledItem> callsToAction) {
    int marginNormal = context.getResources().getDimensionPixelSize(DimenIds.margin_normal);
    int margin;
    if (callsToAction.size() <= 3) {
      margin = marginNormal + context.getResources().getDimensionPixelSize(DimenIds.margin_medium);
    } else {
      margin = marginNormal;
    }
    marginLayoutParams.setMargins(margin, marginLayoutParams.topMargin, marginLayoutParams.rightMargin,
        marginLayoutParams.bottomMargin);
  }

  /**
   * The flag is set before posting, so rows bound before the posted tooltip runs do not schedule a
   * second one.
   */
  private void maybeShowTooltip(CtaViewHolder holder, LabeledItem labeledItem) {
    if (!isCTATooltipAlreadyShown && labeledItem instanceof FlowItemDetails) {
      FlowItemDetails flowItemDetails = (FlowItemDetails) labeledItem;
      if (flowItemDetails.isEnabled() && ctaTooltipListener != null) {
        isCTATooltipAlreadyShown = true;
        scheduleTooltip(holder, flowItemDetails);
      }
    }
  }

  /**
   * Posting to the view's queue lets the listener read getX, getY and the measured width after the
   * view has been laid out, not while it is still being bound.
   */
  private void scheduleTooltip(CtaViewHolder holder, FlowItemDetails ctaItem) {
    View view = holder.itemView;
    view.post(new Runnable() {
      @Override
      public void run() {
        showTooltipAt(view, ctaItem, holder);
      }
    });
  }

  /**
   * An empty list is allowed; notifyDataSetChanged makes every row rebind.
   */
  public void updateItems(List<? extends LabeledItem> items) {
    callsToAction.clear();
    callsToAction.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public void onBindViewHolder(final CtaViewHolder holder, int position) {
    final Context context = holder.itemView.getContext();
    final LabeledItem callToAction = callsToAction.get(position);
    Drawable legacyDrawable;
    int iconSize;
    int placeholderWidth;
    int buttonWidth;
    ViewGroup.MarginLayoutParams layoutParams;
    // With more than three items, setting the title and its weight is deferred to the text view's
    // message queue instead of done during the bind.
    if (callsToAction.size() <= 3) {
      holder.ctaText.setText(callToAction.resolveText(context));
      holder.ctaText.setTypeface(holder.ctaText.getTypeface(), callToAction.isTextBold() ? Typeface.BOLD : Typeface.NORMAL);
    } else {
      holder.ctaText.post(new Runnable() {
        @Override
        public void run() {
          holder.ctaText.setText(callToAction.resolveText(context));
          holder.ctaText.setTypeface(holder.ctaText.getTypeface(), callToAction.isTextBold() ? Typeface.BOLD : Typeface.NORMAL);
        }
      });
    }
    // Both branches set the visibility, so a null or empty subtitle hides the view and any other
    // value shows it again.
    if (TextUtils.isEmpty(callToAction.resolveSubtitle(context))) {
      holder.subtitleText.setVisibility(View.GONE);
    } else {
      holder.subtitleText.setText(callToAction.resolveSubtitle(context));
      holder.subtitleText.setTypeface(holder.subtitleText.getTypeface(),
          callToAction.isSubtitleBold() ? Typeface.BOLD : Typeface.NORMAL);
      holder.subtitleText.setVisibility(View.VISIBLE);
    }
    // A non-null label selects button mode: the icon is cleared and iconSize 2 tells the sizing
    // code below to work on the button. Otherwise iconSize 1 selects icon mode.
    if (callToAction.resolveLabel(context) != null) {
      holder.button.setVisibility(View.VISIBLE);
      holder.button.setText(callToAction.resolveLabel(context));
      holder.ctaText.setCompoundDrawables(null, null, null, null);
      holder.button.setOnTouchListener(
          new CtaOnTouchListener(context, ColorIds.dark_blue_icon_tapped, ColorIds.icon_default_color));
      iconSize = 2;
    } else {
      holder.button.setVisibility(View.GONE);
      // getLegacyType is used as a drawable resource id, and the result is used without a null
      // check, so the id must resolve to a drawable.
      legacyDrawable = ContextCompat.getDrawable(context, callToAction.getLegacyType());
      placeholderWidth = context.getResources().getDimensionPixelSize(DimenIds.cta_icon_size);
      // Sizes the icon to a cta_icon_size square before placing it above the text;
      // setCompoundDrawables uses these bounds as given.
      legacyDrawable.setBounds(0, 0, placeholderWidth, placeholderWidth);
      holder.ctaText.setCompoundDrawables(null, legacyDrawable, null, null);
      final DrawableColorFilterSwitcher drawableTouchListener =
          new DrawableColorFilterSwitcher(legacyDrawable, ContextCompat.getColor(context, ColorIds.icon_default_color),
              ContextCompat.getColor(context, ColorIds.dark_blue_icon_tapped));
      holder.ctaText.setOnTouchListener(drawableTouchListener);
      iconSize = 1;
    }
    // Example with a 1080 px list, margin_normal 16 and margin_medium 8: padding is 32 and
    // placeholder is 16, so 2 items get (1080-32)/2-16 = 508. With 5 items and margin_small 4,
    // placeholder is 20 and width is 1048/3-20 = 349-20 = 329.
    final int MAX_ITEMS_PER_ROW_IN_LARGE_MODE = 3;
    int paddingNormal = context.getResources().getDimensionPixelSize(DimenIds.margin_normal) * 2;
    placeholderWidth = context.getResources().getDimensionPixelSize(DimenIds.margin_medium) * 2;
    // The divisor is never zero here, because a bind only happens for an existing position, so
    // size is at least 1.
    if (callsToAction.size() <= MAX_ITEMS_PER_ROW_IN_LARGE_MODE) {
      buttonWidth = (recyclerView.getMeasuredWidth() - paddingNormal) / callsToAction.size() - placeholderWidth;
    } else {
      placeholderWidth +=
          context.getResources().getDimensionPixelSize(DimenIds.margin_small);
      buttonWidth = (recyclerView.getMeasuredWidth() - paddingNormal) / MAX_ITEMS_PER_ROW_IN_LARGE_MODE - placeholderWidth;
    }
    // Button mode sets a minimum width on the button, caps the title at the same width, and puts
    // the margins on the button container. Icon mode sets a minimum width on the title and puts
    // the margins on it. Both casts assume MarginLayoutParams.
    if (iconSize == 2) {
      holder.button.setMinWidth(buttonWidth);
      holder.ctaText.setMaxWidth(buttonWidth);
      layoutParams =
          (ViewGroup.MarginLayoutParams) holder.buttonContainer.getLayoutParams();
    } else {
      holder.ctaText.setMinWidth(buttonWidth);
      layoutParams = (ViewGroup.MarginLayoutParams) holder.ctaText.getLayoutParams();
    }

    // Every row starts with margin_medium on both sides. The first and last rows then override the
    // outer side; a single item gets both overrides.
    int margin = context.getResources().getDimensionPixelSize(DimenIds.margin_medium);
    layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin);

    if (position == 0) {
      applyMargins(context, layoutParams, callsToAction);
    }
    // Mirrors applyMargins for the right edge of the last item, using the same threshold of three.
    if (position == callsToAction.size() - 1) {
      int marginNormal = context.getResources().getDimensionPixelSize(DimenIds.margin_normal);
      int margin2;
      if (callsToAction.size() <= MAX_ITEMS_PER_ROW_IN_LARGE_MODE) {
        margin2 = marginNormal + context.getResources().getDimensionPixelSize(DimenIds.margin_medium);
      } else {
        margin2 = marginNormal;
      }
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, margin2,
          layoutParams.bottomMargin);
    }
    ContentDescriptionBuilder builder = new ContentDescriptionBuilder(context);
    // The position is 1-based and is paired with the current item count.
    builder
        .setPrimaryText(callToAction.getText(context))
        .setPosition(position + 1, getItemCount())
        .setSuffixResId(StringIds.accessibility_button_suffix);

    holder.itemView.setContentDescription(builder.toString());
    // One listener instance serves both the button and the title, so a tap on either goes through
    // the same debounce state.
    final DebouncedCtaClickListener clickListener = new DebouncedCtaClickListener(ctaListener, callToAction);
    holder.button.setOnClickListener(clickListener);
    holder.ctaText.setOnClickListener(clickListener);

    maybeShowTooltip(holder, callToAction);
    // Marks the holder as not recyclable, so RecyclerView does not reuse this view for another
    // position.
    holder.setIsRecyclable(false);
  }

  @Override
  public CtaViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    return new CtaViewHolder(viewGroup);
  }

  public void setCtaListener(CTASection.CTAListener ctaListener) {
    this.ctaListener = ctaListener;
  }

  @Override
  public int getItemCount() {
    return callsToAction.size();
  }

  /**
   * Holds the four views looked up once from cta_section_button_layout; buttonContainer supplies
   * the margins in button mode.
   */
  public static class CtaViewHolder extends RecyclerView.ViewHolder {

    TextView ctaText;

    TextView subtitleText;

    TextView button;

    LinearLayout buttonContainer;

    public CtaViewHolder(ViewGroup parent) {
      // Inflated with attachToRoot false, because RecyclerView adds the item view to the parent
      // itself.
      super(LayoutInflater.from(parent.getContext()).inflate(LayoutIds.cta_section_button_layout, parent, false));
      this.buttonContainer = itemView.findViewById(ViewIds.cta_button);
      this.button = itemView.findViewById(ViewIds.finder_detail_icon_cta);
      this.ctaText = itemView.findViewById(ViewIds.finder_detail_text);
      this.subtitleText = itemView.findViewById(ViewIds.finder_detail_subtitle);
    }
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    this.recyclerView = recyclerView;
  }

  /**
   * Passes 1000L to the DebouncedClickListener base and, on a debounced click, hands the item
   * bound with it to the listener; nothing happens when that listener is null.
   */
  private static class DebouncedCtaClickListener extends DebouncedClickListener {

    private final CTASection.CTAListener ctaListener;

    private final LabeledItem callToAction;

    private DebouncedCtaClickListener(CTASection.CTAListener ctaListener, LabeledItem callToAction) {
      super(1000L);
      this.ctaListener = ctaListener;
      this.callToAction = callToAction;
    }

    @Override
    public void onDebouncedClick(View v) {
      if (ctaListener != null) {
        ctaListener.onCtaClicked(callToAction);
      }
    }
  }

  /**
   * Interface that notifies that should show a Tooltip
   */
  public interface CtaTooltipListener {

    /**
     * xyLocation holds the row view's x and y inside its parent, and ctaItemWidth is the row's
     * measured width.
     */
    void onShowTooltip(FlowItemDetails
        ctaItem, int[] xyLocation, int ctaItemWidth);
  }
}
