/*
 * Adapts the Um SDK callback to a Guava SettableFuture, so that asynchronous results can be waited
 * on: success sets the future's value and failure sets its exception.
 */
package com.evtetec.wdpro.ref_unify_messaging.manager;

import com.evtetec.messaging.mobile.android.lib.manager.Callback;
import com.evtetec.messaging.mobile.android.lib.model.errors.UmError;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.SettableFuture;

/**
 * Default UmService callback implementation based on a settable future.
 *
 * @param <T>
 */
public class SettableFutureCallback<T> implements Callback<T> {

	protected final SettableFuture<T> future;

	public SettableFutureCallback() {
		this.future = SettableFuture.create();
	}

	/**
	 * A caller-supplied future lets many page callbacks complete one shared future, as
	 * GuestManager's recursive list fetch does.
	 */
	public SettableFutureCallback(final SettableFuture<T> future) {
		Preconditions.checkNotNull(future, "future must not be null");
		this.future = future;
	}

	@Override
	public void onSuccess(final T result) {
		future.set(result);
	}

	@Override
	public void onFailure(final UmError umError) {
		// A null error still fails the future, with a generic message.
		if (umError == null) {
			future.setException(new Exception("UmError not specified"));
		} else if (umError.getCause() == null) {
			// A cause is preferred over the UmError wrapper, so callers see the underlying
			// exception.
			future.setException(umError);
		} else {
			future.setException(umError.getCause());
		}
	}

	public SettableFuture<T> getFuture() {
		return future;
	}

}
