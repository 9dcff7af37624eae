package linking

import androidx.fragment.app.Fragment
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import javax.inject.Inject
import linkinghub.LinkingTab
import linkinghub.Validator
import linkinghub.ValidatorType

/** The camera tab of the linking hub: a code read with the camera (LinkingCameraFragment). */
class CameraLinkSource @Inject constructor() : LinkSource {
    override val type = LinkingTab.CAMERA_VIEW

    override fun createFragment(extraData: Map<String?, String?>?): Fragment = LinkingCameraFragment()
}

/** The manual-entry tab of the linking hub: confirmation numbers typed in (ManualEntryFragment). */
class ManualEntryLinkSource @Inject constructor() : LinkSource {
    override val type = LinkingTab.MANUAL_ENTRY_VIEW

    override fun createFragment(extraData: Map<String?, String?>?): Fragment = ManualEntryFragment()
}

/**
 * The linking hub's tabs: the sources the tree holds a screen for (the scan tab has none), and the
 * provider that the hub's tab fragment reads them through.
 */
@Module
abstract class LinkSourcesModule {
    @Binds
    @IntoSet
    abstract fun bindCameraSource(source: CameraLinkSource): LinkSource

    @Binds
    @IntoSet
    abstract fun bindManualEntrySource(source: ManualEntryLinkSource): LinkSource

    @Binds
    abstract fun bindLinkSourceProvider(factory: TabFactory): LinkSourceProvider

    /** The hub's validators by kind (LinkingHubTabViewModel); the app contributes none, so the map may be empty. */
    @Multibinds
    abstract fun validators(): Map<ValidatorType, Validator>

    /** The GAM lookup of a typed or scanned number (GamLookupUseCase) over the app's HTTP client. */
    @Binds
    internal abstract fun bindGamSearchApi(api: HttpGamSearchApi): GamSearchApi
}
