/*
 * Declares the application component as one type that combines several provider interfaces and
 * adds field injection into BaseApplication.
 */
package app.di4

import app.dashboard.res.ComponentFactory
import app.di2.RendererHolder
import app.injection3.ComponentHolder
import com.evtetec.wdpro.profile_ui.di.ProfileUIComponentProvider

interface ParkAppComponent : ComponentProvider, ComponentFactory,
    ProfileUIComponentProvider, ComponentHolder, RendererHolder {
    fun inject(parkApplication: BaseApplication)
}
