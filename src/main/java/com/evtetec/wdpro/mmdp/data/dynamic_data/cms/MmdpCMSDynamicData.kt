/*
 * Declares one top-level constant naming the CMS copy field.
 */
package com.evtetec.wdpro.mmdp.data.dynamic_data.cms

const val COPY_FIELD_NAME: String = "copy"
