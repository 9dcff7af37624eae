package com.evtetec.wdpro.profile_ui.lightbox

/**
 * Has no fields of its own; the class alone identifies a LightBox flow that the guest closed.
 */
class CloseEvent : BaseEvent()
