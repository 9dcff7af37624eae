/*
 * Renders a detail row of call-to-action buttons. The holder wraps an inflated CTASection, and
 * each bind fills it with the CTAs that CTAProvider builds from the item's view model. Clicks are
 * passed up to the hosting Context when that Context implements CTASection.CTAListener.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.adapter.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.wdpro.commons.adapter.DelegateAdapter;
import com.evtetec.wdpro.facilityui.R;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.models.CTAItem;
import com.evtetec.wdpro.support.views.CTASection;
import com.evtetec.wdpro.support.views.CallToAction;

import javax.inject.Inject;

/**
 * The Delegate Adapter for CTAs (Call To Actions)
 */
public class FacilityCTADelegateAdapter implements DelegateAdapter<FacilityCTADelegateAdapter.CTAViewHolder, CTAItem> {

    /**
     * Shared by every bind; it turns the item's view model into the list of CTAs that are shown.
     */
    private CTAProvider ctaProvider;

    @Inject
    public FacilityCTADelegateAdapter(CTAProvider ctaProvider) {
        this.ctaProvider = ctaProvider;
    }

    @Override
    public CTAViewHolder onCreateViewHolder(final ViewGroup parent) {
        return new CTAViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final CTAViewHolder holder, CTAItem item) {
        // The CTAs and the listener are both set again on each bind, so a recycled holder shows
        // the current item's CTAs.
        holder.ctaSection.setUpCTAs(ctaProvider.getCTAs(item.getMelneTixViewModel()));
        holder.ctaSection.setCtaListener(new CTASection.CTAListener() {
            @Override
            public void onCallToActionClicked(CallToAction cta) {
                Context context = holder.itemView.getContext();
                // The Context is read from the row view at click time. If it does not implement
                // CTASection.CTAListener, the click is dropped.
                if (context instanceof CTASection.CTAListener) {
                    ((CTASection.CTAListener)context).onCallToActionClicked(cta);
                }
            }
        });
    }

    public class CTAViewHolder extends RecyclerView.ViewHolder {
        CTASection ctaSection;
        public CTAViewHolder(ViewGroup parent) {
            // The root of finderitem_row_cta is cast to CTASection below, so that root must be a
            // CTASection or the cast throws ClassCastException.
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.finderitem_row_cta, parent, false));
            ctaSection = (CTASection)itemView;
        }
    }
}
