/*
 * Enumerates 269 string keys as constants with no fields, grouped by name prefix; the blank lines
 * between groups only aid reading. Each constant's ordinal is its declaration position, and
 * values() returns that order, so inserting a constant mid-list renumbers every later one. valueOf
 * matches the exact name, so a rename breaks any lookup of the old name. Constants whose names end
 * in Color, Url or Icon are still of this type, not of the sibling themer enums.
 */
package com.evtetec.wdpro.virtualqueue.themer

enum class VQStringType {
    /**
     * The Common group opens the enum: CommonAllGuestsAddedAccessibility is ordinal 0 and
     * CommonVirtualQueueSelectAllCheckbox is ordinal 14.
     */
    CommonAllGuestsAddedAccessibility,
    CommonAllGuestsRemovedAccessibility,
    CommonCheckedAccessibility,
    CommonDimmedViewAccessibility,
    CommonGuestMovedAccessibility,
    CommonHeadingAccessibility,
    CommonPeekViewInstructionalText,
    CommonQRCodeAccessibility,
    CommonSelectAll,
    CommonPTRTitleAccessibility,
    CommonUncheckedAccessibility,
    CommonVirtualQueueAccessibility,
    CommonVirtualQueueDimmedCheckboxAccessibility,
    CommonVirtualQueueIsMe,
    CommonVirtualQueueSelectAllCheckbox,

    /**
     * Confirmation starts at ordinal 15; each ReturnTime variant is its own constant.
     */
    ConfirmationHeader,
    ConfirmationLoading,
    ConfirmationMainCta,
    ConfirmationFooterBullet1,
    ConfirmationFooterBullet2,
    ConfirmationFooterTitle,
    ConfirmationReturnTimeAllDay,
    ConfirmationReturnTimeWithinHours,
    ConfirmationReturnTimeWithinNextHour,
    ConfirmationReturnTimeWithinMinutes,

    /**
     * CreateParty spans 28 constants from ordinal 25; CreatePartySelectAll is distinct from
     * CommonSelectAll.
     */
    CreatePartyAlternateCta,
    CreatePartyEmptyListDetail,
    CreatePartyGuestAddedAccessibility,
    CreatePartyGuestCheckedAccessibility,
    CreatePartyGuestIneligibleAccessibility,
    CreatePartyGuestMustBeAccessibility,
    CreatePartyGuestRemovedAccessibility,
    CreatePartyGuestUncheckedAccessibility,
    CreatePartyHeader,
    CreatePartyHeaderWithDeepLink,
    CreatePartyImportantAccessibility,
    CreatePartyInstructionalDetail,
    CreatePartyJoinLoading,
    CreatePartyLinkTicketCta,
    CreatePartyLoading,
    CreatePartyMainCta,
    CreatePartyMaxPartySizeExceededMessage,
    CreatePartyNotEligibleHeader,
    CreatePartyNotInPartyHeader,
    CreatePartySelectAll,
    CreatePartyTicketAlternateNameAccessibility,
    CreatePartyTotalGuestsHeader,
    CreatePartyWarningDetail,
    CreatePartyYourPartyHeader,
    CreatePartyYourPartyHeaderAccessibility,
    CreatePartyYourPartySizeHeader,
    CreatePartyIncreaseGuest,
    CreatePartyDecreaseGuest,

    /**
     * Dashboard titles and analytics names take ordinals 53 to 59; the Dashboard deeplink keys are
     * VQUrlType constants instead.
     */
    DashboardCtaAnalyticsActionName,
    DashboardDetails,
    DashboardPrimaryCtaAnalyticsActionName,
    DashboardPrimaryCtaTitle,
    DashboardSecondaryCtaAnalyticsActionName,
    DashboardSecondaryCtaTitle,
    DashboardTitle,

    /**
     * Detail, at ordinals 60 to 67, repeats the Confirmation footer and ReturnTime names as
     * separate constants.
     */
    DetailHeader,
    DetailFooterBullet1,
    DetailFooterBullet2,
    DetailFooterTitle,
    DetailReturnTimeAllDay,
    DetailReturnTimeWithinHours,
    DetailReturnTimeWithinNextHour,
    DetailReturnTimeWithinMinutes,

    /**
     * ErrorBanners starts at ordinal 68; ErrorBannerNetworkOffline, at ordinal 78, has the
     * singular prefix, so matching on the text ErrorBanners skips it.
     */
    ErrorBannersGenericErrorMessage,
    ErrorBannersGenericErrorTitle,
    ErrorBannersJoinErrorMessage,
    ErrorBannersJoinErrorTitle,
    ErrorBannersLandClosedMessage,
    ErrorBannersLandClosedTitle,
    ErrorBannersRetryErrorMessage,
    ErrorBannersRetryErrorTitle,
    ErrorBannersMaxPartyExceededMessage,
    ErrorBannersMaxPartyExceededTitle,
    ErrorBannerNetworkOffline,

    /**
     * HowToVisit texts take ordinals 79 to 85; their bullet icons are separate VQIconType
     * constants.
     */
    HowToVisitDisclaimer,
    HowToVisitHeader,
    HowToVisitTitle,
    HowToVisitBullet1,
    HowToVisitBullet2,
    HowToVisitBullet3,
    HowToVisitMainCta,

    /**
     * InfoLinkUrl is a string key here, at ordinal 87, not a VQUrlType constant.
     */
    InfoLinkText,
    InfoLinkUrl,

    /**
     * PnoMessage stands alone at ordinal 88.
     */
    PnoMessage,

    /**
     * LeaveQueue spans ordinals 89 to 99; the singular and Plural confirmation titles are two
     * keys.
     */
    LeaveQueueConfirmationCancel,
    LeaveQueueConfirmationDetail,
    LeaveQueueConfirmationRemove,
    LeaveQueueConfirmationTitle,
    LeaveQueueConfirmationTitlePlural,
    LeaveQueueDetail,
    LeaveQueueHeader,
    LeaveQueueKeepGuestsHeader,
    LeaveQueueLoading,
    LeaveQueueMainCta,
    LeaveQueueRemoveGuestsHeader,

    /**
     * LeaveQueueAnonymous, from ordinal 100, reuses LeaveQueue names, for example
     * LeaveQueueAnonymousConfirmationCancel beside LeaveQueueConfirmationCancel, as distinct
     * constants.
     */
    LeaveQueueAnonymousCancelPartyCta,
    LeaveQueueAnonymousConfirmationCancel,
    LeaveQueueAnonymousConfirmationDetail,
    LeaveQueueAnonymousConfirmationRemove,
    LeaveQueueAnonymousConfirmationTitle,
    LeaveQueueAnonymousPartySize,
    LeaveQueueAnonymousUpdatePartyDetail,
    LeaveQueueAnonymousUpdatePartyHeader,
    LeaveQueueAnonymousUpdatePartyCta,

    /**
     * MyLines holds 19 constants at ordinals 109 to 127; MyLinesLastUpdatedDateFormat is a plain
     * string key like the rest.
     */
    MyLinesBluetoothCta,
    MyLinesBluetoothDetail,
    MyLinesEmptyCta,
    MyLinesEmptyDetail,
    MyLinesErrorGeneralDetail,
    MyLinesErrorGeneralTitle,
    MyLinesErrorQueueClosed,
    MyLinesErrorQueuePaused,
    MyLinesHeader,
    MyLinesJoinAccessibility,
    MyLinesLastUpdatedDateFormat,
    MyLinesLoading,
    MyLinesLoadingAccessibility,
    MyLinesLoadingLastUpdated,
    MyLinesLocationCta,
    MyLinesLocationDetail,
    MyLinesNoQueuesDetail,
    MyLinesNotificationCta,
    MyLinesNotificationDetail,

    /**
     * Nsf, at ordinals 128 to 137, pairs keys such as NsfRemoveCta and NsfRemoveCtaAccessibility
     * as two constants.
     */
    NsfAllSetTitle,
    NsfAllSetTitleAccessibility,
    NsfFullName,
    NsfHeader,
    NsfLoading,
    NsfMainCta,
    NsfReadyDescription,
    NsfReadyHeader,
    NsfRemoveCta,
    NsfRemoveCtaAccessibility,

    /**
     * NonAttraction takes ordinals 138 to 143; NonAttractionInfoLinkUrl is distinct from
     * InfoLinkUrl.
     */
    NonAttractionHeight,
    NonAttractionInfoLinkText,
    NonAttractionInfoLinkUrl,
    NonAttractionLocatedAt,
    NonAttractionPark,
    NonAttractionSubpark,

    /**
     * Position holds 31 constants at ordinals 144 to 174; the five AdmittingGroup variants are
     * separate keys.
     */
    PositionAdmittingGroup,
    PositionAdmittingGroupBlank,
    PositionAdmittingGroupRange,
    PositionAdmittingGroups,
    PositionAdmittingGroupSingle,
    PositionAnonymousNumberOfGuests,
    PositionBackupGroup,
    PositionBackupGroupStatus,
    PositionDescriptionAccessibility,
    PositionDirectionsCta,
    PositionDowntimeAlert,
    PositionDowntimeBoarding,
    PositionEntryCodeCta,
    PositionEstimatedWaitRange,
    PositionEstimatedWaitSingle,
    PositionExperienceAccessibility,
    PositionExperienceWithParkAccessibility,
    PositionExpired,
    PositionFullName,
    PositionGroup,
    PositionGuestAccessibility,
    PositionLoading,
    PositionLoadingFailed,
    PositionPartyHeader,
    PositionPartyHeaderCloseAccessibility,
    PositionPartyHeaderOpenAccessibility,
    PositionRedeemCta,
    PositionReleasedGroupStatus,
    PositionRemoveGuests,
    PositionReturnAnytime,
    PositionReturnBy,

    /**
     * ProgressLoading, at ordinal 175, has no group prefix, unlike keys such as RedeemLoading.
     */
    ProgressLoading,

    /**
     * Redeem takes ordinals 176 to 189; RedeemReturnBy and RedeemReturnAnytime are separate from
     * the Position keys of the same suffix.
     */
    RedeemAnonymousPartyName,
    RedeemAnonymousPartySize,
    RedeemFullName,
    RedeemGroup,
    RedeemGroupAllDay,
    RedeemHeaderAccessibility,
    RedeemLoading,
    RedeemLoadingErrorDetail,
    RedeemLoadingErrorTitle,
    RedeemMainCta,
    RedeemOverviewAccessibility,
    RedeemReturnAnytime,
    RedeemReturnBy,
    RedeemTicketIndicator,

    /**
     * ReviewDetails holds 26 constants from ordinal 190; UpdateScreenWarningMessage and its
     * Default variant are two keys.
     */
    ReviewDetailsAlternateCta,
    ReviewDetailsChangePartyCta,
    ReviewDetailsHeader,
    ReviewDetailsHowToEnterTitle,
    ReviewDetailsImportantAccessibility,
    ReviewDetailsIneligibleGuestsHeader,
    ReviewDetailsIneligibleGuestsWarningText,
    ReviewDetailsJoinLoading,
    ReviewDetailsLaunching,
    ReviewDetailsLoading,
    ReviewDetailsMainCta,
    ReviewDetailsMaxPartySizeExceeded,
    ReviewDetailsNoEligibleGuestsWarning,
    ReviewDetailsNoLinkedTickets,
    ReviewDetailsRefreshMessage,
    ReviewDetailsSelectGuestsWarningText,
    ReviewDetailsUpdated,
    ReviewDetailsUpdateScreenWarningMessage,
    ReviewDetailsUpdateScreenWarningMessageDefault,
    ReviewDetailsUpdateScreenWarningTitle,
    ReviewDetailsValidOn,
    ReviewDetailsVQHeaderTitle,
    ReviewDetailsYourPartyHeader,
    ReviewDetailsYourPartyHeaderAccessibility,
    ReviewDetailsYourPartySizeHeader,
    ReviewDetailsQueueUnAvailableMessage,

    /**
     * This block holds 35 constants at ordinals 216 to 250; its last, QueueNonOperationalMessage,
     * lacks the SelectQueue prefix.
     */
    SelectQueueAdmittingGroup,
    SelectQueueAdmittingGroupBlank,
    SelectQueueAdmittingGroupRange,
    SelectQueueAdmittingGroups,
    SelectQueueAdmittingGroupSingle,
    SelectQueueDowntimeBoarding,
    SelectQueueEnableLocationCta,
    SelectQueueEnableLocationDetail,
    SelectQueueGuestMustBeAccessibility,
    SelectQueueHeightRestrictions,
    SelectQueueHowToEnterTitle,
    SelectQueueHowToEnterDetail,
    SelectQueueImportantAccessibility,
    SelectQueueInchesAccessibility,
    SelectQueueInchesToReplaceAccessibility,
    SelectQueueJoinCta,
    SelectQueueLoading,
    SelectQueueMyStatusCta,
    SelectQueueNextAlert,
    SelectQueueNextAlertOpensAt,
    SelectQueueNextQueueOpens,
    SelectQueueNoLocationDetail,
    SelectQueueNoQueuesDetail,
    SelectQueueNoQueuesTitle,
    SelectQueueNotInRegionDetail,
    SelectQueueParkTabAccessibilityAndroid,
    SelectQueueParkTabSelectedAccessibilityAndroid,
    SelectQueuePartyCreationCta,
    SelectQueueProjectedWait,
    SelectQueueProjectedWaitRange,
    SelectQueueProjectedWaitSingle,
    SelectQueueQueueUnavailableMessage,
    SelectQueueClosedForTheDay,
    SelectQueueTitle,
    QueueNonOperationalMessage,

    /**
     * Three unprefixed keys at ordinals 251 to 253.
     */
    AlternateNotInPartyHeader,
    PassFor,
    TicketFor,

    /**
     * Hub, at ordinals 254 to 264, holds color-, icon- and URL-named keys that are still
     * VQStringType values.
     */
    HubBgEndColor,
    HubBgStartColor,
    HubDescription,
    HubHeaderColor,
    HubMainCta,
    HubNoQueuesDetail,
    HubLocatedAt,
    HubSubPark,
    HubThumbIcon,
    HubThumbUrl,
    HubBackButtonAccessibility,

    /**
     * TipboardGroupingLinkMultiple is last, at ordinal 268, so a key appended after it shifts no
     * existing ordinal.
     */
    TipboardGroupingName,
    TipboardGroupingLinkHub,
    TipboardGroupingLinkSingle,
    TipboardGroupingLinkMultiple
}
