/*
 * Hands out the FacilityUiComponent that injects the facility fragments, adapters and views.
 */
package app.dashboard.res;

public interface ComponentFactory {
    FacilityUiComponent getFacilityUiComponent();
}
