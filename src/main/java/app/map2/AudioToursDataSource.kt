/*
 * Supplies map data for audio tours. Each detail request lists every audio tour facility and turns
 * each one into a map pin with one shared icon-only style. It then emits a single result with a
 * localized header on the injected IO dispatcher. Directions are disabled for this source.
 */
package app.map2

import android.content.Context
import androidx.lifecycle.liveData
import app.dashboard.res.StringResources
import app.facility.FacilityDataService
import app.facility.data2.WaitTimeIndex
import app.facility.di.FinderListItemMapper
import app.facility.list.FacilityFilter
import app.glue.GlueTextLocalizer
import app.ui.list2.ObservableArrayList
import com.evtetec.wdpro.facility.flex.IconDTO
import com.evtetec.wdpro.facility.flex.ItemDTO
import com.evtetec.wdpro.facility.model.Facility
import com.evtetec.wdpro.support.dashboard.Text
import finder.map.CategoryItem
import finder.map.HeaderModel
import finder.map.MapConfiguration
import finder.map.MapDataResult
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher

internal class AudioToursDataSource @Inject constructor(
    private val facilityUIManager: FacilityDataService,
    private val glueTextUtil: GlueTextLocalizer,
    @Named("ioDispatcher") private val backgroundDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val finderMapPinMapper: FinderListItemMapper
) : MapDataSource {
    /**
     * Built once per instance and shared by every pin. Only the icon is set, and its glyph comes
     * from a string resource, so all audio tour pins look the same.
     */
    private val pinConfiguration: ItemDTO =
        ItemDTO(
            accessibility = null, analytics = null, backgroundColor = null, componentName = null,
            contentType = null, deeplinkCta = null, description = null, gif = null,
            icon = IconDTO(
                accessibility = null,
                hexCharacter = context.getString(StringResources.icon_translation_devices),
                iconColor = null
            ),
            iconColor = null, image = null, minAppVersion = null, primaryCta = null, showPlay = null,
            subtitle = null, templateId = null, title = null, style = null
        )

    /**
     * Both categoryItem and facilityFilter are ignored, so every call yields the same list. Each
     * call returns a new LiveData whose block runs on backgroundDispatcher once it is observed.
     */
    override fun loadCategoryDetail(
        categoryItem: CategoryItem,
        facilityFilter: FacilityFilter?
    ) = liveData(backgroundDispatcher) {
        // A single value is emitted. Each pin gets an empty WaitTimeIndex, so no wait times are
        // shown. The localized title fills both fields of Text.
        emit(
            MapDataResult(
                mapData = facilityUIManager.getFacilitiesByType(Facility.FacilityDataType.AUDIO_TOUR).get().map { finderItem ->
                    finderMapPinMapper.createPin(
                        finderItem,
                        WaitTimeIndex(ObservableArrayList()),
                        null,
                        pinConfiguration,
                        null,
                        null
                    )
                },
                mapConfiguration = MapConfiguration(
                    header = HeaderModel(
                        title = glueTextUtil.getText(context.resources.getString(StringResources.cb_finder_audio_tours_title))
                            .let { title -> Text(title, title) }
                    )
                )
            )
        )
    }

    /**
     * Directions are turned off for every pin from this source.
     */
    override fun isDirectionsEnabled(): Boolean = false

}
