package com.evtetec.wdpro.facility.dto

/**
 * DataTransferObject for WeldeRel auth responses.
 */
data class WeldeRelAuthResponseDTO(val session_id: String, val expires: String, val cookie_name: String)
