/*
 * Contract for code that configures a BaseApplication when called.
 */
package app.di4

interface ApplicationConfigurer {
    fun configure(application: BaseApplication)
}
