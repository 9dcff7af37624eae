package com.evtetec.wdpro.ma.support.navigation

import com.evtetec.wdpro.ma.support.navigation.MANavigationDirectionType.BACKWARD
import com.evtetec.wdpro.ma.support.navigation.MANavigationDirectionType.FORWARD
import java.util.Stack

/**
 * This abstract class will allow implementing states to translate transitions into the
 * targtet actions which correspond to full transition flows.
 */
abstract class MANavigationStateMachine<ScreenType, Action, ActionModifier>(
    private val listener: MANavigationListener<ScreenType>? = null
) {
    /**
     * Screens entered, with the newest on top. getNextNavState pushes onto it, and back handling
     * pops from it.
     */
    val navigationHistory: Stack<ScreenType> = Stack()

    /**
     * Reverse lookups take the first entry whose value matches. Mapping one screen type from
     * several classes makes the result depend on map order.
     */
    abstract val classToScreenTypeMap: Map<Class<*>, ScreenType>

    /**
     * A class that can be implemented in order to keep track of navigation history between screens
     */
    interface MANavigationListener<ScreenType> {
        /**
         * The onNavigation method will be called to notify that a navigation occurred
         * between the beforeScreenType and the afterScreenType.
         */
        fun onNavigation(
            beforeScreenType: ScreenType?,
            afterScreenType: ScreenType?,
            directionType: MANavigationDirectionType
        )
    }

    /**
     * The set of directions from and to each screen that are supported by the state machine.
     *
     * This method must be implemented with the specific set of supported transitions
     */
    abstract val navigationPath: Set<MANavigationDirection<ScreenType, ScreenType>>

    fun getNextNavState(
        clazz: Class<*>?,
        action: Action,
        actionModifiers: List<ActionModifier> = emptyList()
    ): MANavigationState<ScreenType> {
        // A null or unmapped class gives a null before screen, and that counts as a FORWARD entry.
        val beforeScreenType: ScreenType? = classToScreenTypeMap[clazz]
        // reduceAction is called only when modifiers are present, so it never receives an empty
        // list.
        val reducedAction = if (actionModifiers.isNotEmpty()) reduceAction(
            action,
            actionModifiers
        ) else action

        val newState = transformActionToState(reducedAction)
        val afterScreenType: ScreenType = newState.screen
        // Throws UnsupportedOperationException when a known before screen has no declared pair to
        // the new screen. In that case the listener is not called and nothing is pushed.
        val directionType: MANavigationDirectionType = getDirectionType(beforeScreenType, afterScreenType)
        listener?.onNavigation(beforeScreenType, afterScreenType, directionType)

        if (!newState.shouldExcludeFromNavHistory()) {
            navigationHistory.push(afterScreenType)
        }
        return newState
    }

    fun getScreenTypeFromClass(clazz: Class<*>?): ScreenType? {
        return classToScreenTypeMap[clazz]
    }

    /**
     * This method will look through the classToScreenTypeMap for the corresponding ScreenType, and return
     * its corresponding class.
     *
     * Throws UnsupportedOperationException if there is no class found
     */
    @Throws(UnsupportedOperationException::class)
    protected fun <ScreenType> getClassForScreenType(screenType: ScreenType): Class<*> {
        // The first map entry whose value equals screenType supplies the class.
        return classToScreenTypeMap.entries.firstOrNull { (_, value) ->
            value == screenType
        }?.let { (key, _) ->
            key
        } ?: throw UnsupportedOperationException("Class not found for screen type: $screenType")
    }

    /**
     * This method will look through the navigationPath for a backwards transition from the CurrentScreenType,
     * through the path, and back to a ScreenType that is currently in the navigationHistory
     * If it finds such a target screen, its corresponding props class will be returned for interacting with
     * the AA navigation controller
     *
     * If no match is found, then returns Null
     *
     * @param clazz The class currently being accessed by the nav controller
     */
    fun navigateBack(
        clazz: Class<*>?
    ): Class<*>? {
        if (clazz == null) return null

        val currentScreenType = getScreenTypeFromClass(clazz) ?: return null

        // Picks the first BACKWARD edge from the current screen whose target is still in history.
        // When several edges qualify, the set's iteration order decides.
        val direction = navigationPath.firstOrNull { direction ->
            direction.path.first == currentScreenType
                    && direction.directionType == BACKWARD
                    && navigationHistory.contains(direction.path.second)
        } ?: return null
        val screenType = direction.path.second

        // If no class maps to the target, history is left untouched and null is returned.
        return classToScreenTypeMap.entries.firstOrNull { (_, value) ->
            value == screenType
        }?.let { (key, value) ->
            while (navigationHistory.size != 0 && navigationHistory.peek() != value) {
                navigationHistory.pop()
            }

            // The listener is notified only after history has been trimmed.
            listener?.onNavigation(
                beforeScreenType = currentScreenType,
                afterScreenType = value,
                directionType = BACKWARD
            )

            key
        }

    }

    /**
     * This method will transform actions into MANavigationStates
     */
    abstract fun transformActionToState(action: Action): MANavigationState<ScreenType>

    /**
     * Given an action and a set of modifiers, this method will reduce over the modifiers in order to create
     * a final Action
     */
    abstract fun reduceAction(
        action: Action,
        actionModifiers: List<ActionModifier>
    ): Action

    private fun getDirectionType(
        beforeScreenType: ScreenType?,
        afterScreenType: ScreenType?
    ): MANavigationDirectionType =
            if (beforeScreenType == null) FORWARD else
                validateNavigation(beforeScreenType,
                    afterScreenType).directionType

    /**
     * This method will check the navigationPath for the given before and after screenTypes,
     * and return a MANavigationDirection if one is found
     *
     * If none is found, throw an unsupportedOperationException
     */
    @Throws(UnsupportedOperationException::class)
    private fun validateNavigation(
        beforeScreenType: ScreenType?,
        afterScreenType: ScreenType?
    ): MANavigationDirection<ScreenType, ScreenType> =
            getDirection(beforeScreenType, afterScreenType)
                ?: throw UnsupportedOperationException(
                    "$beforeScreenType to " +
                            "$afterScreenType navigation not supported. " +
                            "Please add the pair to the navigationPath if support is desirable"
                )

    /**
     * The match ignores directionType, so the first pair found in set order decides whether the
     * move is FORWARD or BACKWARD.
     */
    private fun getDirection(
        beforeScreenType: ScreenType?,
        afterScreenType: ScreenType?
    ): MANavigationDirection<ScreenType, ScreenType>? =
            navigationPath.firstOrNull {
                (it.path.first == beforeScreenType) && it.path.second == afterScreenType
            }
}
