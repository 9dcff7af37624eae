/*
 * Declares a provider class that implements AuthenticationDataProvider and has no body of its own.
 */
package com.evtetec.hkdlprofile.hkdlauthentication

import com.evtetec.wdpro.httpclient.authentication.AuthenticationDataProvider

class OneIdAuthenticationDataProvider : AuthenticationDataProvider
