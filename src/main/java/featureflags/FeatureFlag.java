package featureflags;

/**
 * A switch of the app's behaviour that is on or off.
 */
public abstract class FeatureFlag {

    public abstract boolean isEnabled();
}
