/*
 * String keys for dashboard actions (permission requests, module cancel), a predefined delay
 * function with its milliseconds parameter, and an onboarding preference.
 */
package com.evtetec.wdpro.support.dashboard

 const val ENABLE_NOTIFICATIONS_ACTION = "notificationsPermissions"
 const val ENABLE_BLUETOOTH_ACTION = "bluetoothPermissions"
 const val SHARE_LOCATION_ACTION = "locationPermissions"

 const val CANCEL_MODULE_ACTION = "cancelModule"
 const val CANCEL_MODULE_ID = "moduleId"

 const val DELAY_FUNCTION = "predefined.delay"
 const val DELAY_MILLISECS = "millisecs"

 const val PREF_ONBOARDING_CLOSED = "onboarding.closed"
