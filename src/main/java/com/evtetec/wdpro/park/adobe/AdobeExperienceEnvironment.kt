/*
 * Exposes one read-only string, the analytics environment file id.
 */
package com.evtetec.wdpro.park.adobe

interface AdobeExperienceEnvironment {
    val analyticsEnvironmentFileId: String
}
