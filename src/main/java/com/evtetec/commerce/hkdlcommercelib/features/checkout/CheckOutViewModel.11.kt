package com.evtetec.commerce.hkdlcommercelib.features.checkout

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.commerce.hkdlcommercelib.constants.AutomationID
import com.evtetec.commerce.hkdlcommercelib.extensions.applyValue
import com.evtetec.commerce.hkdlcommercelib.view.genericpopup.GenericPopUpDialogDisplayModel
import com.evtetec.hkdlcore.extensions.localize
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Click handlers of the checkout view model: they launch coroutines to update, remove or
// adjust checkout items and to show confirmation pop-ups.
internal class CheckOutViewModel (
    private val applicationContext: Context,
    ) : ViewModel() {

    private val _clearAllVoucherEvent = MutableSharedFlow<Unit?>()

    private val _hideKeyboard = MutableSharedFlow<Unit?>()

    /**
     * Both item lists start as null, so the click handlers do nothing until a list has been set.
     */
    private val _updatedItemList = MutableStateFlow<List<CheckOutItemDisplayModel>?>(null)
    private val _availableItemList = MutableStateFlow<List<CheckOutItemDisplayModel>?>(null)
    private val _showPopUpDialogEvent = MutableSharedFlow<GenericPopUpDialogDisplayModel?>()

    fun onClickCleanVoucher() {
        viewModelScope.launch {
            _clearAllVoucherEvent.emit(Unit)
        }
    }

    fun onClickClearAll() {
        viewModelScope.launch {
            // The unnamed null fills the third constructor parameter by position, so it must stay
            // between title and titleAutomationID.
            val dataModel = GenericPopUpDialogDisplayModel(
                type = CheckoutPopUpType.CleanBasketItem,
                title = applicationContext.localize("popup.title.clear_basket.text"),
                null,
                titleAutomationID = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                ),
                leftText = applicationContext.localize("popup.btn.cancel.text"),
                leftAutomationID = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                ),
                rightText = applicationContext.localize("popup.btn.continue.text"),
                rightAutomationID = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                    mapOf("{condition}" to "cleanBasket")
                )
            )

            // With no replay, emit waits for the current collectors, and an event sent while
            // nothing collects is dropped rather than shown later.
            _showPopUpDialogEvent.emit(dataModel)
        }
    }

    fun onClickItemRubbishBin(itemType: CheckoutItemType, index: Int) {
        viewModelScope.launch {
            // The pop-up type carries the item type and index so that the confirm action can find
            // the item to remove; the index is its position when the bin was clicked.
            val dataModel = GenericPopUpDialogDisplayModel(
                type = CheckoutPopUpType.RubbishBinItem(
                    itemType = itemType,
                    index = index
                ),
                title = applicationContext.localize("popup.title.remove_item.text"),
                null,
                titleAutomationID = AutomationID.GENERAL_CON_CONDITION_LBL_TITLE.applyValue(
                    mapOf("{condition}" to "removeItem")
                ),
                leftText = applicationContext.localize("popup.btn.cancel.text"),
                leftAutomationID = AutomationID.GENERAL_CON_CONDITION_BTN_CANCEL.applyValue(
                    mapOf("{condition}" to "removeItem")
                ),
                rightText = applicationContext.localize("popup.btn.continue.text"),
                rightAutomationID = AutomationID.GENERAL_CON_CONDITION_BTN_CONFIRM.applyValue(
                    mapOf("{condition}" to "removeItem")
                )
            )

            _showPopUpDialogEvent.emit(dataModel)
        }
    }

    fun onClickItemUpdate(itemType: CheckoutItemType, index: Int) {
        viewModelScope.launch {
            // The keyboard request is sent before the item lookup, so it goes out even when the
            // index no longer matches an item.
            _hideKeyboard.tryEmit(Unit)
            // Only UPDATED and AVAILABLE items can be updated; any other item type is ignored.
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    // A null list or an index past its end, such as index 3 in a three-item list,
                    // ends the coroutine quietly and nothing is updated.
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    onClickItemUpdateForItemModel(
                        itemModel = itemModel
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickItemUpdateForItemModel(
                        itemModel = itemModel
                    )
                }
                else -> {}
            }
        }
    }

    fun onClickMinus(itemType: CheckoutItemType, index: Int, quantity: Int) {
        viewModelScope.launch {
            _hideKeyboard.tryEmit(Unit)
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    // Only the minus path passes the quantity on; the plus path gets just the
                    // item.
                    onClickMinusForItemModel(
                        itemModel = itemModel,
                        quantity = quantity
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickMinusForItemModel(
                        itemModel = itemModel,
                        quantity = quantity
                    )
                }
                else -> {}
            }
        }
    }

    fun onClickPlus(itemType: CheckoutItemType, index: Int, quantity: Int) {
        viewModelScope.launch {
            _hideKeyboard.tryEmit(Unit)
            when (itemType) {
                CheckoutItemType.UPDATED -> {
                    val itemModel = _updatedItemList.value?.getOrNull(index) ?: return@launch
                    onClickPlusForItemModel(
                        itemModel = itemModel
                    )
                }
                CheckoutItemType.AVAILABLE -> {
                    val itemModel = _availableItemList.value?.getOrNull(index) ?: return@launch
                    onClickPlusForItemModel(
                        itemModel = itemModel
                    )
                }
                else -> {}
            }
        }
    }
}
