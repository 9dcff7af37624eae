package app.di.adapter;

import app.facility.list.FacilityType;

import dagger.MapKey;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The key of SectionRegistry's detail-screen defaults: the facility category whose detail screen a
 * DetailConfig lays out.
 */
@MapKey
@Retention(RetentionPolicy.RUNTIME)
public @interface FacilityCategoryKey {
    FacilityType.FacilityCategory value();
}
