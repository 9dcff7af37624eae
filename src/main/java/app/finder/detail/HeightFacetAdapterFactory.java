/*
 * Dagger factory that creates a new HeightFacetAdapter on each get call, using the current values
 * of its Context and GlueTextLocalizer providers.
 */
package app.finder.detail;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for injected constructor for {@link HeightFacetAdapter}
 */
public final class HeightFacetAdapterFactory implements Factory<HeightFacetAdapter> {
	private final Provider<Context> contextProvider;
	private final Provider<GlueTextLocalizer> glueTextUtilProvider;

	public HeightFacetAdapterFactory(Provider<Context> contextProvider,
									 Provider<GlueTextLocalizer> glueTextUtilProvider) {
		this.contextProvider = contextProvider;
		this.glueTextUtilProvider = glueTextUtilProvider;
	}

	/**
	 * Static helper that gives the same result as the constructor with the same two providers.
	 */
	public static HeightFacetAdapterFactory of(Provider<Context> contextProvider,
											   Provider<GlueTextLocalizer> glueTextUtilProvider) {
		return new HeightFacetAdapterFactory(contextProvider, glueTextUtilProvider);
	}

	/**
	 * Builds the adapter directly from values the caller holds; get delegates here after reading
	 * the providers.
	 */
	public static HeightFacetAdapter newInstance(Context context, GlueTextLocalizer glueTextUtil) {
		return new HeightFacetAdapter(context, glueTextUtil);
	}

	@Override
	public HeightFacetAdapter get() {
		return newInstance(contextProvider.get(), glueTextUtilProvider.get());
	}
}
