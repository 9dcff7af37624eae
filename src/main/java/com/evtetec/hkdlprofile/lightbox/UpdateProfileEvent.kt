/*
 * Empty BaseEvent subtype emitted when profile, registration or web view flows succeed.
 */
package com.evtetec.hkdlprofile.lightbox

class UpdateProfileEvent : BaseEvent()
