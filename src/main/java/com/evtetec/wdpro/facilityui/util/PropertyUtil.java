/*
 * Picks theme parks out of a property list by looking for a substring in each property's facility
 * id.
 */
package com.evtetec.wdpro.facilityui.util;

import com.evtetec.wdpro.facilityui.model.Property;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

public class PropertyUtil {

	public static List<Property> getThemeParks(List<Property> properties) {
		return filterProperty(properties, "theme-park");
	}

	private static List<Property> filterProperty(List<Property> properties,
			final String propertyType) {
		// Iterables.filter yields a lazy view, so Lists.newArrayList copies it into a new mutable
		// list that keeps the input order.
		return Lists.newArrayList(Iterables.filter(properties, new Predicate<Property>() {

			@Override
			public boolean apply(Property input) {
				return input.getFacilityId().contains(propertyType);
			}
		}));
	}

}
