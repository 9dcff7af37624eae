/*
 * Dagger factory that produces DiningPlansAdapter instances. Each get call reads a Context, an
 * AnalyticsTracker2 and a GlueTextLocalizer from the held providers and passes them to the
 * DiningPlansAdapter constructor in that order. The static newInstance builds the same adapter
 * directly from values the caller already has.
 */
package app.finder.detail;

import android.content.Context;

import analytics2.AnalyticsTracker2;
import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to provide instances of {@link DiningPlansAdapter}
 */
public final class FacetValueAdapterFactory implements Factory<DiningPlansAdapter> {
	private final Provider<Context> contextProvider;
	private final Provider<AnalyticsTracker2> analyticsTrackerProvider;
	private final Provider<GlueTextLocalizer> glueTextUtilProvider;

	public FacetValueAdapterFactory(Provider<Context> contextProvider,
									Provider<AnalyticsTracker2> analyticsTrackerProvider,
									Provider<GlueTextLocalizer> glueTextUtilProvider) {
		this.contextProvider = contextProvider;
		this.analyticsTrackerProvider = analyticsTrackerProvider;
		this.glueTextUtilProvider = glueTextUtilProvider;
	}

	/**
	 * Static helper that gives the same result as the constructor with the same three providers.
	 */
	public static FacetValueAdapterFactory of(Provider<Context> contextProvider,
											  Provider<AnalyticsTracker2> analyticsTrackerProvider,
											  Provider<GlueTextLocalizer> glueTextUtilProvider) {
		return new FacetValueAdapterFactory(contextProvider, analyticsTrackerProvider, glueTextUtilProvider);
	}

	/**
	 * The parameter order matches the DiningPlansAdapter constructor: context, tracker, localizer.
	 */
	public static DiningPlansAdapter newInstance(Context context, AnalyticsTracker2 analyticsTracker,
												 GlueTextLocalizer glueTextUtil) {
		return new DiningPlansAdapter(context, analyticsTracker, glueTextUtil);
	}

	@Override
	public DiningPlansAdapter get() {
		// Returns a new adapter on every call; nothing is cached between calls.
		return newInstance(contextProvider.get(), analyticsTrackerProvider.get(), glueTextUtilProvider.get());
	}
}
