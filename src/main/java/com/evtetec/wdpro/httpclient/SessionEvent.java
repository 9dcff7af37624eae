package com.evtetec.wdpro.httpclient;

/**
 * Why the profile is being fetched; sent once with the next profile request (GENERIC: none).
 */
public enum SessionEvent {
	GENERIC, LOGIN, REAUTH, REFRESH, CREATE
}
