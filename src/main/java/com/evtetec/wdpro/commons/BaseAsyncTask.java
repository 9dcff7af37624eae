package com.evtetec.wdpro.commons;

import android.os.AsyncTask;

/**
 * Base of the app's background tasks (an {@link AsyncTask}).
 */
public abstract class BaseAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
