package tracking;

/**
 * The app's tracking cache, as FacilityUiModule.provideDefaultCache creates it.
 */
public class DefaultTrackingCache implements TrackingCache {
}
