package com.evtetec.wdpro.commons.utils;

import android.location.Location;

public final class LocationUtils {

    /**
     * A null test is never better, and a non-null test beats a null reference. Times are in
     * milliseconds, so 5 * 60 * 1000 is five minutes.
     */
    public static boolean isBetterLocation(Location test, Location reference) {

        boolean isBetter = false;

        if (test == null || reference == null) {
            // if reference is null, test is better, since it has a value and the reference doesn't
            isBetter = test != null;
        } else {
            long timeDelta = test.getTime() - reference.getTime();
            // Example: a test fix 400000 ms newer wins regardless of accuracy. One exactly 300000
            // ms newer is not significantly newer and goes to the accuracy checks.
            boolean isSignificantlyNewer = timeDelta > 5 * 60 * 1000;
            boolean isNewer = timeDelta > 0;
            boolean isSignificantlyOlder = timeDelta < -5 * 60 * 1000;

            if (isSignificantlyNewer) {
                // If it's been more than five minutes since the reference fix, use the new location
                // because the user has likely moved
                isBetter = true;
            } else if (isSignificantlyOlder) {
                // If the new fix is more than five minutes older than the reference fix, it's not better
                isBetter = false;
            } else {
                // Check whether the new location fix is more or less accurate
                int accuracyDelta = (int) (test.getAccuracy() - reference.getAccuracy());
                // The accuracy difference is truncated to an int, so a difference of 0.5 counts as
                // equal accuracy and 200.9 is not significantly less accurate.
                boolean isLessAccurate = accuracyDelta > 0;
                boolean isMoreAccurate = accuracyDelta < 0;
                boolean isSignificantlyLessAccurate = accuracyDelta > 200;

                // Check if the old and new location are from the same provider
                boolean isFromSameProvider =
                        isSameProvider(test.getProvider(), reference.getProvider());

                isBetter = isLocationAccurate(isNewer, isLessAccurate, isMoreAccurate,
                        isSignificantlyLessAccurate, isFromSameProvider);
            }
        }

        return isBetter;
    }

    /**
     * Returns false for a null location or invalid coordinates instead of throwing. bounds must be
     * non-null once the location passes.
     */
    public static boolean isLocationInBounds(LatitudeLongitudeBounds bounds, Location location) {
        boolean isInBound = false;

        if (location != null
                && LatitudeLongitude.isLatitudeLongitudeValid(location.getLatitude(), location.getLongitude())) {
            // Check whether location in bounds
            isInBound = bounds.contains(new LatitudeLongitude(location.getLatitude(), location.getLongitude()));
        }

        return isInBound;
    }

    /**
     * Checks for same providers.
     *
     * @param provider1 the provider1
     * @param provider2 the provider2
     *
     * @return true, if is same provider
     */
    private static boolean isSameProvider(String provider1, String provider2) {
        // Two null providers count as the same provider.
        if (null == provider1) {
            return null == provider2;
        }

        return provider1.equals(provider2);
    }

    /**
     * Determines whether the new fix is acceptable compared with the reference.
     * <ul>
     * <li>A more accurate fix is always better.</li>
     * <li>A newer fix that is not less accurate is better.</li>
     * <li>A newer fix that is less accurate, but not significantly, and comes from the same
     * provider is better.</li>
     * </ul>
     *
     * @param isNewer               the is newer
     * @param isLessAccurate        the is less accurate
     * @param isMoreAccurate        the is more accurate
     * @param isSignificantlyWorse  the is significantly worse
     * @param isFromSameProvider    the is from same provider
     *
     * @return true, if location is accurate
     */
    private static boolean isLocationAccurate(boolean isNewer, boolean isLessAccurate,
                                              boolean isMoreAccurate, boolean isSignificantlyWorse, boolean isFromSameProvider) {

        boolean isAccurate = false;
        // Order matters. A more accurate fix wins even when it is older, within the five-minute
        // window, while a newer but slightly worse fix wins only from the same provider.
        if (isMoreAccurate) {
            isAccurate = true;
        } else if (isNewer && !isLessAccurate) {
            // If the new fix is the same accuracy and it's newer, then it's better
            isAccurate = true;
        } else if (isNewer && !isSignificantlyWorse && isFromSameProvider) {
            // The new fix is newer, but not significantly less accurate and it's from the
            // same provider.
            isAccurate = true;
        }

        return isAccurate;
    }
}
