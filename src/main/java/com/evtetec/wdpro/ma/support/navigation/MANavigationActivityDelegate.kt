package com.evtetec.wdpro.ma.support.navigation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evtetec.wdpro.valdelio.Navigator
import glue.CharacterDetailConfig

class MANavigationActivityDelegate<ScreenType, Action, ActionModifier>(
    private val activity: AppCompatActivity,
    val navigator: Navigator,
    val navigationMachine: MANavigationStateMachine<ScreenType, Action, ActionModifier>,
    private val path: MANavigationFlow<ScreenType, Action>,
    private val fragmentContainerId: Int = R.id.fragment_container
) : MANavigationDelegate {

    fun init(savedInstanceState: Bundle?) {
        // Runs only on first creation, so a recreated activity does not navigate to the starting
        // screen a second time.
        if (savedInstanceState == null) {
            navigationMachine.getNextNavState(null, path.startingAction).navigate(navigator)
        }
    }

    /**
     * Actions of type T go through the state machine, and a BackAction is treated like a back
     * press. Any other action causes no navigation.
     */
    inline fun <reified T : Action> handleAction(
        currentClass: Class<*>,
        graphAction: MAGraphAction,
        actionModifiers: List<ActionModifier>
    ) {
        when (graphAction) {
            is T -> {
                navigationMachine.getNextNavState(currentClass, graphAction, actionModifiers).navigate(navigator)
            }
            is BackAction -> {
                onBack()
            }
            else -> {
                graphAction::class.java
            }
        }
    }

    /**
     * Returns true when the press was consumed here. A declared backward path to a screen still in
     * history is tried before plain history popping.
     */
    override fun onBack(): Boolean {
        var handled = false
        // When this reports true, the press counts as handled and no other step runs.
        if (CharacterDetailConfig.handlesBack(activity)) {
            return true
        }
        val classToPopTo: Class<*>? = getClassToPopTo(activity)
        if (classToPopTo != null) {
            activity.supportFragmentManager.popBackStack(classToPopTo.simpleName, 0)
            handled = true
        } else {
            val currentClass = getCurrentFragmentClass(activity)
            val screenType = navigationMachine.getScreenTypeFromClass(currentClass)

            // If the back stack is populated, AA should finish only if there is only one element in
            // the Back Stack and afterwards, the element for that single path is the same as the
            // entry point
            when {
                // Back on the flow's starting screen ends the activity.
                path.startingScreenType == screenType -> {
                    activity.finish()
                    handled = true
                }
                navigationMachine.navigationHistory.size == 1 &&
                        navigationMachine.navigationHistory.contains(screenType) -> {
                    activity.finish()
                    handled = true
                }
                // Only the history is popped here, and handled stays false.
                navigationMachine.navigationHistory.size > 0 -> {
                    // Navigate back to prev screen.
                    navigationMachine.navigationHistory.pop()
                }
                else -> // Pop previous fragments from the stack (not the nav controller).
                    activity.supportFragmentManager.popBackStack()

            }
        }
        return handled
    }

    /**
     * go through all screens looking for a backwards transition
     * from the current screen to a screen still in stack
     * and set it to pop to that state.
     */
    private fun getClassToPopTo(activity: AppCompatActivity): Class<*>? {
        val currentFragmentClass = getCurrentFragmentClass(activity)
        return navigationMachine.navigateBack(currentFragmentClass)
    }

    /**
     * Null when the container holds no fragment. The inner return exits the function with the
     * fragment's class.
     */
    private fun getCurrentFragmentClass(activity: AppCompatActivity): Class<*>? =
        activity.supportFragmentManager.findFragmentById(fragmentContainerId).let {
            it?.let {
                return it.javaClass
            }
        }
}
