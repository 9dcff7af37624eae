package app.config4;

/**
 * Contract for the base URL and API key the app reads at runtime.
 */
public interface AppSettings {

    String getBaseUrl();
    String getApiKey();
    void initialize();

}
