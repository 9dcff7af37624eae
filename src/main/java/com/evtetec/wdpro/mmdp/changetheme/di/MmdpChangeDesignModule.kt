package com.evtetec.wdpro.mmdp.changetheme.di

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evtetec.wdpro.commons.adapter.ViewHolderDelegate
import com.evtetec.wdpro.ma.coroutines.MADispatchers
import com.evtetec.wdpro.ma.coroutines.MAKotlinCoroutinesDispatchers
import com.evtetec.wdpro.mmdp.R
import com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListDelegate
import com.evtetec.wdpro.mmdp.changetheme.custom.MmdpChangeThemeBottomSheet
import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeAnalyticsHelper
import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeEnrollAnalyticsHelper
import com.evtetec.wdpro.mmdp.changetheme.custom.analytics.MmdpChangeThemeManageFlowAnalyticsHelper
import com.evtetec.wdpro.mmdp.common.model.FlowType
import com.evtetec.wdpro.mmdp.di.scope.ViewScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap
import com.evtetec.wdpro.analytics.AnalyticsHelper
import javax.inject.Named

@Module
class MmdpChangeDesignModule(
    private val changeThemeView: MmdpChangeThemeBottomSheet,
    private val flowType: FlowType
) {
    /**
     * Provides the placeholder drawable shown for a pass design.
     * @param context used to get the drawable.
     * @return the placeholder [Drawable]
     */
    @Named(PASS_DESIGN_PLACEHOLDER_DRAWABLE)
    @Provides
    @ViewScope
    @JvmName("providePassDesignPlaceholderDrawable\$mmdp_lib_release")
    internal fun providePassDesignPlaceholderDrawable(context: Context): Drawable =
        requireNotNull(ContextCompat.getDrawable(context, R.drawable.placeholder_card))

    /**
     * Provides linear layout used for the [com.evtetec.wdpro.mmdp.changetheme.adapter.ThemeCategoryListAdapter]
     * @return a [LinearLayoutManager]
     */
    @Provides
    @ViewScope
    @JvmName("provideLinearLayout\$mmdp_lib_release")
    internal fun provideLinearLayout(context: Context): LinearLayoutManager =
        LinearLayoutManager(context)

    /**
     * Provides dispatcher for coroutine utilization.
     * @return a [MADispatchers]
     */
    @Provides
    @ViewScope
    @JvmName("provideMADispatchers\$mmdp_lib_release")
    internal fun provideMADispatchers(): MADispatchers = MAKotlinCoroutinesDispatchers()

    /**
     * Provides the delegate used to render theme categories.
     * @return a [ThemeCategoryListDelegate]
     */
    @Named("CHANGE_THEME_DELEGATE_ADAPTER_MAP")
    @IntoMap
    @IntKey(ThemeCategoryListDelegate.VIEW_TYPE)
    @Provides
    @ViewScope
    @JvmName("provideDesignCategoryDelegateAdapter\$mmdp_lib_release")
    internal fun provideDesignCategoryDelegateAdapter(): ViewHolderDelegate<*, *> =
        ThemeCategoryListDelegate()

    /**
     * Provides an elevation value for visual setup of RecyclerView within the [MmdpChangeThemeBottomSheet].
     * @param context used to get the Dimension.
     * @return the elevation float value.
     */
    @Named(ELEVATION_WHEN_NOTHING_UNDER)
    @Provides
    @ViewScope
    @JvmName("provideElevationWhenNothingUnder\$mmdp_lib_release")
    internal fun provideElevationWhenNothingUnder(context: Context): Float =
        context.resources
            .getDimension(R.dimen.mmdp_change_design_header_elevation_when_nothing_under)

    /**
     * Provides an elevation value for visual setup of RecyclerView within the [MmdpChangeThemeBottomSheet].
     * @param context used to get the Dimension.
     * @return the elevation float value.
     */
    @Named(ELEVATION_WHEN_CHILD_UNDER)
    @Provides
    @ViewScope
    @JvmName("provideElevationWhenChildUnder\$mmdp_lib_release")
    internal fun provideElevationWhenChildUnder(context: Context): Float =
        context.resources
            .getDimension(R.dimen.mmdp_change_design_header_elevation_when_item_under)

    /**
     * KClass.toString() yields "class " followed by the qualified name of the view's runtime
     * class.
     */
    @Provides
    @ViewScope
    @Named(CHANGE_THEME_ANALYTICS_CALLER)
    @JvmName("provideAnalyticsCallerClass\$mmdp_lib_release")
    internal fun provideAnalyticsCallerClass(): String = changeThemeView::class.toString()

    /**
     * The when has no else branch, so adding a FlowType value stops this compiling until it is
     * mapped to a helper here.
     */
    @Provides
    @ViewScope
    @JvmName("provideAnalyticsHelper\$mmdp_lib_release")
    internal fun provideAnalyticsHelper(
        @Named(CHANGE_THEME_ANALYTICS_CALLER) callerClass: String,
        analyticsHelper: AnalyticsHelper
    ): MmdpChangeThemeAnalyticsHelper = when (flowType) {
        FlowType.MANAGE -> MmdpChangeThemeManageFlowAnalyticsHelper(callerClass, analyticsHelper)
        FlowType.ENROLLMENT -> MmdpChangeThemeEnrollAnalyticsHelper(callerClass, analyticsHelper)
    }

    /**
     * Qualifiers match on the string value, not the constant name, so each value must match at
     * every injection site that uses it.
     */
    companion object {
        /**
         * Same value as the literal on provideDesignCategoryDelegateAdapter; changing only one of
         * them splits the binding.
         */
        const val DELEGATE_ADAPTER_MAP = "CHANGE_THEME_DELEGATE_ADAPTER_MAP"
        const val ELEVATION_WHEN_NOTHING_UNDER = "ELEVATION_WHEN_NOTHING_BELLOW"
        const val ELEVATION_WHEN_CHILD_UNDER = "ELEVATION_WHEN_CHILD_UNDER"
        const val CHANGE_THEME_ANALYTICS_CALLER = "CHANGE_THEME_ANALYTICS_CALLER"
        const val PASS_DESIGN_PLACEHOLDER_DRAWABLE = "PASS_DESIGN_PLACEHOLDER_DRAWABLE"
    }
}
