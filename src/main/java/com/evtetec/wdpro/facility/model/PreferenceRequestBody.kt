package com.evtetec.wdpro.facility.model

/**
 * The body of a guest preference update stands in one class, dto.request.PreferenceRequestBody;
 * callers that name it in this package get the same class.
 */
typealias PreferenceRequestBody = com.evtetec.wdpro.facility.dto.request.PreferenceRequestBody
