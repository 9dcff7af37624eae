/*
 * One-method contract whose implementer disables a confirm panel when called.
 */
package ui.panel;

public interface PanelConfirmListener {
    void disableConfirmPanel();
}
