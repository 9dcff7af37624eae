package tracking;

/**
 * The finder's tracking cache, bound once by FacilityUiModule (DefaultTrackingCache). No caller in the
 * tree reads or writes it, so it declares no member.
 */
public interface TrackingCache {
}
