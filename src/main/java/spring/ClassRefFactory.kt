/*
 * Wraps a BaseScheduleAdapter in a ParkNavigatorImpl typed as ParkNavigator<T>.
 */
package spring

fun <T> BaseScheduleAdapter.createFactory() : ParkNavigator<T> {
    return ParkNavigatorImpl(this)
}
