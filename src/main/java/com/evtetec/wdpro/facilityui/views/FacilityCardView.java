/*
 * Shows a facility as a card with a title, text and image, inflating its own layout and reading
 * optional XML attributes for initial content. setFacility fills the title and shows a placeholder
 * icon that depends on the facility's type, found through the FacilityTypeContainer. It then
 * starts an asynchronous Picasso load of the facility's detail image. The application context must
 * implement FacilityUIComponentProvider, since the constructor casts it to get that container.
 */
package com.evtetec.wdpro.facilityui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.facility.model.Facility;
import com.evtetec.wdpro.facilityui.FacilityUIComponent;
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.manager.FacilityTypeContainer;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * A view that represents a facility on a {@link CardView}
 */
public class FacilityCardView extends CardView {

    private ImageView cardImageView;
    private TextView cardTitle;
    private TextView cardText;
    private FacilityTypeContainer facilityTypeContainer;
    private TextView placeHolderText;

    public FacilityCardView(Context context) {
        this(context, null, 0);
    }

    public FacilityCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FacilityCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

        // The cast throws ClassCastException if the application does not provide the facility UI
        // component.
        FacilityUIComponent facilityUIComponent = ((FacilityUIComponentProvider) context.getApplicationContext()).getFacilityUiComponent();
        facilityTypeContainer = facilityUIComponent.getFacilityTypeContainer();
    }

    private void init(AttributeSet attrs) {
        LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.view_facility_card, this, true);
        // Elevation is set from a dimension resource, so it overrides any elevation that comes
        // from XML.
        setCardElevation(getResources().getDimension(R.dimen.facility_card_elevation));

        cardImageView = (ImageView) findViewById(R.id.card_picture);
        cardTitle = (TextView) findViewById(R.id.facility_card_title);
        cardText = (TextView) findViewById(R.id.facility_card_text);
        placeHolderText = (TextView) findViewById(R.id.cardview_placeholder_text);

        if (attrs != null) {
            TypedArray themedAttrs = getContext().obtainStyledAttributes(attrs, R.styleable.FacilityCardView);
            cardTitle.setText(themedAttrs.getString(R.styleable.FacilityCardView_card_title));
            cardText.setText(themedAttrs.getString(R.styleable.FacilityCardView_card_content));
            // A resource id of -1 means the card_image attribute was not given, so the image from
            // the layout is kept.
            int imageId = themedAttrs.getResourceId(R.styleable.FacilityCardView_card_image, -1);
            if (imageId != -1) {
                cardImageView.setImageResource(imageId);
            }
            themedAttrs.recycle();
        }
    }

    /**
     * Set the string data to represent the {@link Facility}
     * @param facility The facility to be displayed on the card.
     */
    public void setFacility(Facility facility) {
        cardTitle.setText(facility.getName());
        // The placeholder icon comes from the facility's type and is drawn above the placeholder
        // text.
        int placeHolderIcon = facilityTypeContainer.lookupByFacility(facility).getMelneTixDefaultIcon();
        placeHolderText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(placeHolderIcon), null, null);
        placeHolderText.setVisibility(View.VISIBLE);
        // The load is asynchronous; the placeholder stays visible until it succeeds, and on error
        // it is left showing.
        Picasso.with(getContext())
                .load(facility.getDetailImageUrl())
                .into(cardImageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        placeHolderText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                    }
                });
    }

    /**
     * Sets the card title text.
     * @param title Title string value.
     */
    public void setCardTitle(String title) {
        cardTitle.setText(title);
    }

    /**
     * Sets the card text string.
     * @param text Card text string value.
     */
    public void setCardText(String text) {
        cardText.setText(text);
    }

    /**
     * Gets the card title text.
     * @return The Title string value.
     */
    public String getTitle() {
        return cardTitle.getText().toString();
    }
}
