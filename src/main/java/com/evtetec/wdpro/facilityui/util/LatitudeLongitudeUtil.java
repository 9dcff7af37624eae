/*
 * Reports whether a default location has a latitude and a longitude that are both non-null and
 * non-empty. A null location returns false without any further checks.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facility.model.ExperienceInfo;

public class LatitudeLongitudeUtil {
    public static boolean isNotNullAndEmpty(ExperienceInfo.DefaultLocation defaultLocation) {
        return (defaultLocation != null && defaultLocation.getLatitude() != null && !defaultLocation.getLatitude().isEmpty() && defaultLocation.getLongitude() != null && !defaultLocation.getLongitude().isEmpty());
    }
}
