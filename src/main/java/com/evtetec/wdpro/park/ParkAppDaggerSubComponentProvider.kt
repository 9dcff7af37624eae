/*
 * Combines the commons, facility UI, park library and profile UI component provider interfaces
 * into one type that a single component can implement.
 */
package com.evtetec.wdpro.park

import com.evtetec.wdpro.commons.di.CommonsComponentProvider
import com.evtetec.wdpro.facilityui.FacilityUIComponentProvider
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider

interface ParkAppDaggerSubComponentProvider : CommonsComponentProvider,
        FacilityUIComponentProvider,
        ParkLibComponentProvider,
        ProfileUIComponentProvider
