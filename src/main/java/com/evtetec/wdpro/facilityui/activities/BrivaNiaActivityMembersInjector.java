/*
 * Static setters that each write one of the three injected fields of BrivaNiaActivity; they work
 * only because those fields are package-private and this class is in the same package.
 */
package com.evtetec.wdpro.facilityui.activities;


import androidx.lifecycle.ViewModelProvider;

import app.facility.map2.FacilityConfig;
import app.glue.GlueTextLocalizer;

public final class BrivaNiaActivityMembersInjector {

    public static void injectFacilityConfig(BrivaNiaActivity instance, FacilityConfig facilityConfig) {
        instance.facilityConfig = facilityConfig;
    }

    public static void injectViewModelFactory(BrivaNiaActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectGlueTextUtil(BrivaNiaActivity instance, GlueTextLocalizer glueTextUtil) {
        instance.glueTextUtil = glueTextUtil;
    }
}
