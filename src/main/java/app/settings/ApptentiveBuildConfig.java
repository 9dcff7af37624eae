package app.settings;

/**
 * The Apptentive settings of the app's build config: the app key, the build variant and the app
 * signature.
 */
public interface ApptentiveBuildConfig {
    String getAppTemptiveKey();

    String getBuildVariantConfig();

    String getAppTemptiveSignature();
}
