/*
 * Binds NewRelicLogger to the Profile event type, forwarding both constructor arguments unchanged.
 */
package com.evtetec.wdpro.profile_ui.utils

import app.tracking.CrashHelper

class ProfileNewRelicLogger(crashHelper: CrashHelper, authzClientId: String) :
    NewRelicLogger(NewRelicLogger.EventType.Profile, crashHelper, authzClientId)
