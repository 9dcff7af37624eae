// Stand-in for the web permissions module of the payment wallet's web SDK (websetup), which no
// registry serves: it keeps the application and the start URL whose page may ask for device
// permissions; no permission is asked here.
package websetup;

import android.app.Application;

public final class PermissionsAppModule {
    private static Application application;
    private static String allowedUrl;

    private PermissionsAppModule() {
    }

    public static void initialize(Application app, String url) {
        application = app;
        allowedUrl = url;
    }
}
