package app.config4;

/**
 * The bot-detection settings the app reads at runtime: the sensor data and the user agent sent
 * with requests; initialize starts the SDK.
 */
public interface AppSettings {

    String getSensorData();
    String getApiKey();
    void initialize();

}
