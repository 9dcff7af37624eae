/*
 * Gives access to the app-wide AppComponent and its shared getters.
 */
package app.injection3;

public interface ComponentHolder {
    AppComponent getComponent();
}
