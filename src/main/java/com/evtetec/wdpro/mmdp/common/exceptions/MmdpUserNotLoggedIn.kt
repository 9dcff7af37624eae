package com.evtetec.wdpro.mmdp.common.exceptions

/**
 * The digital passes were asked for while no guest is signed in.
 */
class MmdpUserNotLoggedIn : java.lang.Exception("No guest is signed in")
