/*
 * Empty marker type that lets any implementing class be handed to IRouter.route.
 */
package com.evtetec.hkdlcore.views.bases.route

interface IRoute
