/*
 * Binds NewRelicLogger to the ProfileOneId event type, forwarding both constructor arguments
 * unchanged.
 */
package com.evtetec.wdpro.profile_ui.utils

import app.tracking.CrashHelper

class ProfileOneIdNewRelicLogger(crashHelper: CrashHelper, authzClientId: String) :
    NewRelicLogger(NewRelicLogger.EventType.ProfileOneId, crashHelper, authzClientId)
