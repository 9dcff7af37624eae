package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records that the app has crashed, then passes the exception on to the default handler.
 */
public class CrashFlagHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    SharedPreferences preferences;

    /**
     * Constructor.
     * @param pDefaultExceptionHandler
     *            the DefaultExceptionHandler
     * @param pContext
     *            the context used to open the preferences
     */
    public CrashFlagHandler(
            final Thread.UncaughtExceptionHandler pDefaultExceptionHandler,
            final Context pContext) {

            this.preferences = pContext.getSharedPreferences("apprate_prefs", Context.MODE_PRIVATE);
            this.defaultExceptionHandler = pDefaultExceptionHandler;
    }

    @Override
    public void uncaughtException(final Thread pThread, final Throwable pException) {

           // commit() writes synchronously, so the flag is stored before the process dies; apply()
           // could lose it.
           preferences.edit().putBoolean("pref_app_has_crashed", true).commit();
            // The default handler must be non-null, or this call throws inside crash handling.
            defaultExceptionHandler
                    .uncaughtException(pThread, pException);
    }
}
