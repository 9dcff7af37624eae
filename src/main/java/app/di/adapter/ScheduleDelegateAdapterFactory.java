/*
 * Dagger factory yielding a ViewHolderDelegate from AdapterModule.provideWaitTimeAdapter, fed an
 * HoursAdapter that is fetched from its provider at each get call. create wraps the provider, and
 * the static method calls the module directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.HoursAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleDelegateAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<HoursAdapter> scheduleDelegateAdapterProvider;

	public ScheduleDelegateAdapterFactory(AdapterModule module,
			Provider<HoursAdapter> scheduleDelegateAdapterProvider) {
		this.module = module;
		this.scheduleDelegateAdapterProvider = scheduleDelegateAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideWaitTimeAdapter(module, scheduleDelegateAdapterProvider.get());
	}

	public static ScheduleDelegateAdapterFactory create(AdapterModule module,
			Provider<HoursAdapter> scheduleDelegateAdapterProvider) {
		return new ScheduleDelegateAdapterFactory(module, scheduleDelegateAdapterProvider);
	}

	public static ViewHolderDelegate provideWaitTimeAdapter(AdapterModule module,
			HoursAdapter hoursAdapter) {
		// checkNotNullFromProvides rejects a null delegate from the module with a
		// NullPointerException.
		return Preconditions.checkNotNullFromProvides(module.provideWaitTimeAdapter(hoursAdapter));
	}
}
