package com.evtetec.wdpro.facilityui;

/**
 * Implemented by the application: hands out the facility UI's component.
 */
public interface FacilityUIComponentProvider {

    FacilityUIComponent getFacilityUiComponent();
}
