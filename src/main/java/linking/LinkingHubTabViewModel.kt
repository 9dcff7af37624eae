/*
 * Drives a linking hub screen. It mirrors the first link-to-account module from the experience
 * repository into LiveData and turns a manually entered or camera-scanned confirmation code into a
 * linking attempt. Both submit methods first post a LinkError with displayErrorMessage false, then
 * call linkConfirmationId. That method picks a validator by name and regex and, on the injected
 * dispatcher, either uses that validator's listener directly or looks the code up and takes the
 * listener from the result's validator type. Outcomes come back through displayLoader,
 * guestLinkingResult and errorMessage, and the change listener added in init is removed in
 * onCleared.
 */
package linking

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.getQueryParam
import app.facility.data.ExperienceSource
import app.livedata.SingleLiveEvent
import app.ui.list2.ObservableList
import app.ui.list2.ResultCallback
import com.evtetec.wdpro.valdelio.DeepLinkNavigationEntry
import com.evtetec.wdpro.valdelio.NavigationEntry
import com.evtetec.wdpro.facility.model.LinkToAccountModule
import com.evtetec.wdpro.facility.model.TorbeTroTabModule.ErrorStates
import com.evtetec.wdpro.facility.model.TorbeTroTabModule.ManualEntry
import java.util.LinkedHashMap
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import linkinghub.LinkingTab
import linkinghub.ReservationLinkingCallback
import linkinghub.ReservationTabListener
import linkinghub.Validator
import linkinghub.ValidatorType

internal class LinkingHubTabViewModel @Inject constructor(
    private val experienceRepository: ExperienceSource,
    private val validators: Map<ValidatorType, @JvmSuppressWildcards Validator>,
    private val context: Context,
    private val searchEntitlementHandler: GamLookupUseCase,
    @Named("ioDispatcher") private val coroutineDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Holds the first module of the repository's observable list; it is written only from
     * onLinkModuleChanged, and submitCameraCode reads its camera section for validator names and
     * the error state.
     */
    private val _linkModule = MutableLiveData<LinkToAccountModule>()
    val linkModule: LiveData<LinkToAccountModule>
        get() = _linkModule

    private val _displayLoader = MutableLiveData<Boolean>()
    val displayLoader: LiveData<Boolean>
        get() = _displayLoader

    private var _initialTab = MutableLiveData<LinkingTab?>()
    val initialTab: LiveData<LinkingTab?>
        get() = _initialTab

    private val _navigation = MutableLiveData<NavigationEntry<*>?>()
    val navigation: LiveData<NavigationEntry<*>?>
        get() = _navigation

    /**
     * Carries both real errors from postError and the non-displaying error from postEmptyError,
     * which each submit posts before a new attempt.
     */
    private val _errorMessage = SingleLiveEvent<LinkError>()
    val errorMessage: LiveData<LinkError>
        get() = _errorMessage

    private val _guestLinkingResult = MutableLiveData<Boolean>()
    val guestLinkingResult: LiveData<Boolean>
        get() = _guestLinkingResult

    private val _confirmationMessage = SingleLiveEvent<String>()
    val confirmationMessage: LiveData<String>
        get() = _confirmationMessage

    var deeplinkExtraData: Map<String?, String?>? = null

    /**
     * Kept as one instance so that the listener removed in onCleared is the same one added in
     * init.
     */
    private val changeListener =
        ResultCallback<ObservableList<LinkToAccountModule>> { linkModule -> onLinkModuleChanged(linkModule) }

    /**
     * If the repository has no module list yet, no listener is attached, and linkModule stays
     * unset until something else posts to it.
     */
    init {
        val linkToAccountModule = experienceRepository.linkToAccountModule
        linkToAccountModule?.addChangeListener(changeListener)
    }

    /**
     * Walks the names in list order and returns the first registered validator that has no regexes
     * or whose regexes fully match the code. For names [A, B] where A has regex \d{8}, input
     * 12345678 returns A. Names with no registered validator are skipped, and null means nothing
     * fits.
     */
    private fun findValidator(validatorNames: List<String>, confirmationNumber: String): Validator? {
        for (validatorName in validatorNames) {
            val validatorType = ValidatorType.fromString(validatorName)
            val validator = validators[validatorType]
            if (validator != null) {
                val regexes = validator.regexes()
                if (regexes.isNullOrEmpty() || matchesAnyRegex(regexes, confirmationNumber)) {
                    return validator
                }
            }
        }
        return null
    }

    private fun linkConfirmationId(
        confirmationNumber: String,
        name: String?,
        validatorNames: List<String>,
        linkingHubTabType: LinkingTab,
        errorState: ErrorStates?,
        manualEntry: ManualEntry?
    ) {
        // Set with value because this runs on the caller's thread, while every later update inside
        // the coroutine uses postValue because it runs on coroutineDispatcher.
        _displayLoader.value = true

        val validator = findValidator(validatorNames, confirmationNumber)
        if (validator != null) {
            // Filled only from a lookup result whose type is MAGICBAND_VALIDATOR; every other path
            // passes it to openTab empty.
            val params: MutableMap<String, String> = LinkedHashMap()

            viewModelScope.launch(coroutineDispatcher) {

                var listener: ReservationTabListener? = null
                // Names that map to no supported validator still need a matching validator above,
                // but the listener then comes from a lookup of the code rather than from that
                // validator.
                if (isNotSupported(validatorNames)) {
                    val response = searchEntitlementHandler.lookup(confirmationNumber, linkingHubTabType)
                    if (response.isSuccess) {
                        _guestLinkingResult.postValue(true)
                        // Only the first result item is used; a null or empty result leaves type
                        // null, so no listener is found and the error branch below runs.
                        val item = response.result?.firstOrNull()
                        val validatorName = item?.validatorName
                        val itemExtraData = item?.extraData
                        val type = validatorName?.toValidator(null)
                        if (type == ValidatorType.MAGICBAND_VALIDATOR) {
                            itemExtraData?.let { params.putAll(it) }
                        }
                        // If the result has no type or no registered validator, listener stays
                        // null, no linking call is made, the loader is hidden and an error shown.
                        listener = validators[type]?.listener()
                        if (listener == null) {
                            postError(
                                errorState = errorState,
                                message = errorState?.text,
                                manualEntry = manualEntry,
                                confirmationNumber = confirmationNumber,
                                name = name,
                                linkingHubTabType = linkingHubTabType
                            )
                            _displayLoader.postValue(false)
                        }
                    } else {
                        // A failed lookup reports the lookup's own message, while the no-listener
                        // case above uses the error state's text.
                        _guestLinkingResult.postValue(false)
                        postError(
                            errorState = errorState,
                            message = response.errorMessage,
                            manualEntry = manualEntry,
                            confirmationNumber = confirmationNumber,
                            name = name,
                            linkingHubTabType = linkingHubTabType
                        )
                        _displayLoader.postValue(false)
                    }
                } else {
                    listener = validator.listener()
                }

                // Runs only when a listener was found by either branch. It receives the code, any
                // lookup params, the name and the tab.
                listener?.openTab(
                    confirmationNumber, params, name, linkingHubTabType,
                    object : ReservationLinkingCallback {
                    }
                )
            }
        } else {
            // No validator matched, so the loader is hidden immediately. An error is posted only
            // when an error state exists; otherwise the attempt ends with no message.
            _displayLoader.value = false
            if (errorState != null) {
                postError(
                    errorState = errorState,
                    message = errorState.text,
                    manualEntry = manualEntry,
                    confirmationNumber = confirmationNumber,
                    name = name,
                    linkingHubTabType = linkingHubTabType
                )
            }
        }
    }

    /**
     * Returns true on the first pattern that matches the whole input, not a substring, so "AB12"
     * matches [A-Z]{2}\d{2} but not \d. Each pattern is compiled again on every call.
     */
    private fun matchesAnyRegex(regexList: List<String>, inputString: String): Boolean {
        for (regex in regexList) {
            // Compile the regex pattern
            val pattern = Pattern.compile(regex)

            // Create a matcher with the input string
            val matcher = pattern.matcher(inputString)

            // Check if the entire string matches the regex
            if (matcher.matches()) {
                return true
            }
        }
        return false
    }

    /**
     * True when none of the names maps to a type in LinkingValidators.supportedValidators(). An
     * empty list also gives true.
     */
    private fun isNotSupported(validatorNames: List<String>): Boolean {
        return !validatorNames
            .any { LinkingValidators.supportedValidators().contains(ValidatorType.fromString(it)) }
    }

    /**
     * Only the first module is forwarded. A null or empty list posts nothing and leaves the
     * previous value in place.
     */
    private fun onLinkModuleChanged(linkModules: ObservableList<LinkToAccountModule>?) {
        linkModules?.firstOrNull()?.let { _linkModule.postValue(it) }
    }

    private fun postEmptyError(
        manualEntry: ManualEntry?,
        confirmationNumber: String,
        name: String?,
        linkingHubTabType: LinkingTab
    ) {
        // displayErrorMessage is false, so this event carries the entry context without asking for
        // a visible message.
        _errorMessage.postValue(LinkError("", "", "", "", "", manualEntry,
            confirmationNumber,
            name,
            linkingHubTabType,
            false))
    }

    /**
     * Styling fields come from errorState and are all null when it is null. The message is passed
     * separately so that callers can use either the state text or a lookup error.
     */
    private fun postError(
        errorState: ErrorStates?,
        message: String?,
        manualEntry: ManualEntry?,
        confirmationNumber: String,
        name: String?,
        linkingHubTabType: LinkingTab
    ) {
        _errorMessage.postValue(
            LinkError(
                message = message,
                messageColor = errorState?.textColor,
                errorIcon = errorState?.icon,
                errorIconColor = errorState?.iconColor,
                errorIconBackground = errorState?.iconBackground,
                manualEntry = manualEntry,
                confirmationNumber = confirmationNumber,
                name = name,
                linkingHubTabType = linkingHubTabType
            )
        )
    }

    /**
     * inputStrings must hold at least one element, because index 0 throws otherwise. The first is
     * the code and the optional second is the name. Entries with text fields start a linking
     * attempt, and those without navigate to the CTA URL as a deep link.
     */
    fun submitManualEntry(manualEntry: ManualEntry, inputStrings: List<String>) {
        val firstString = inputStrings[0]
        val secondString = inputStrings.getOrNull(1)
        val link = manualEntry.textEntries
        if (!link.isNullOrEmpty()) {
            val linkingHubTabType = LinkingTab.MANUAL_ENTRY_VIEW
            postEmptyError(manualEntry, firstString, secondString, linkingHubTabType)
            linkConfirmationId(firstString, secondString, manualEntry.clientSpecified, linkingHubTabType, manualEntry.errorState, manualEntry)
        } else {
            _navigation.postValue(DeepLinkNavigationEntry.Builder(manualEntry.cta.url).build())
        }
    }

    /**
     * Reads validator names from the current module's camera CTA. If there are none, only the
     * non-displaying error is posted.
     */
    fun submitCameraCode(confirmationNumber: String) {
        val linkingHubTabType = LinkingTab.CAMERA_VIEW

        postEmptyError(null, confirmationNumber, null, linkingHubTabType)

        val validators = linkModule.value?.camera?.cta?.validators
        if (validators != null)
            // A scanned URL is reduced to its vid query parameter when present. For example, a URL
            // whose query carries vid=123 links 123, and any other text is linked as scanned.
            linkConfirmationId(confirmationNumber = if (Patterns.WEB_URL.matcher(confirmationNumber).matches()) {
                confirmationNumber.getQueryParam("vid") ?: confirmationNumber
            } else {
                confirmationNumber
            }, name = null, validators, linkingHubTabType, linkModule.value?.camera?.errorState, null)
    }

    fun setInitialTab(tabType: LinkingTab?) {
        _initialTab.value = tabType
    }

    /**
     * displayErrorMessage defaults to true, and only postEmptyError sets it to false.
     */
    data class LinkError(
        val message: String?,
        val messageColor: String?,
        val errorIcon: String?,
        val errorIconColor: String?,
        val errorIconBackground: String?,
        val manualEntry: ManualEntry?,
        val confirmationNumber: String,
        val name: String?,
        val linkingHubTabType: LinkingTab,
        val displayErrorMessage: Boolean = true
    )

    /**
     * Removes the same changeListener instance that init attached, so the repository list no
     * longer calls back into this cleared model.
     */
    override fun onCleared() {
        val linkToAccountModule = experienceRepository.linkToAccountModule
        linkToAccountModule?.removeChangeListener(changeListener)
        super.onCleared()
    }
}
