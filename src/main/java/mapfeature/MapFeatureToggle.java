package mapfeature;

/**
 * On/off switch for the map feature: on once the guest has accepted the map privacy terms.
 */
public interface MapFeatureToggle {

    void setEnabled(boolean isEnabled);

    boolean isEnabled();

    /**
     * The map permission is the same flag as the feature switch.
     */
    default boolean isPermissionGranted() {
        return isEnabled();
    }

    default void setPermissionGranted(boolean isGranted) {
        setEnabled(isGranted);
    }
}
