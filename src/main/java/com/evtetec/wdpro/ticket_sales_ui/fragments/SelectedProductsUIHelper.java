/*
 * Builds and fills a two-sided ticket brick for one SelectedTicketProducts.
 * createSelectedProductsView inflates the layout chosen for the product's web store and caches its
 * child views in a ViewHolderItem, which it stores as the root view's tag.
 * populateSelectedTicketHeader reads that tag back to write names, prices, age lines and policy
 * text, so it must be given a view returned by createSelectedProductsView. When the product has
 * policies, the info icons flip the card between its front and back and report analytics actions,
 * and an optional header expands extra description text.
 */
package com.evtetec.wdpro.ticket_sales_ui.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.ticket_sales_lib.business.Price;
import com.evtetec.wdpro.ticket_sales_lib.business.product.DisplayNameMap;
import com.evtetec.wdpro.ticket_sales_lib.business.product.Policy;
import com.evtetec.wdpro.ticket_sales_lib.business.product.PolicyGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.product.PricePerTicket;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.ui.providers.TicketSalesLayoutProvider;
import com.evtetec.wdpro.ticket_sales_ui.utils.TicketSalesAnalyticsUtil;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import java.math.BigDecimal;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * Holds no per-row state itself: each row's views and product live in the holder stored as that
 * row's tag, so one instance can serve every row of a list.
 */
class SelectedProductsUIHelper implements TicketBrickUiHelper {
    /**
     * Handed to each FlipCardAnimationUtils created by the flip listeners; unlike the analytics
     * helper, it is not null-checked here.
     */
    private final FlipCardAnimationUtils.FlippedViewVisibilityNotifier flippedViewVisibilityNotifier;
    private TicketSalesAnalyticsHelper analyticsHelper;

    SelectedProductsUIHelper(final FlipCardAnimationUtils.FlippedViewVisibilityNotifier notifier,
                             TicketSalesAnalyticsHelper analyticsHelper) {
        flippedViewVisibilityNotifier = notifier;
        // checkNotNull throws at construction with this message, so a missing helper fails here
        // rather than later inside a click listener.
        this.analyticsHelper = Preconditions.checkNotNull(analyticsHelper, "ticketSalesAnalyticsHelper == null");
    }

    @Override
    public View createSelectedProductsView(LayoutInflater inflater, ViewGroup parent,
                                           SelectedTicketProducts selectedTicketProducts) {
        // The layout is picked per web store, so bricks from different stores in one list can use
        // different item layouts.
        TicketSalesLayoutProvider ticketSalesLayoutProvider = new TicketSalesLayoutProvider(selectedTicketProducts.getWebStoreId());
        // attachToRoot is false, so the parent only supplies layout params and the caller decides
        // where the returned view is added.
        final View viewTicket = inflater.inflate(ticketSalesLayoutProvider.getBrickListItemLayoutID(), parent, false);
        final ViewHolderItem viewHolder = new ViewHolderItem();
        viewHolder.selectedTicketProducts = selectedTicketProducts;
        viewHolder.listItem = (ViewGroup) viewTicket.findViewById(R.id.ticket_item_container);
        viewHolder.ticketNameTextItem = (TextView) viewTicket.findViewById(R.id.ticket_name_text_item);
        viewHolder.ticketNameTextItemBack = (TextView) viewTicket.findViewById(R.id.ticket_name_text_item_back);
        // The front and back price blocks reuse the same child ids, so each lookup is scoped to
        // its own container to get two distinct TextViews.
        View frontPrice = viewTicket.findViewById(R.id.display_ticket_price_front);
        View backPrice = viewTicket.findViewById(R.id.display_ticket_price_back);
        viewHolder.ticketPriceTextItem = (TextView) frontPrice.findViewById(R.id.ticket_price_text_item);
        viewHolder.ticketPriceTextItemBack = (TextView) backPrice.findViewById(R.id.ticket_price_text_item);
        viewHolder.ticketPriceTextLabel = (TextView) frontPrice.findViewById(R.id.ticket_price_label);
        viewHolder.ticketPriceTextLabelBack = (TextView) backPrice.findViewById(R.id.ticket_price_label);
        viewHolder.ticketAdultTextItem = (TextView) viewTicket.findViewById(R.id.ticket_adult_text_item);
        viewHolder.ticketChildTextItem = (TextView) viewTicket.findViewById(R.id.ticket_child_text_item);
        viewHolder.numberOfDaysTextItem = (TextView) viewTicket.findViewById(R.id.ticket_number_of_days_text_item);
        viewHolder.numberOfDaysTextItemBack = (TextView) viewTicket.findViewById(R.id.ticket_number_of_days_text_item_back);
        viewHolder.frontOfCardButton = (ImageView) viewTicket.findViewById(R.id.more_information_icon_front);
        viewHolder.backOfCardButton = (ImageView) viewTicket.findViewById(R.id.more_information_icon_back);
        viewHolder.backOfCardDescription = (TextView) viewTicket.findViewById(R.id.ticket_description_and_policies);
        viewHolder.checkoutButton = (TextView) viewTicket.findViewById(R.id.checkout_button);
        DisplayNameMap map = viewHolder.selectedTicketProducts.getTicketDisplayNameMap().get();
        viewHolder.magicMorningSubCaption = (TextView) viewTicket.findViewById(R.id.magic_morning_text_item);
        viewHolder.toggleHeader = (TextView) viewTicket.findViewById(R.id.clickable_title);
        viewHolder.toggleExpandedText = (TextView) viewTicket.findViewById(R.id.text_details);

        // This tag is the only link to populateSelectedTicketHeader, which casts it back to
        // ViewHolderItem; a view not built here fails there.
        viewTicket.setTag(viewHolder);
        return viewTicket;
    }

    @Override
    public void populateSelectedTicketHeader(final TicketSalesConfigManager ticketSalesConfigManager, final View ticketView,
                                             boolean showCheckoutButton) {
        final ViewHolderItem viewHolder = (ViewHolderItem) ticketView.getTag();
        // Guava Optional.get throws IllegalStateException when the value is absent, so a product
        // without a display-name map cannot be shown.
        DisplayNameMap displayNameMap = viewHolder.selectedTicketProducts.getTicketDisplayNameMap().get();
        String productTitleRaw = displayNameMap.getName("wdproMobileName", DisplayNameMap.Type.HTML);
        // Only the name is HTML and is parsed into spans; the caption and sub-caption are read as
        // plain text.
        Spanned productTitle = Html.fromHtml(productTitleRaw);
        String productTitleCaption = displayNameMap.getName("wdproMobileCaption", DisplayNameMap.Type.PLAIN_TEXT);
        String optionalSubCaption = displayNameMap.getName("wdproMobileSubCaption", DisplayNameMap.Type.PLAIN_TEXT);
        // The sub-caption is shown only when it is non-empty; otherwise its visibility is left as
        // the layout defines it.
        if (!Strings.isNullOrEmpty(optionalSubCaption)) {
            viewHolder.magicMorningSubCaption.setText(optionalSubCaption);
            viewHolder.magicMorningSubCaption.setVisibility(View.VISIBLE);
        }
        Context context = ticketView.getContext();
        PricePerTicket pricePerTicket = viewHolder.selectedTicketProducts.getPricePerTicket();
        viewHolder.ticketNameTextItem.setText(productTitle);
        viewHolder.numberOfDaysTextItem.setText(productTitleCaption);
        // The combined total must be present, since get() throws on an absent Optional; the tax,
        // by contrast, may be absent.
        Price totalPrice = viewHolder.selectedTicketProducts.getCombinedTotal().get();
        viewHolder.ticketPriceTextItem.setText(DisplayPriceFormatter.formatDisplayPrice(totalPrice));
        Optional<Price> optionalTax = viewHolder.selectedTicketProducts.getCombinedTax();
        setTotalPriceLabel(optionalTax, viewHolder.ticketPriceTextLabel);
        // The age ranges come from config bounds inserted into format strings, and are then
        // wrapped again by the ages string in setTextIfPricePresent.
        String adultTicketAge = context.getString(R.string.ticket_sales_adult_ticket_age, ticketSalesConfigManager.getLowerBoundForAdultAge());
        String childTicketAge = context.getString(R.string.ticket_sales_child_ticket_age, ticketSalesConfigManager.getLowerBoundForChildAge(), ticketSalesConfigManager.getUpperBoundForChildAge());
        // An age group without a per-ticket price has its row removed (GONE) instead of showing an
        // empty line.
        setTextIfPricePresent(viewHolder.ticketAdultTextItem, pricePerTicket.getAdultPricePerTicket(), viewHolder.selectedTicketProducts.getNumberOfAdultTickets(), adultTicketAge);
        setTextIfPricePresent(viewHolder.ticketChildTextItem, pricePerTicket.getChildPricePerTicket(), viewHolder.selectedTicketProducts.getNumberOfChildTickets(), childTicketAge);

        SpannableStringBuilder policyTextBuilder = new SpannableStringBuilder();
        SpannableStringBuilder toggleDescriptionBuilder = new SpannableStringBuilder();
        LinkedHashSet<Policy> policiesToDisplay = viewHolder.selectedTicketProducts.getPolicies();

        // With no policies the info icon is INVISIBLE, so its space is kept. No back-side text,
        // flip listeners, toggle or checkout visibility are set, and the checkout button keeps its
        // layout default.
        if (policiesToDisplay.isEmpty()) {
            viewHolder.frontOfCardButton.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.frontOfCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabling the tapped icon and enabling the other one leaves only the button
                    // of the side being flipped to able to flip the card back.
                    viewHolder.frontOfCardButton.setEnabled(false);
                    new FlipCardAnimationUtils(flippedViewVisibilityNotifier).
                            flipCard(FlipCardAnimationUtils.FlipDegrees.CARD_POSITION.getDegrees(), FlipCardAnimationUtils.FlipDegrees.MID_FLIP_FRONT_OF_CARD_POSITION.getDegrees(), viewHolder.listItem);
                    viewHolder.backOfCardButton.setEnabled(true);
                    // The expand event sends the product string, store name, prodview and selected
                    // day count; the close event on the back icon sends the same keys without the
                    // day count.
                    final Map<String, Object> context = analyticsHelper.getDefaultContext();
                    context.put("&&products", TicketSalesAnalyticsUtil.getAnalyticsProductString(viewHolder.selectedTicketProducts));
                    context.put("link.category", "TktSales");
                    context.put("prodview", 1);
                    context.put("store", TicketSalesAnalyticsUtil.getAnalyticsStoreName(viewHolder.selectedTicketProducts.getWebStoreId()));
                    context.put("ticket.days", viewHolder.selectedTicketProducts.getNumberOfSelectedDays());
                    analyticsHelper.trackAction("ticketsalesdetail.expand", context);
                }
            });

            // The LinkedHashSet keeps insertion order, so texts are joined in that order with no
            // separator added. Null or empty descriptions are skipped, because TextUtils.isEmpty
            // covers both.
            for (Policy policy : policiesToDisplay) {
                String policyText = policy.getPolicyDescriptionMap().get(PolicyGroup.PolicyDescriptionKey.TERMS_OF_USE_DESCRIPTION);
                String toggleDescription = policy.getPolicyDescriptionMap().get(PolicyGroup.PolicyDescriptionKey.TOGGLE_DESCRIPTION);
                if (!TextUtils.isEmpty(policyText)) {
                    policyTextBuilder.append(Html.fromHtml(policyText));
                }
                if (!TextUtils.isEmpty(toggleDescription)) {
                    toggleDescriptionBuilder.append(Html.fromHtml(toggleDescription));
                }
            }
            // The back face repeats the front's title, caption and total so the product stays
            // identifiable after the flip.
            viewHolder.backOfCardDescription.setText(policyTextBuilder);
            viewHolder.ticketNameTextItemBack.setText(productTitle);
            viewHolder.numberOfDaysTextItemBack.setText(productTitleCaption);
            viewHolder.ticketPriceTextItemBack.setText(DisplayPriceFormatter.formatDisplayPrice(totalPrice));

            // The toggle header is shown only if at least one policy gave a toggle description;
            // otherwise it keeps its layout visibility and gets no listener.
            if (!Strings.isNullOrEmpty(toggleDescriptionBuilder.toString())) {
                viewHolder.toggleExpandedText.setText(toggleDescriptionBuilder);
                viewHolder.toggleHeader.setVisibility(View.VISIBLE);
                viewHolder.toggleHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int norgieIcon;
                        int newVisibility;
                        // isShown also requires every ancestor to be visible and attached, so the
                        // state is judged by what is on screen, not only by this view's own flag.
                        if (viewHolder.toggleExpandedText.isShown()) {
                            norgieIcon = R.drawable.ts_norgie_closed;
                            newVisibility = View.GONE;
                        } else {
                            norgieIcon = R.drawable.ts_norgie_open;
                            newVisibility = View.VISIBLE;
                            // The analytics action is sent only when the text expands, never when
                            // it collapses.
                            final Map<String, Object> context = analyticsHelper.getDefaultContext();
                            context.put("&&products", TicketSalesAnalyticsUtil.getAnalyticsProductString(viewHolder.selectedTicketProducts));
                            context.put("link.category", "TktSales");
                            context.put("store", TicketSalesAnalyticsUtil.getAnalyticsStoreName(viewHolder.selectedTicketProducts.getWebStoreId()));
                            analyticsHelper.trackAction("MagicMorning", context);
                        }
                        viewHolder.toggleExpandedText.setVisibility(newVisibility);
                        // The norgie drawable goes on the left and the zeros clear the other three
                        // sides, so the icon matches the new expanded or collapsed state.
                        viewHolder.toggleHeader.setCompoundDrawablesWithIntrinsicBounds(norgieIcon, 0, 0, 0);
                    }
                });
            }

            // The back label follows the same tax rule as the front label.
            setTotalPriceLabel(optionalTax, viewHolder.ticketPriceTextLabelBack);
            viewHolder.backOfCardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.backOfCardButton.setEnabled(false);
                    new FlipCardAnimationUtils(flippedViewVisibilityNotifier).
                            flipCard(FlipCardAnimationUtils.FlipDegrees.CARD_POSITION.getDegrees(), FlipCardAnimationUtils.FlipDegrees.MID_FLIP_BACK_OF_CARD_POSITION.getDegrees(), viewHolder.listItem);
                    viewHolder.frontOfCardButton.setEnabled(true);
                    final Map<String, Object> context = analyticsHelper.getDefaultContext();
                    context.put("&&products", TicketSalesAnalyticsUtil.getAnalyticsProductString(viewHolder.selectedTicketProducts));
                    context.put("link.category", "TktSales");
                    context.put("prodview", 1);
                    context.put("store", TicketSalesAnalyticsUtil.getAnalyticsStoreName(viewHolder.selectedTicketProducts.getWebStoreId()));
                    analyticsHelper.trackAction("ticketsalesdetail.close", context);
                }
            });

            // INVISIBLE rather than GONE keeps the button's space, so the brick layout does not
            // shift when checkout is hidden.
            if (showCheckoutButton) {
                viewHolder.checkoutButton.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkoutButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The including-tax text is used only when the tax is present and non-zero.
     * BigDecimal.compareTo ignores scale, so a tax of 0.00 still gets the without-tax label, while
     * 1.50 gets the including-tax label.
     */
    private void setTotalPriceLabel(Optional<Price> optionalTax, TextView ticketPriceTextLabel) {
        if (optionalTax.isPresent() && BigDecimal.ZERO.compareTo(optionalTax.get().getValue()) != 0) {
            ticketPriceTextLabel.setText(R.string.ticket_sales_total_price_including_tax_description);
        } else {
            ticketPriceTextLabel.setText(R.string.ticket_sales_total_price_without_tax_description);
        }
    }

    /**
     * Produces "count ages price" followed by the per-ticket text, with the count and the price in
     * bold. Example: 2 tickets and an ages string of 10 chars give bold 0..1, priceStartsAt =
     * 1+1+10+1 = 13, and a bold price span over 13..13+L for a formatted price of length L.
     */
    public static void setTextIfPricePresent(TextView textView, Optional<Price> priceOptional, int numberOfTickets, String ticketAge) {
        if (priceOptional.isPresent()) {
            Context context = textView.getContext();
            String countStr = String.valueOf(numberOfTickets);
            String ageStr = context.getString(R.string.ticket_sales_ages, ticketAge);
            Price ticketPrice = priceOptional.get();
            SpannableString ticketPriceSpan = DisplayPriceFormatter.formatDisplayPrice(ticketPrice);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(countStr);
            builder.append(" ");
            builder.append(ageStr);
            builder.append(" ");
            // Taken before the price is appended, so the second bold span starts exactly at the
            // price and not at the preceding space.
            int priceStartsAt = builder.length();
            builder.append(ticketPriceSpan);
            builder.append(context.getString(R.string.ticket_sales_per_ticket));
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either span edge from turning bold.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, countStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), priceStartsAt, priceStartsAt + ticketPriceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * One instance per inflated brick, created in createSelectedProductsView and reached through
     * the view tag; the fields ending in Back belong to the card's back face.
     */
    private static class ViewHolderItem {
        ViewGroup listItem;
        SelectedTicketProducts selectedTicketProducts;
        TextView magicMorningSubCaption;

        TextView ticketNameTextItem;
        TextView ticketPriceTextItem;
        TextView ticketPriceTextLabel;
        TextView ticketAdultTextItem;
        TextView ticketChildTextItem;
        TextView numberOfDaysTextItem;

        TextView ticketNameTextItemBack;
        TextView ticketPriceTextItemBack;
        TextView ticketPriceTextLabelBack;
        TextView numberOfDaysTextItemBack;
        TextView toggleHeader;
        TextView toggleExpandedText;

        TextView backOfCardDescription;
        ImageView frontOfCardButton;
        ImageView backOfCardButton;
        TextView checkoutButton;
    }
}
