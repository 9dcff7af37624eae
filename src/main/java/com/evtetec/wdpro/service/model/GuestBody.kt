package com.evtetec.wdpro.service.model

/**
 * A request body that sends a guest's data to the profile service.
 */
interface GuestBody
