/*
 * Declares a class with no members, used as the event document's location type.
 */
package com.evtetec.wdpro.park.user_event

class Location
