/*
 * Assigns three fields of a ReserveExperienceAdapter directly after it is built.
 * ItemHeightInjectorFactory.get calls all three before returning the adapter.
 */
package app.finder.detail;

import android.content.Context;

import com.evtetec.wdpro.analytics.AnalyticsHelper;
import app.tracking.CrashHelper;

import dagger.MembersInjector;

/**
 * Injects the members of {@link ReserveExperienceAdapter}.
 */
public final class ItemMembersInjector {

	/**
	 * Each helper overwrites one field on the given instance and performs no other work.
	 */
	public static void injectCrashHelper(ReserveExperienceAdapter instance, CrashHelper crashHelper) {
		instance.crashHelper = crashHelper;
	}

	public static void injectAnalyticsHelper(ReserveExperienceAdapter instance, AnalyticsHelper analyticsHelper) {
		instance.analyticsHelper = analyticsHelper;
	}

	public static void injectContext(ReserveExperienceAdapter instance, Context context) {
		instance.context = context;
	}
}
