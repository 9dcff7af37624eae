/*
 * Dagger factory yielding a ViewHolderDelegate that AdapterModule.provideLabelAdapter builds from
 * an EventDatesAdapter, which is fetched from its provider each time get runs. create wraps the
 * provider, and the static method calls the module directly.
 */
package app.di.adapter;

import javax.inject.Provider;

import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate;

import app.finder.detail.EventDatesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventDatesAdapterFactory implements Factory<ViewHolderDelegate> {
	private final AdapterModule module;

	private final Provider<EventDatesAdapter> eventDatesDelegateAdapterProvider;

	public EventDatesAdapterFactory(AdapterModule module,
			Provider<EventDatesAdapter> eventDatesDelegateAdapterProvider) {
		this.module = module;
		this.eventDatesDelegateAdapterProvider = eventDatesDelegateAdapterProvider;
	}

	@Override
	public ViewHolderDelegate get() {
		return provideLabelAdapter(module, eventDatesDelegateAdapterProvider.get());
	}

	public static EventDatesAdapterFactory create(AdapterModule module,
			Provider<EventDatesAdapter> eventDatesDelegateAdapterProvider) {
		return new EventDatesAdapterFactory(module, eventDatesDelegateAdapterProvider);
	}

	public static ViewHolderDelegate provideLabelAdapter(AdapterModule module,
			EventDatesAdapter eventDatesAdapter) {
		// A null return from the module is turned into a NullPointerException at this point.
		return Preconditions.checkNotNullFromProvides(module.provideLabelAdapter(eventDatesAdapter));
	}
}
