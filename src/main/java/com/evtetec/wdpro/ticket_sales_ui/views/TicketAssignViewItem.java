/*
 * Builds one row of a ticket-assignment list for a single ticket model, with one of two layouts
 * chosen by the web store id of the selected products. For DLR_MOBILE the row shows an editable
 * guest-name field that accepts only some characters. Each trimmed edit is written into the
 * model's person name and reported to the actions callback as a name added or removed. For other
 * stores the row shows the friend's avatar and name, or a prompt, and a tap sends an analytics
 * action and then asks the callback to assign friends. All of this is set up once, from the
 * constructor.
 */
package com.evtetec.wdpro.ticket_sales_ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.ticket_sales_lib.business.SettablePersonName;
import com.evtetec.wdpro.ticket_sales_lib.business.WebStoreId;
import com.evtetec.wdpro.ticket_sales_lib.business.checkout.UserDataContainer;
import com.evtetec.wdpro.ticket_sales_lib.business.product.AgeGroup;
import com.evtetec.wdpro.ticket_sales_lib.business.product.SelectedTicketProducts;
import com.evtetec.wdpro.ticket_sales_ui.R;
import com.evtetec.wdpro.ticket_sales_ui.analytics.TicketSalesAnalyticsHelper;
import com.evtetec.wdpro.ticket_sales_ui.fragments.TicketAssignModel;
import com.evtetec.wdpro.ticket_sales_ui.product.manager.TicketSalesConfigManager;
import com.evtetec.wdpro.ticket_sales_ui.utils.TicketSalesAnalyticsUtil;
import com.squareup.picasso.Picasso;

import java.util.Map;

/**
 * Custom view for a ticket assign row item.
 */

public class TicketAssignViewItem extends LinearLayout {

    /**
     * Model
     */
    private TicketAssignModel ticketAssignModel;

    /**
     * Context
     */
    private Context context;

    /**
     * Picks the row layout by its web store id and supplies the product string for analytics.
     */
    private SelectedTicketProducts selectedTicketProducts;

    /*Analytics*/
    private TicketSalesAnalyticsHelper analyticsHelper;
    /**
     * Host callback that gets row taps and name added or removed events, always with this row's
     * model.
     */
    private TicketAssignViewItemActions ticketAssignViewItemActions;

    /*Ui*/
    private TextView ticketAssignTextItem;
    private TextView ticketNumberDaysTextItem;
    private TextView ticketAssignTitle;
    private TextView ticketAssignFriendName;
    private ImageView ticketAssignFriendImage;
    private EditText ticketAssignFriendLabelName;
    /**
     * Hidden in the DLR_MOBILE layout and left as inflated otherwise.
     */
    private ViewGroup ticketAlreadyAssign;

    /**
     * Inflates the row layout attached to this view, binds its children, and fills them in.
     * configManager is used only for the age-bound text and is not kept.
     */
    public TicketAssignViewItem(Context context, AttributeSet attrs, TicketAssignModel ticketAssignModel,
                                TicketSalesConfigManager configManager, SelectedTicketProducts selectedTicketProducts,
                                TicketSalesAnalyticsHelper analyticsHelper, TicketAssignViewItemActions actions) {
        super(context, attrs);

        final LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ticket_sales_assign_item_view, this, true);

        this.ticketAssignTextItem = (TextView) view.findViewById(R.id.ticket_assign_text_item);
        this.ticketNumberDaysTextItem = (TextView) view.findViewById(R.id.ticket_number_of_days_text_item);
        this.ticketAssignFriendName = (TextView) view.findViewById(R.id.ticket_assign_friend_name);
        this.ticketAssignFriendImage = (ImageView) view.findViewById(R.id.ticket_assign_friend_image);
        this.ticketAssignTitle = (TextView) view.findViewById(R.id.ticket_assign_title_item);
        this.ticketAssignFriendLabelName = (EditText) view.findViewById(R.id.ticket_assign_friend_label_name);
        // The DLR_MOBILE branch later adds a length cap and a character filter to this same field.
        this.ticketAssignFriendLabelName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_FLAG_CAP_WORDS |
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        this.ticketAlreadyAssign = (ViewGroup) view.findViewById(R.id.ticket_already_assign);

        // These fields must be set before populateTicketAssign, because it and the listeners it
        // installs read the model, context, products and actions.
        this.ticketAssignModel = ticketAssignModel;
        this.context = context;
        this.analyticsHelper = analyticsHelper;
        this.ticketAssignViewItemActions = actions;
        this.selectedTicketProducts = selectedTicketProducts;

        populateTicketAssign(configManager);

    }

    /**
     * Age groups other than CHILD and ADULT leave the day-count text as inflated.
     */
    private void populateTicketAssign(TicketSalesConfigManager configManager) {
        AgeGroup ageGroup = ticketAssignModel.getAgeGroup();
        switch (ageGroup) {
            case CHILD:
                // The child text formats the selected day count with both child age bounds. The
                // adult text below uses only the adult lower bound.
                this.ticketNumberDaysTextItem.setText(getContext().getString(R.string.ticket_sales_assign_child_number_days,
                        ticketAssignModel.getNumberOfSelectedDays(), configManager.getLowerBoundForChildAge(), configManager.getUpperBoundForChildAge()));
                break;
            case ADULT:
                this.ticketNumberDaysTextItem.setText(getContext().getString(R.string.ticket_sales_assign_adult_number_days,
                        ticketAssignModel.getNumberOfSelectedDays(), configManager.getLowerBoundForAdultAge()));
                break;
            default:
                break;
        }

        // DLR_MOBILE rows let the user type a guest name. Every other store gets a tappable friend
        // summary instead.
        if (selectedTicketProducts.getWebStoreId() == WebStoreId.DLR_MOBILE) {
            this.ticketAlreadyAssign.setVisibility(View.GONE);
            // The filters run in order: first the 56-character length cap, then a filter that
            // drops anything other than ASCII letters, space, apostrophe and hyphen.
            this.ticketAssignFriendLabelName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(56),
                    new InputFilter() {

                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                                   int dend) {
                            // A SpannableStringBuilder source is edited in place and returned, so
                            // its spans survive. Walking from the end backwards keeps the indices
                            // still to be checked valid. For "Jo3e" with start 0 and end 4, i=3
                            // keeps 'e', i=2 deletes '3', and the result is "Joe".
                            if (source instanceof SpannableStringBuilder) {
                                SpannableStringBuilder sourceAsSpannableBuilder = (SpannableStringBuilder) source;
                                for (int i = end - 1; i >= start; i--) {
                                    Character currentChar = source.charAt(i);
                                    if (!currentChar.toString().matches("[a-zA-Z '-]+")) {
                                        sourceAsSpannableBuilder.delete(i, i + 1);
                                    }
                                }
                                return source;
                            } else {
                                // Any other source is copied with only the allowed characters
                                // kept. "A1b" gives "Ab". Input with no allowed characters gives
                                // an empty string, so nothing is inserted.
                                StringBuilder filteredStringBuilder = new StringBuilder();
                                for (int i = start; i < end; i++) {
                                    Character currentChar = source.charAt(i);
                                    if (currentChar.toString().matches("[a-zA-Z '-]+")) {
                                        filteredStringBuilder.append(currentChar);
                                    }
                                }
                                return filteredStringBuilder.toString();
                            }
                        }
                    }});

            this.ticketAssignFriendLabelName.addTextChangedListener(new TextWatcher() {
                // This is the trimmed length, so "A " counts as 1, the same as "A".
                private int textLengthBeforeChange;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Captured before every edit so afterTextChanged can tell whether the text has
                    // just fallen below two trimmed characters.
                    textLengthBeforeChange = s.toString().trim().length();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // The name counts as complete at 2 or more characters after trimming. onNameAdded
                // fires on every edit while that holds, not just once. onNameRemoved fires only
                // when the text drops from 2 or more characters (trimmed) to under 2 (trimmed).
                @Override
                public void afterTextChanged(Editable s) {
                    String trimName = s.toString().trim();
                    // The title turns blue once the trimmed name reaches two characters and orange
                    // below that.
                    ticketAssignTitle.setTextColor(
                            trimName.length() >= 2 ? context.getResources().getColor(R.color.disney_blue) :
                                    context.getResources().getColor(R.color.orange));

                    // The trimmed name is stored on every change, including an empty string when
                    // the field is cleared.
                    ticketAssignModel.getUserDataContainer().getPersonName().setGuestName(trimName);
                    if (trimName.length() >= 2) {
                        ticketAssignViewItemActions.onNameAdded(ticketAssignModel);
                    } else if (textLengthBeforeChange >= 2 && trimName.length() < 2) {
                        ticketAssignViewItemActions.onNameRemoved(ticketAssignModel);
                    }
                }
            });

            // Prefill rule: a first name with no guest name shows the full name from getName;
            // otherwise the field shows the stored guest name, or an empty string. The watcher is
            // already attached, so this setText runs it. The prefilled name is then stored back as
            // the guest name, and onNameAdded can fire during construction.
            if (ticketAssignModel.getUserDataContainer().getPersonName().getFirstName().isPresent() &&
                    !ticketAssignModel.getUserDataContainer().getPersonName().getGuestName().isPresent()) {
                this.ticketAssignFriendLabelName
                        .setText(getName(ticketAssignModel.getUserDataContainer()));
            } else {
                this.ticketAssignFriendLabelName.setText(
                        ticketAssignModel.getUserDataContainer().getPersonName().getGuestName().isPresent() ?
                                ticketAssignModel.getUserDataContainer().getPersonName().getGuestName().get() : "");

            }
        } else {
            // This layout has no editable name, so the field and its title are hidden.
            this.ticketAssignTitle.setVisibility(View.GONE);
            this.ticketAssignFriendLabelName.setVisibility(View.GONE);
            // Without a first name the row shows the generic assign prompt. With one, it shows the
            // avatar and full name.
            if (!ticketAssignModel.getUserDataContainer().getPersonName().getFirstName().isPresent()) {
                this.ticketAssignFriendImage.setVisibility(View.GONE);
                this.ticketAssignFriendName.setVisibility(View.GONE);

                this.ticketAssignTextItem.setText(getContext().getString(R.string.ticket_sales_assign_text));
                this.ticketAssignTextItem.setVisibility(View.VISIBLE);
            } else {
                this.ticketAssignTextItem.setVisibility(View.GONE);
                Avatar avatar = ticketAssignModel.getAvatar();
                // A null avatar passes an empty URL, which renderImage turns into the default
                // avatar.
                renderImage(this.ticketAssignFriendImage, avatar != null ? avatar.getImageAvatar() : "");

                this.ticketAssignFriendName
                        .setText(getName(ticketAssignModel.getUserDataContainer()));

                this.ticketAssignFriendImage.setVisibility(View.VISIBLE);
                this.ticketAssignFriendName.setVisibility(View.VISIBLE);
            }
            // Only non-DLR_MOBILE rows get a click listener. Typed-name rows do not respond to
            // taps on the row.
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchAssignFriendScreen(ticketAssignModel);
                }
            });
        }

    }

    /**
     * Render the friend avatar image
     */
    private void renderImage(ImageView imageView, String imageUrl) {

        // A null or empty URL shows the default avatar drawable. Any other URL is loaded by
        // Picasso into the view.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(context).load(imageUrl).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.default_avatar);
        }
    }

    private void launchAssignFriendScreen(TicketAssignModel ticketAssignModel) {
        // Analytics is sent before the host callback runs.
        sendAssignTicketAnalytics();
        ticketAssignViewItemActions.assignFriends(ticketAssignModel);
    }

    private void sendAssignTicketAnalytics() {
        // Adds the selected-products string and a link category to the helper's default context,
        // then tracks the result under a fixed action name.
        Map<String, Object> analyticsContext = this.analyticsHelper.getDefaultContext();
        analyticsContext.put("&&products", TicketSalesAnalyticsUtil.getAnalyticsProductString(
                selectedTicketProducts));
        analyticsContext.put("link.category", "TktSales");
        this.analyticsHelper.trackAction("ticketsales.assign", analyticsContext);
    }

    /**
     * Joins the first and last names, with a space only when both are present. "Ann" and "Lee"
     * give "Ann Lee", a lone "Lee" gives "Lee", and a null person name gives "".
     */
    private String getName(UserDataContainer userDataContainer) {
        StringBuilder sb = new StringBuilder();
        SettablePersonName personName = userDataContainer.getPersonName();

        if (personName != null) {
            // Despite its name, first is true when the first name is absent.
            boolean first = !personName.getFirstName().isPresent();
            if (!first) {
                sb.append(personName.getFirstName().get());
            }
            if (personName.getLastName().isPresent()) {
                if (!first) {
                    sb.append(" ");
                }
                sb.append(personName.getLastName().get());
            }
        }

        return sb.toString();
    }

    /**
     * Implemented by the host. assignFriends is called on row taps in non-DLR_MOBILE rows; the
     * other two are called by the name watcher in DLR_MOBILE rows.
     */
    public interface TicketAssignViewItemActions {

        public void assignFriends(TicketAssignModel ticketAssignModel);

        void onNameAdded(TicketAssignModel ticketAssignModel);

        void onNameRemoved(TicketAssignModel ticketAssignModel);

    }
}
