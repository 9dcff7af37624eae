package com.evtetec.wdpro.ticketsandpasses.ui.fragments.calendar;

import java.util.EnumMap;
import java.util.EnumSet;

/**
 * The class <code>EnumUtils</code> is utility class having different utility functions to be used across app.
 */
public final class EnumUtils {

	/**
	 * Validates that the given map holds an entry for every value of the given enum type.
	 *
	 * @param enumListing the enum type
	 * @param enumMap the map to check
	 * @param <K> the enum key type
	 * @param <V> the value type
	 * @return the given map
	 */
	public static <K extends Enum<K>, V> EnumMap<K, V> checkMapMatchToEnum(Class<K> enumListing,
			EnumMap<K, V> enumMap) {
		// Only the sizes are compared. EnumMap keys can only be constants of K, so equal sizes
		// mean every constant is present. An empty enum with an empty map passes.
		if (EnumSet.allOf(enumListing).size() != enumMap.size()) {
			throw new IllegalStateException("Not all values of enum " + enumListing.getSimpleName() + " placed in map");
		}
		return enumMap;
	}
}
