package app.glue;

import android.location.Location;

/**
 * This is a utility class which includes useful methods for Location API.
 */
public final class LocationUtils {

	/**
	 * Determines whether one Location reading is better than the current
	 * Location fix
	 *
	 * @param locationToCompare
	 *            The new Location that you want to evaluate
	 * @param currentBestLocation
	 *            The current Location fix, to which you want to compare the new
	 *            one
	 * @return true if the NEW location is better, false otherwise
	 */
	public static boolean isBetterLocation(Location locationToCompare, Location currentBestLocation) {

		// A new location is always better than no location
		if (currentBestLocation == null) {
			return locationToCompare != null;
		}

		// No new location is never better
		if (locationToCompare == null) {
			return false;
		}

		// Check whether the new location fix is newer or older
		long timeDelta = locationToCompare.getTime() - currentBestLocation.getTime();
		// getTime is in milliseconds, so 300000 is five minutes.
		boolean isSignificantlyNewer = timeDelta > 300000L;
		boolean newer = timeDelta > 0;
		boolean isSignificantlyOlder = timeDelta < -300000L;
		if (isSignificantlyNewer) {
			// If it's been more than five minutes since the current location,
			// use the new location
			return true;
		} else if (isSignificantlyOlder) {
			// If the new location is more than five minutes older, it is not
			// better
			return false;
		}

		// Check whether the new location fix is more or less accurate
		int accuracyDelta = (int) (locationToCompare.getAccuracy() - currentBestLocation.getAccuracy());

		// The difference is truncated to whole metres: a fix 0.5 m worse gives 0 and counts as
		// neither more nor less accurate.
		boolean isLessAccurate = accuracyDelta > 0;
		boolean isMoreAccurate = accuracyDelta < 0;
		// More than 200 m worse rules out even a newer fix from the same provider.
		boolean isSignificantlyLessAccurate = accuracyDelta > 200;

		// Check if the old and new location are from the same provider
		boolean isFromSameProvider = isSameProvider(locationToCompare.getProvider(), currentBestLocation.getProvider());

		// Reached only when the two fixes are at most five minutes apart.
		return isBetter(isMoreAccurate, newer, isLessAccurate, isSignificantlyLessAccurate, isFromSameProvider);

	}

	private static boolean isBetter(final boolean isMoreAccurate, final boolean newer, final boolean isLessAccurate,
			final boolean tmpIsSignificantlyLessAccurate, final boolean isFromSameProvider) {
		// Order matters: a more accurate fix wins even if older; a newer fix that is no less
		// accurate wins; a slightly worse newer fix wins only from the same provider.
		if (isMoreAccurate) {
			return true;
		} else if (newer && !isLessAccurate) {
			return true;
		} else if (newer && !tmpIsSignificantlyLessAccurate && isFromSameProvider) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if a given point (location) associated to a latitude longitude pair is
     * within a given geographical bounds representation.
     * @param geoBounds geographical bounds
	 * @param pointLocation point location
	 * @return true if the given point location is within the given geographical bounds
	 */
    public static boolean isWithinBounds(GeoBounds geoBounds, Location pointLocation) {
        boolean success = false;
        // Null or out-of-range locations return false before a GeoPoint is built from them.
        if (pointLocation != null && GeoPoint.isLatitudeLongitudeValid(pointLocation.getLatitude(), pointLocation.getLongitude())) {
            success = geoBounds.contains(new GeoPoint(pointLocation.getLatitude(), pointLocation.getLongitude()));
        }
        return success;
    }

    /**
	 * Checks if two providers are the same
	 * 
	 * @param provider1
	 *            first location provider
	 * @param provider2
	 *            second location provider
	 * @return true if both supplied provider names are the same, false otherwise.
	 */
	private static boolean isSameProvider(String provider1, String provider2) {
		// Two null providers count as the same provider.
		if (provider1 == null) {
			return provider2 == null;
		}
		return provider1.equals(provider2);
	}
}
