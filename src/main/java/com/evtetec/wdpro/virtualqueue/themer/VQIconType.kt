/*
 * Enumerates 34 icon keys as constants with no fields or methods, named by a shared prefix such as
 * Common, CreateParty, MyLines or SelectQueue.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQIconType {
    /**
     * values() keeps declaration order, so CommonMinusIcon has ordinal 0 and
     * SelectQueueUnavailableIcon ordinal 33; inserting a constant renumbers every later one.
     */
    CommonMinusIcon,
    CommonPlusIcon,
    CommonRefreshIcon,
    CommonVQIcon,
    CommonWarningIcon,
    CommonChevronIcon,
    ConfirmationFooterBullet1Icon,
    ConfirmationFooterBullet2Icon,
    CreatePartyGuestPassIcon,
    CreatePartyMaxPartyIcon,
    CreatePartyParkingIcon,
    CreatePartyPassIcon,
    CreatePartySpecialEventIcon,
    CreatePartyTicketIcon,
    DetailFooterBullet1Icon,
    DetailFooterBullet2Icon,
    HowToVisitBullet1Icon,
    HowToVisitBullet2Icon,
    HowToVisitBullet3Icon,
    HowToVisitPlaceholderIcon,
    MyLinesBluetoothIcon,
    MyLinesHeaderAddIcon,
    MyLinesLocationIcon,
    MyLinesNotificationIcon,
    PositionBackupGroupIcon,
    PositionImagePlaceholderIcon,
    PositionReleasedGroupIcon,
    ReviewDetailsIneligibleGuestsIcon,
    ReviewDetailsSelectGuestsIcon,
    SelectQueueEnableLocationIcon,
    SelectQueueNotInRegionIcon,
    SelectQueueNoQueuesIcon,
    SelectQueueThumbIcon,
    SelectQueueUnavailableIcon
}
