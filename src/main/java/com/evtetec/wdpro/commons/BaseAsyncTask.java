package com.evtetec.wdpro.commons;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks (an {@link AsyncTask}).
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /** Starts the task: doInBackground runs off the main thread, the result comes back on it. */
    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeTask(Params... params) {
        return execute(params);
    }
}
