package com.evtetec.wdpro.support.activities

/**
 * Groups the different classes which implements the base activity for the Foundation of
 * [FoundationActivity] and [FoundationBaseActivity].
 */
interface FoundationActivityType
