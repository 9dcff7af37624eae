/*
 * Shows a row of call-to-action buttons in a RecyclerView and reports taps to a
 * CTASection.CTAListener. Each item shows either a text glyph in a button or a drawable icon above
 * its label. onBindViewHolder sizes each item from the attached RecyclerView's measured width and
 * the item count, then sets edge margins, an accessibility description and a debounced click
 * listener. The first bound CTAInlineTooltip that asks for a tooltip is passed, after layout, to
 * the CTATooltipListener with its position and width.
 */
package com.evtetec.wdpro.support.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.support.R;
import com.evtetec.wdpro.support.accessibility.ContentDescriptionBuilder;
import com.evtetec.wdpro.support.util.CtaOnTouchListener;
import com.evtetec.wdpro.support.util.DrawableColorFilterSwitcher;
import com.evtetec.wdpro.support.views.CTAInlineTooltip;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;
import com.evtetec.wdpro.support.views.DebouncedClickListener;
import com.google.common.collect.Lists;

import java.util.List;

public class CTAAdapter extends RecyclerView.Adapter<CTAAdapter.CTAViewHolder> {

    /**
     * Replaced wholesale by addItems; bind positions index straight into this list.
     */
    private List<CallToAction> callsToAction = Lists.newArrayList();
    /**
     * Set in onAttachedToRecyclerView; onBindViewHolder reads its measured width to compute item
     * widths.
     */
    private RecyclerView recyclerView;
    /**
     * Read when a row is bound, so a listener set later only reaches rows bound after that.
     */
    @Nullable
    private CTASection.CTAListener ctaListener;
    private CTATooltipListener ctaTooltipListener;
    /**
     * Once set to true, no method here clears it, so each adapter instance shows at most one
     * inline tooltip, even across addItems calls.
     */
    private boolean isCTATooltipAlreadyShown;

    /**
     * Leaves ctaTooltipListener null, so setupTooltip never shows a tooltip.
     */
    public CTAAdapter() {
    }

    public CTAAdapter(CTATooltipListener listener) {
        ctaTooltipListener = listener;
        isCTATooltipAlreadyShown = false;
    }

    @Override
    public CTAViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CTAViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(CTAViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        CallToAction cta = callsToAction.get(position);
        holder.ctaText.setText(cta.text(context));
        int ctaType;
        // A non-null glyph string selects button mode (ctaType 2); otherwise the drawable from
        // iconResource is drawn above the label (ctaType 1).
        if (cta.iconString(context) != null) { //expected String icon like glyphs
            ctaType = 2;
            holder.button.setVisibility(View.VISIBLE);
            holder.button.setText(cta.iconString(context));
            holder.ctaText.setCompoundDrawables(null, null, null, null);
            holder.button.setOnTouchListener(new CtaOnTouchListener(context, R.color.dark_blue_icon_tapped, R.color
                    .icon_default_color));
        } else { //icon drawable assets
            ctaType = 1;
            holder.button.setVisibility(View.GONE);
            Drawable icon = ContextCompat.getDrawable(context, cta.iconResource());
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.cta_icon_size);
            icon.setBounds(0, 0, iconSize, iconSize);
            holder.ctaText.setCompoundDrawables(null, icon, null, null);
            DrawableColorFilterSwitcher switcher = new DrawableColorFilterSwitcher(icon,
                    ContextCompat.getColor(context, R.color.icon_default_color),
                    ContextCompat.getColor(context, R.color.dark_blue_icon_tapped));
            holder.ctaText.setOnTouchListener(switcher);
        }

        // Both margins are doubled to cover the left and right sides of the whole row or of one
        // item.
        int defaultMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal) * 2;
        int smallMargin = context.getResources().getDimensionPixelSize(R.dimen.margin_medium) * 2;
        int minWidth;
        // With up to three items the width is split evenly; with more, about three fit on screen
        // and the rest scroll. For example, width 1080, margin_normal 16 and margin_medium 8 with
        // two items give (1080 - 32) / 2 - 16 = 508.
        if (callsToAction.size() <= 3) {
            minWidth = (recyclerView.getMeasuredWidth() - defaultMargin) / callsToAction.size
                    () - smallMargin;
        } else {
            // Extra margin_small is removed so a fourth item peeks in at the edge. With five items
            // and margin_small 4: 1048 / 3 = 349, minus 16, minus 4, gives 329.
            minWidth = (recyclerView.getMeasuredWidth() - defaultMargin) / 3 - smallMargin - context.getResources()
                    .getDimensionPixelSize(R.dimen.margin_small);
        }

        ViewGroup.MarginLayoutParams params;
        if (ctaType == 2) {
            holder.button.setMinWidth(minWidth);
            params = (ViewGroup.MarginLayoutParams) holder.buttonContainer.getLayoutParams();
        } else {
            holder.ctaText.setMinWidth(minWidth);
            params = (ViewGroup.MarginLayoutParams) holder.ctaText.getLayoutParams();
        }
        // Every item gets margin_medium on both sides; the first and last items then override
        // their outer edge.
        params.setMargins(context.getResources().getDimensionPixelSize(R.dimen.margin_medium),
                params.topMargin,
                context.getResources().getDimensionPixelSize(R.dimen.margin_medium),
                params.bottomMargin);
        if (position == 0) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
            if (callsToAction.size() <= 3) {
                margin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
            params.setMargins(margin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        // With a single item, this and the previous block both apply, so it gets the wider margin
        // on both sides.
        if (position == callsToAction.size() - 1) {
            int margin = context.getResources().getDimensionPixelSize(R.dimen.margin_normal);
            if (callsToAction.size() <= 3) {
                margin += context.getResources().getDimensionPixelSize(R.dimen.margin_medium);
            }
            params.setMargins(params.leftMargin, params.topMargin, margin, params.bottomMargin);
        }

        // Builds the description as label, then "position of count", then the button suffix
        // string.
        ContentDescriptionBuilder contentDescriptionBuilder = new ContentDescriptionBuilder(context);
        contentDescriptionBuilder
                .appendWithSeparator(cta.contentDescription(context))
                .appendPosition(position + 1, getItemCount())
                .appendWithSeparator(R.string.accessibility_button_suffix);
        holder.itemView.setContentDescription(contentDescriptionBuilder.toString());

        // One listener instance serves both the glyph button and the text, so taps on either are
        // debounced together.
        DebouncedCTAClickListener onClickListener = new DebouncedCTAClickListener(ctaListener, cta);
        holder.button.setOnClickListener(onClickListener);
        holder.ctaText.setOnClickListener(onClickListener);

        setupTooltip(holder, cta);

        // Holders are never reused for other positions, so listeners, margins and tooltip state
        // stay with their own row.
        holder.setIsRecyclable(false);
    }

    @Override
    public int getItemCount() {
        return callsToAction.size();
    }

    /**
     * Updates current {@link CTAAdapter} CTAs
     *
     * @param ctas the CTAs
     */
    public void addItems(List<? extends CallToAction> ctas) {
        // Clearing before adding means the list is replaced, not appended. A full rebind is needed
        // because every item's width and margins depend on the total count.
        callsToAction.clear();
        callsToAction.addAll(ctas);
        notifyDataSetChanged();
    }

    /**
     * Sets the listener
     *
     * @param ctaListener the listener
     */
    public void setCtaListener(CTASection.CTAListener ctaListener) {
        this.ctaListener = ctaListener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Only CTAInlineTooltip items are considered. The flag is set before showing, so later binds
     * skip this even if the first tooltip has not appeared yet.
     */
    private void setupTooltip(@NonNull CTAViewHolder holder, @NonNull CallToAction cta) {
        if (isCTATooltipAlreadyShown || !(cta instanceof CTAInlineTooltip)) {
            return;
        }

        CTAInlineTooltip ctaInlineTooltip = (CTAInlineTooltip) cta;

        if (ctaInlineTooltip.shouldShowInlineTooltip() && ctaTooltipListener != null) {
            isCTATooltipAlreadyShown = true;
            showTooltip(holder, ctaInlineTooltip);
        }
    }

    private void showTooltip(@NonNull CTAViewHolder holder, @NonNull CTAInlineTooltip ctaInlineTooltip) {
        View cta = holder.itemView;
        // wait for layout so the item's position and width are known
        cta.post(() -> {
            // getX and getY give the item's position inside its parent RecyclerView, including any
            // translation.
            int[] locationSource = new int[]{(int) cta.getX(), (int) cta.getY()};
            ctaTooltipListener.onShowCtaTooltip(ctaInlineTooltip, locationSource, holder.itemView.getMeasuredWidth());
        });
    }

    /**
     * Forwards a debounced click for one bound CTA; a null listener means clicks do nothing.
     */
    private static class DebouncedCTAClickListener extends DebouncedClickListener {
        private final CTASection.CTAListener ctaListener;
        private final CallToAction callToAction;

        private DebouncedCTAClickListener(CTASection.CTAListener ctaListener, CallToAction callToAction) {
            super(1000);
            this.ctaListener = ctaListener;
            this.callToAction = callToAction;
        }

        @Override
        public void onDebouncedClick(View v) {
            if (ctaListener != null) {
                ctaListener.onCallToActionClicked(callToAction);
            }
        }
    }

    /**
     * The three views are looked up once from cta_section_button_layout. buttonContainer holds the
     * glyph button and takes the margins in button mode.
     */
    public static class CTAViewHolder extends RecyclerView.ViewHolder {
        LinearLayout buttonContainer;
        TextView button;
        TextView ctaText;

        public CTAViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.cta_section_button_layout, parent, false));
            buttonContainer = itemView.findViewById(R.id.cta_button);
            button = itemView.findViewById(R.id.finder_detail_icon_cta);
            ctaText = itemView.findViewById(R.id.finder_detail_text);
        }
    }

    /**
     * Receives the tooltip CTA, its [x, y] inside the RecyclerView, and the item's measured width
     * in pixels.
     */
    public interface CTATooltipListener {
        void onShowCtaTooltip(@NonNull CTAInlineTooltip ctaInlineTooltip, @NonNull int[] locationSource, int ctaWidth);
    }
}
