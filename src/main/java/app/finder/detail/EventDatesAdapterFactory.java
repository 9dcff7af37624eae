/*
 * Dagger factory for EventDatesAdapter. It keeps one provider per constructor argument and reads
 * each one whenever get is called, so every call returns a new adapter.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.commons.DateUtils;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to provide instances of {@link EventDatesAdapter}
 */
public final class EventDatesAdapterFactory implements Factory<EventDatesAdapter> {
	private final Provider<Context> contextProvider;
	private final Provider<DateUtils> timeProvider;
	private final Provider<GlueTextLocalizer> glueTextUtilProvider;

	public EventDatesAdapterFactory(Provider<Context> contextProvider,
									Provider<DateUtils> timeProvider,
									Provider<GlueTextLocalizer> glueTextUtilProvider) {
		this.contextProvider = contextProvider;
		this.timeProvider = timeProvider;
		this.glueTextUtilProvider = glueTextUtilProvider;
	}

	/**
	 * Static helper that gives the same result as the public constructor.
	 */
	public static EventDatesAdapterFactory of(Provider<Context> contextProvider,
											  Provider<DateUtils> timeProvider,
											  Provider<GlueTextLocalizer> glueTextUtilProvider) {
		return new EventDatesAdapterFactory(contextProvider, timeProvider, glueTextUtilProvider);
	}

	/**
	 * Builds the adapter from values the caller already holds, without touching the providers.
	 */
	public static EventDatesAdapter newInstance(Context context, DateUtils time, GlueTextLocalizer glueTextUtil) {
		return new EventDatesAdapter(context, time, glueTextUtil);
	}

	@Override
	public EventDatesAdapter get() {
		// The provider values are passed in constructor order: context, DateUtils, then localizer.
		return newInstance(contextProvider.get(), timeProvider.get(), glueTextUtilProvider.get());
	}
}
