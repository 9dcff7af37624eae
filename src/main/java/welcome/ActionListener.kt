/*
 * Callback contract that receives the action string of a delivered broadcast.
 */
package welcome

interface ActionListener{
    fun onEvent(event:String)
}
