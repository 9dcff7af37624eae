/*
 * Dagger factory that builds ReserveExperienceAdapter in two steps. The constructor receives only
 * the localizer. ItemMembersInjector then assigns the crash helper, analytics helper and context
 * fields on the new instance. Each get call reads all four providers and returns a fresh adapter
 * with every field set.
 */
package app.finder.detail;

import android.content.Context;

import app.glue.GlueTextLocalizer;
import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory to provide instances of {@link ReserveExperienceAdapter}
 */
public final class ItemHeightInjectorFactory implements Factory<ReserveExperienceAdapter> {
	private final Provider<GlueTextLocalizer> glueTextUtilProvider;
	private final Provider<CrashHelper> crashHelperProvider;
	private final Provider<AnalyticsHelper> analyticsHelperProvider;
	private final Provider<Context> contextProvider;

	public ItemHeightInjectorFactory(Provider<GlueTextLocalizer> glueTextUtilProvider,
									 Provider<CrashHelper> crashHelperProvider,
									 Provider<AnalyticsHelper> analyticsHelperProvider,
									 Provider<Context> contextProvider) {
		this.glueTextUtilProvider = glueTextUtilProvider;
		this.crashHelperProvider = crashHelperProvider;
		this.analyticsHelperProvider = analyticsHelperProvider;
		this.contextProvider = contextProvider;
	}

	public static ItemHeightInjectorFactory of(Provider<GlueTextLocalizer> glueTextUtilProvider,
											   Provider<CrashHelper> crashHelperProvider,
											   Provider<AnalyticsHelper> analyticsHelperProvider,
											   Provider<Context> contextProvider) {
		return new ItemHeightInjectorFactory(glueTextUtilProvider, crashHelperProvider, analyticsHelperProvider,
				contextProvider);
	}

	/**
	 * Runs the constructor step only. An adapter returned from here has none of the three member
	 * fields set until the injector calls run.
	 */
	public static ReserveExperienceAdapter newInstance(GlueTextLocalizer glueTextUtil) {
		return new ReserveExperienceAdapter(glueTextUtil);
	}

	@Override
	public ReserveExperienceAdapter get() {
		ReserveExperienceAdapter instance = newInstance(glueTextUtilProvider.get());
		// Members are assigned after construction and before the instance is returned. Each call
		// writes a separate field, so their relative order does not matter.
		ItemMembersInjector.injectCrashHelper(instance, crashHelperProvider.get());
		ItemMembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
		ItemMembersInjector.injectContext(instance, contextProvider.get());
		return instance;
	}
}
