/*
 * Contract for handling a graph action raised from a screen class, with optional modifiers.
 */
package com.evtetec.wdpro.ma.support.navigation

interface MAGraphActionController<Action : MAGraphAction, ActionModifier, PathType> {
    fun handleAction(
        currentClass: Class<*>,
        graphAction: Action,
        actionModifiers: List<ActionModifier> = emptyList()
    )
}
