/*
 * Shared base for detail screen configs, holding the details data provider and the call-to-action
 * provider. Subclasses build their section lists and call addCTASectionIfCTAs at the point where a
 * CTA row belongs, so the row is appended at the end of whatever the list holds at that moment.
 */
package com.evtetec.wdpro.facilityui.fragments.detail.config;

import com.evtetec.wdpro.commons.adapter.RecyclerViewType;
import app.glue.CollectionUtils;
import com.evtetec.wdpro.facilityui.fragments.detail.MelneTixViewModel;
import com.evtetec.wdpro.facilityui.fragments.detail.config.data.FacilityDetailsProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.cta.CTAProvider;
import com.evtetec.wdpro.facilityui.fragments.detail.models.CTAItem;

import java.util.List;

/**
 * Base configuration that each section will extend from to add sections that are necessary pass further
 * on they should be added directly
 */
public abstract class BaseDetailConfig implements DetailScreenConfig {

  protected final FacilityDetailsProvider provider;
  private final CTAProvider ctaProvider;

  public BaseDetailConfig(final FacilityDetailsProvider provider, final CTAProvider ctaProvider) {
    this.provider = provider;
    this.ctaProvider = ctaProvider;
  }

  @Override
  public FacilityDetailsProvider getDataProvider() {
    return provider;
  }

  /**
   * Adds one CTAItem only when the CTA provider returns a non-null, non-empty list for this view
   * model; otherwise sections is left unchanged.
   */
  protected void addCTASectionIfCTAs(final List<RecyclerViewType> sections,
      final MelneTixViewModel melneTixViewModel) {
    if (!CollectionUtils.isNullOrEmpty(ctaProvider.getCTAs(melneTixViewModel))) {
      sections.add(new CTAItem(melneTixViewModel));
    }
  }


}
