package com.evtetec.wdpro.facilityui.model.beldelin;

import com.evtetec.wdpro.valdelio.NavigationEntry;
import com.evtetec.wdpro.facilityui.model.FacilityFilter;
import com.evtetec.wdpro.support.views.CallToAction;

/**
 * This class will be used for the items that contains a {@link CallToAction} and require one {@link FacilityFilter}.
 */
public abstract class CallToActionWithFacilityFilter extends CallToAction {

   /**
    * Return a configured {@link NavigationEntry} to the action represented by this entry.
    *
    * @return a new navigation entry to be used with a context.
    */

   public abstract NavigationEntry getNavigationEntry(FacilityFilter facilityFilter);
}
