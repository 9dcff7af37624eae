/*
 * Dagger factory that creates a new PriceAdapter on each get call, using the current values of its
 * Context and GlueTextLocalizer providers.
 */
package app.finder.detail;

import android.content.Context;

import app.glue.GlueTextLocalizer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for injected constructor for {@link PriceAdapter}
 */
public final class PriceAdapterFactory implements Factory<PriceAdapter> {
	private final Provider<Context> contextProvider;
	private final Provider<GlueTextLocalizer> glueTextUtilProvider;

	public PriceAdapterFactory(Provider<Context> contextProvider, Provider<GlueTextLocalizer> glueTextUtilProvider) {
		this.contextProvider = contextProvider;
		this.glueTextUtilProvider = glueTextUtilProvider;
	}

	/**
	 * Static helper that gives the same result as the constructor with the same two providers.
	 */
	public static PriceAdapterFactory of(Provider<Context> contextProvider,
										 Provider<GlueTextLocalizer> glueTextUtilProvider) {
		return new PriceAdapterFactory(contextProvider, glueTextUtilProvider);
	}

	/**
	 * Builds the adapter directly from values the caller holds; get delegates here after reading
	 * the providers.
	 */
	public static PriceAdapter newInstance(Context context, GlueTextLocalizer glueTextUtil) {
		return new PriceAdapter(context, glueTextUtil);
	}

	@Override
	public PriceAdapter get() {
		return newInstance(contextProvider.get(), glueTextUtilProvider.get());
	}
}
