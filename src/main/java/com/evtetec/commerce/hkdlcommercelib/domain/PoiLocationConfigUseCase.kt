/*
 * Builds checkout data from a point-of-interest location config that the repository loads by URL:
 * the config itself, its sales settings, order options, a guest-count picker and pickup and serve
 * method pickers. Most reads go through getLocalPoiLocationConfigWithException and turn any
 * failure into null, so callers see "no config" rather than an error. validatePoiLocationConfig is
 * the one path that falls back to getRemotePoiLocationConfig and then reads locally again. The
 * display-model builders read the config, localize keys through TranslationUseCase, fill
 * accessibility labels with applyValue and return null when the config gives nothing to show.
 */
package com.evtetec.commerce.hkdlcommercelib.domain

import com.evtetec.commerce.hkdlcommercelib.R
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.entity.PreferencesSectionDisplayModel
import com.evtetec.commerce.hkdlcommercelib.entity.ServeMethodSectionDisplayModel
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.hkdlcore.data.model.OrderOptions
import com.evtetec.hkdlcore.data.model.PoiLocationConfig
import com.evtetec.hkdlcore.data.model.SalesConfig
import com.evtetec.hkdlcore.data.repository.PoiLocationConfigRepository
import com.evtetec.hkdlcore.domain.UiConfigUseCase
import com.evtetec.hkdluilib.view.icontitle.IconTitleDisplayModel
import com.evtetec.hkdluilib.view.optionpickerrevamp.OptionPickerComposeDisplayModel
import com.evtetec.hkdluilib.view.optionpickerrevamp.OptionPickerItemAccessibility
import com.evtetec.hkdluilib.view.optionpickerrevamp.OptionPickerItemDisplayModel
import com.evtetec.hkdluilib.view.selectorrow.CircleOptionPickerAccessibility
import com.evtetec.hkdluilib.view.selectorrow.CircleOptionSelectorRowComposeDisplayModel
import com.evtetec.hkdluilib.view.selectorrow.OptionCircleButtonDisplayModel
import i3.j_2
import java.io.Serializable
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l3.h_2

/**
 * Holds no mutable state of its own; every method reads the config fresh from the repository.
 */
class PoiLocationConfigUseCase @Inject constructor(
    private val poiLocationConfigRepository: PoiLocationConfigRepository,
    private val uiConfigUseCase: UiConfigUseCase,
    private val translationUseCase: TranslationUseCase
) {
    /**
     * A null URL gives null without touching the repository, and any exception from the local
     * lookup is swallowed into null.
     */
    suspend fun getPoiLocationConfig(poiLocationConfigUrl: String?): PoiLocationConfig? {
        return poiLocationConfigUrl?.let {
            runCatching {
                poiLocationConfigRepository.getLocalPoiLocationConfigWithException(it)
            }.getOrNull()
        }
    }

    /**
     * Same lookup and failure handling as getPoiLocationConfig, narrowed to salesConfig, which may
     * itself be null.
     */
    suspend fun getSalesConfig(poiLocationConfigUrl: String?): SalesConfig? {
        return poiLocationConfigUrl?.let {
            runCatching {
                poiLocationConfigRepository.getLocalPoiLocationConfigWithException(it)
            }.getOrNull()?.salesConfig
        }
    }

    suspend fun getOrderFlowFromSalesConfig(poiLocationConfigUrl: String?): String? {
        // getSalesConfig already catches repository failures, so this outer runCatching only
        // guards the remaining call path; any failure gives a null order flow.
        return runCatching { getSalesConfig(poiLocationConfigUrl) }.getOrNull()?.orderFlow
    }

    suspend fun constructOrderOptions(pickupMethod: String?, serveMethod: String?): OrderOptions? {
        // Returns null only when both arguments are null; a given value becomes a one-element
        // list, so pickupMethod "NOW" with a null serveMethod gives PICKUP_METHOD = ["NOW"] and
        // SERVE_METHOD = null.
        return if (pickupMethod != null || serveMethod != null) {
            OrderOptions(
                PICKUP_METHOD = pickupMethod?.let { listOf(it) },
                SERVE_METHOD = serveMethod?.let { listOf(it) },
            )
        } else {
            null
        }
    }

    /**
     * Validates the POI Location Config.
     *
     * This function attempts to retrieve the local POI location configuration and if it fails,
     * it fetches the remote configuration and tries retrieving the local configuration again.
     *
     * @return true if no URL is given, otherwise the result of the first local lookup.
     */
    suspend fun validatePoiLocationConfig(url: String?): Serializable {
        // Runs on the IO dispatcher because the lookup and the remote fetch go through the
        // repository.
        return withContext(Dispatchers.IO) {
            url?.let { poiLocationConfigUrl ->
                if (poiLocationConfigUrl.isBlank()) throw Exception(ERROR_EMPTY_POI_LOCATION_CONFIG_URL)
                runCatching {
                    poiLocationConfigRepository.getLocalPoiLocationConfigWithException(
                        poiLocationConfigUrl
                    )
                }.apply {
                    // On a failed first read the remote config is fetched and the local read
                    // repeated; an exception from either of these two calls is not caught and
                    // reaches the caller, and the value of the repeated read is not kept.
                    if (exceptionOrNull() != null) {
                        poiLocationConfigRepository.getRemotePoiLocationConfig(
                            poiLocationConfigUrl
                        )
                        poiLocationConfigRepository.getLocalPoiLocationConfigWithException(
                            poiLocationConfigUrl
                        )
                    }
                }
            } ?: true
        }
    }

    /* ------------------------- Guest Selection ------------------------- */

    suspend fun isGuestSelectionEnabled(poiLocationConfigUrl: String?): Boolean {
        // NO_OF_GUEST is compared with == true, so a null flag, a missing salesConfig or
        // orderOptions, a failed lookup or a null URL all count as disabled.
        return poiLocationConfigUrl?.let {
            runCatching {
                poiLocationConfigRepository.getLocalPoiLocationConfigWithException(it)
            }.getOrNull()?.salesConfig?.orderOptions?.NO_OF_GUEST == true
        } ?: false
    }

    /**
     * Returns null unless guest selection is enabled, so the section is hidden rather than shown
     * empty.
     */
    suspend fun getPreferencesDisplayModel(poiLocationConfigUrl: String?): PreferencesSectionDisplayModel? {
        if (!isGuestSelectionEnabled(poiLocationConfigUrl)) {
            return null
        }

        // The picker always offers guest counts 1 to 12 and does not read a maximum from the
        // config.
        val maxGuest = 12

        val titleDisplayModel = IconTitleDisplayModel(
            title = translationUseCase.localize(CHECKOUT_TITLE_OTHER_PREFERENCES),
            icon = R.drawable.icon_order_preferences
        )

        // Index 0 becomes "1" and index 11 becomes "12"; the same string serves as the id, the
        // visible text and the value put in place of CTA_TOOLTIP in the accessibility label.
        val optionList = List(maxGuest) {
            val number = (it + 1).toString()
            OptionCircleButtonDisplayModel(
                id = number,
                displayInput = number,
                optionAccessibility = CircleOptionPickerAccessibility(
                    accessibilityLabelText = applyValue(
                        CHECKOUT_BTN_OTHER_PREFERENCES_NUMBER_OF_GUESTS,
                        mapOf(CTA_TOOLTIP to number)
                    )
                ),
            )
        }
        // A new random id is generated on each call, so two calls never return equal picker ids.
        val optionPicker = CircleOptionSelectorRowComposeDisplayModel(
            id = UUID.randomUUID().toString(),
            false,
            optionList = optionList,
        )

        return PreferencesSectionDisplayModel(
            titleDisplayModel = titleDisplayModel,
            circleOptionPickerDisplayModel = optionPicker,
        )
    }

    /* ------------------------- Serve Method ------------------------- */


    suspend fun getServeMethodKeyList(poiLocationConfig: PoiLocationConfig): List<String>? {
        return poiLocationConfig.salesConfig?.orderOptions?.SERVE_METHOD
    }

    suspend fun getPickupMethodKeyList(poiLocationConfig: PoiLocationConfig): List<String>? {
        return poiLocationConfig.salesConfig?.orderOptions?.PICKUP_METHOD
    }

    suspend fun getServeMethodDescription(id: String): String {
        // The id is lowercased into the key, so "DineIn" is looked up as
        // "serve_method.description.dinein.text".
        return translationUseCase.localize("${LOCALIZED_SERVE_METHOD}.description.${id.lowercase()}.text")
    }

    suspend fun getPickupMethodDescription(id: String): String {
        return translationUseCase.localize("${LOCALIZED_PICKUP_METHOD}.description.${id.lowercase()}.text")
    }

    suspend fun getServeMethodDisplayModel(
        poiLocationConfigUrl: String?,
        waitTimeLabel: String?
    ): ServeMethodSectionDisplayModel? {
        // A missing URL, a failed lookup or an absent config all end the build here with null.
        val poiLocationConfig = getPoiLocationConfig(poiLocationConfigUrl) ?: return null
        val pickupMethodKeyList = getPickupMethodKeyList(poiLocationConfig)
        val serveMethodKeyList = getServeMethodKeyList(poiLocationConfig)

        // The in check uses equality, so an empty list counts the same as null; the section is
        // dropped only when both lists are null or empty, and it is kept when either one has
        // entries.
        if (serveMethodKeyList in listOf(
                null,
                emptyList<String>()
            ) && pickupMethodKeyList in listOf(
                null,
                emptyList<String>()
            )
        ) return null

        val pickerDisplayModel = IconTitleDisplayModel(
            title = translationUseCase.localize(TITLE_SERVE_METHOD),
            icon = R.drawable.servemethod
        )

        // This stays null when the pickup list is null or empty, so the section can hold only a
        // serve picker.
        val pickupMethodPickerReference =
            pickupMethodKeyList?.takeIf { it.isNotEmpty() }?.let { pickupMethodOptionIdList ->
                val pickerIconList: MutableList<OptionPickerItemDisplayModel> = mutableListOf()
                pickupMethodOptionIdList.forEach { pickupMethodId ->
                    val illustrationImage = j_2.b.f()
                    val displayOptionDescription =
                        if (pickupMethodId.lowercase() == PICKUP_NOW_METHOD_ID) {
                            waitTimeLabel.orEmpty()
                        } else {
                            translationUseCase.localize("${LOCALIZED_PICKUP_METHOD}.option_description.${pickupMethodId.lowercase()}.text")
                        }
                    // The placeholder is filled with the raw id, not the lowercased one used in
                    // translation keys.
                    val automationValues = mapOf(PICKUP_METHOD_PLACEHOLDER to pickupMethodId)
                    // Label and description keys use the lowercased id, for example
                    // "pickup_method.label.now.text"; inChargePerson and
                    // orderForAnotherUserDescription are filled from the same automation template.
                    pickerIconList += OptionPickerItemDisplayModel(
                        id = pickupMethodId,
                        false,
                        titleTextContent = translationUseCase.localize("${LOCALIZED_PICKUP_METHOD}.label.${pickupMethodId.lowercase()}.text"),
                        illustrationImage = illustrationImage,
                        desc = displayOptionDescription,
                        descTextAlign = j_2.b.f(),
                        descMaxLength = 42,
                        descMaxLines = 2,
                        optionAccessibility = OptionPickerItemAccessibility(
                            containerDescription = applyValue(CHECKOUT_BTN_PICKUP_METHOD, automationValues),
                            inChargePerson = applyValue(CHECKOUT_TEXT_PICKUP_METHOD_BTN_DESCRIPTION, automationValues),
                            existingOrderedBy = applyValue(CHECKOUT_TEXT_PICKUP_METHOD_DESCRIPTION, automationValues),
                            orderForAnotherUserDescription = applyValue(CHECKOUT_TEXT_PICKUP_METHOD_BTN_DESCRIPTION, automationValues),
                        )
                    )
                }
                // Options keep the order of the config list, and the picker gets a fresh random id
                // on each build.
                OptionPickerComposeDisplayModel(
                    id = java.util.UUID.randomUUID().toString(),
                    false,
                    2,
                    bgColor = R.color.hyperion_color_slate_900,
                    itemSpacing = h_2.r(0),
                    isScrollable = false,
                    optionList = pickerIconList,
                    showDescription = null
                )
            }

        // Built the same way as the pickup picker, and likewise null when the serve list is null
        // or empty.
        val serveMethodPickerReference =
            serveMethodKeyList?.takeIf { it.isNotEmpty() }?.let { serveMethodOptionIdList ->
                val pickerIconList: MutableList<OptionPickerItemDisplayModel> = mutableListOf()
                serveMethodOptionIdList.forEach { serveMethodId ->
                    val illustrationImage = j_2.b.f()
                    // Serve options carry only a title and an illustration, with no description
                    // and no accessibility labels, unlike pickup options.
                    pickerIconList += OptionPickerItemDisplayModel(
                        id = serveMethodId,
                        false,
                        titleTextContent = translationUseCase.localize("${LOCALIZED_SERVE_METHOD}.label.${serveMethodId.lowercase()}.text"),
                        illustrationImage = illustrationImage,
                        optionAccessibility = null,
                    )
                }
                OptionPickerComposeDisplayModel(
                    id = UUID.randomUUID().toString(),
                    false,
                    2,
                    bgColor = R.color.hyperion_color_slate_900,
                    itemSpacing = h_2.r(0),
                    isScrollable = false,
                    optionList = pickerIconList,
                    showDescription = null
                )
            }

        // Both description fields are left null here; only the title and whichever pickers were
        // built are filled in.
        return ServeMethodSectionDisplayModel(
            sectionTitleModel = pickerDisplayModel,
            pickupMethodPickerReference = pickupMethodPickerReference,
            pickupMethodDescription = null,
            serveMethodPickerReference = serveMethodPickerReference,
            serveMethodDescription = null,
        )
    }

    /* ------------------------- Constants ------------------------- */

    companion object {
        /**
         * A translation key passed to localize for the preferences section title.
         */
        private const val CHECKOUT_TITLE_OTHER_PREFERENCES = "checkout.title.other_preferences.text"
        private val CHECKOUT_BTN_PICKUP_METHOD = AutomationID.CHECKOUT_BTN_PICKUP_METHOD

        private val CHECKOUT_BTN_OTHER_PREFERENCES_NUMBER_OF_GUESTS =
            AutomationID.CHECKOUT_BTN_OTHER_PREFERENCES_NUMBER_OF_GUESTS
        private val CHECKOUT_TEXT_PICKUP_METHOD_BTN_DESCRIPTION =
            AutomationID.CHECKOUT_TEXT_PICKUP_METHOD_BTN_DESCRIPTION
        private val CHECKOUT_TEXT_PICKUP_METHOD_DESCRIPTION =
            AutomationID.CHECKOUT_TEXT_PICKUP_METHOD_DESCRIPTION

        private const val LOCALIZED_SERVE_METHOD = "serve_method"
        private const val LOCALIZED_PICKUP_METHOD = "pickup_method"
        /**
         * Placeholder that applyValue replaces with the guest number in each circle option's
         * accessibility label.
         */
        private const val CTA_TOOLTIP = "{# of cta}"
        private const val PICKUP_METHOD_PLACEHOLDER = "{pickup_method}"
        /**
         * Compared against the lowercased pickup id, so it must stay lowercase to match.
         */
        private const val PICKUP_NOW_METHOD_ID = "now"
        private const val TITLE_SERVE_METHOD = "section.title.serve_method.text"
        /**
         * Message of the exception thrown by validatePoiLocationConfig for a blank URL.
         */
        private const val ERROR_EMPTY_POI_LOCATION_CONFIG_URL =
            "POI location config URL is not null but blank"
    }
}
