/*
 * Builds a legal and marketing consent form whose checkbox block is a layout picked by country
 * code. The constructor inflates the base layout and builds a map from country codes to block
 * layouts. renderForm looks up the block for a code, swaps it in, clears every checkbox, sets the
 * marketing box, then finds link texts and legal checkboxes by content description.
 * isAllLegalChecked checks only the legal boxes gathered by the last render. The marketing-only
 * flag and the listener are read during rendering, so set them before renderForm.
 */
package com.evtetec.wdpro.profile_ui.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.utils.ProfileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LegalMarketingFormView extends LinearLayout {

    /**
     * The country block currently attached; kept so the next render can remove it before adding a
     * new one.
     */
    private LinearLayout blocLayout;
    /**
     * Rebuilt on each render and holds only the current block's legal checkboxes; it stays empty
     * in marketing-only mode.
     */
    private List<CheckBox> legalCheckBoxListToValidate;
    private LegalCheckBoxListener legalCheckBoxListener;
    /**
     * Set by the first renderForm and never reset, so isAllLegalChecked stays false until then.
     */
    private boolean isRendered;

    private LayoutInflater inflater;

    private Map<String, Integer> countryTemplateMap;



    private boolean showOnlyMarketing;
    private CheckBox marketingCheckBox;

    public LegalMarketingFormView(Context context) {
        this(context, null);
    }

    public LegalMarketingFormView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegalMarketingFormView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {

        setOrientation(VERTICAL);

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        // attachToRoot is true, so the base layout's views become direct children of this view,
        // ahead of any block added later.
        inflater.inflate(R.layout.form_legal_marketing, this, true);

        loadCountryTemplateMap();

    }

    private void configureLayout(int countryTemplate, boolean isMarketingChecked) {

        // A fresh list means checkboxes from a block that is being replaced are never validated.
        legalCheckBoxListToValidate = new ArrayList<>();
        if(blocLayout != null) {
            removeView(blocLayout);
        }
        // Inflated with attachToRoot false and then added, so the block is appended after the base
        // layout's children.
        blocLayout = (LinearLayout) inflater.inflate(countryTemplate, this, false);
        addView(blocLayout);

        // Looked up inside the block, so every template must contain chk_box_marketing; the
        // clearing and setup below use it.
        marketingCheckBox = (CheckBox) blocLayout.findViewById(R.id.chk_box_marketing);

        // Clearing runs before the requested marketing state is applied, so the marketing box ends
        // up holding exactly isMarketingChecked.
        clearAllCheckBoxes();
        setCountryLayout(marketingCheckBox, isMarketingChecked, "bloc_text", "bloc_legal_checkbox");

    }


    public void renderForm(String countryCode, boolean isMarketingChecked) {
        // The code must be one of the profile_country_codes entries, because the Integer from the
        // map is unboxed into an int.
        int countryTemplate = countryTemplateMap.get(countryCode);
        configureLayout(countryTemplate, isMarketingChecked);
        isRendered = Boolean.TRUE;

    }

    public void setLegalCheckBoxListener(LegalCheckBoxListener listener) {
        this.legalCheckBoxListener = listener;

    }

    private void loadCountryTemplateMap() {
        countryTemplateMap = new HashMap<>();

        // The two resource arrays are paired by index, so their order must match.
        String[] countryCodes = getContext().getResources().getStringArray(R.array.profile_country_codes);
        TypedArray blocTemplates = getContext().getResources().obtainTypedArray(R.array.bloc_template);

        // Each country code maps to the bloc template at the same index; the US layout is the fallback.
        for (int i=0; i<countryCodes.length; i++) {
              // TODO: replace default by an specific countries layout
            countryTemplateMap.put(countryCodes[i], blocTemplates.getResourceId(i, R.layout.form_legal_marketing_us));
        }
        // Releases the TypedArray once the resource ids have been copied into the map.
        blocTemplates.recycle();
    }


    /**
     * findViewsWithText searches this view's whole tree for views whose content description
     * contains the given label, so it covers the base layout and the block alike.
     */
    private void setCountryLayout(CheckBox marketingCheckBox, boolean isMarketingChecked, String textViewLabel, String legalCheckBoxLabel) {

        marketingCheckBox.setChecked(isMarketingChecked);


        ArrayList<View> textViews = new ArrayList<>();
        findViewsWithText(textViews, textViewLabel, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : textViews) {

            ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
            ProfileUtils.removeUnderlines((TextView) view);

            // In marketing-only mode, a text is hidden unless its direct parent is
            // marketing_layout.
            if(showOnlyMarketing && ((View)view.getParent()).getId() != R.id.marketing_layout) {
                view.setVisibility(View.GONE);
            }

        }

        ArrayList<View> legalCheckboxes = new ArrayList<>();
        findViewsWithText(legalCheckboxes, legalCheckBoxLabel, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : legalCheckboxes) {

            // Legal boxes hidden in marketing-only mode are never added to the validation list, so
            // isAllLegalChecked then loops over an empty list and returns true.
            if(showOnlyMarketing) {
                view.setVisibility(GONE);
            } else {

                legalCheckBoxListToValidate.add((CheckBox) view);

                // The listener is captured at render time; setting one after renderForm has no
                // effect on checkboxes that are already shown.
                if (legalCheckBoxListener != null) {
                    ((CheckBox) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // Passes no state, so the receiver calls isAllLegalChecked to learn
                            // the result.
                            LegalMarketingFormView.this.legalCheckBoxListener.onLegalCheckBoxChanged();
                        }
                    });
                }
            }
        }

    }


    private void clearAllCheckBoxes() {
        marketingCheckBox.setChecked(Boolean.FALSE);
        clearCheckBoxesWithLabel("bloc_legal_checkbox");

    }

    private void clearCheckBoxesWithLabel(String label) {
        ArrayList<View> checkBoxes = new ArrayList<>();
        findViewsWithText(checkBoxes, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : checkBoxes) {
            ((CheckBox) view).setChecked(Boolean.FALSE);
        }
    }

    public boolean isMarketingChecked()
    {
        return marketingCheckBox != null ? marketingCheckBox.isChecked() : false;
    }

    /**
     * With three legal boxes where the second is unticked, the loop returns false at the second;
     * with none collected, it returns true.
     */
    public boolean isAllLegalChecked()
    {
        if(isRendered) {

            for(CheckBox legalCheckbox : legalCheckBoxListToValidate) {
                if(!legalCheckbox.isChecked()) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Only sets the flag; it takes effect on the next renderForm, and nothing here clears it.
     */
    public final void showOnlyMarketing() {
        this.showOnlyMarketing = true;

    }

    public interface LegalCheckBoxListener {
        void onLegalCheckBoxChanged();
    }

}
