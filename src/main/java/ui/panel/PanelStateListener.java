/*
 * Contract of four void, argument-free callbacks about a panel's state.
 */
package ui.panel;

public interface PanelStateListener {
    void onPanelOpened();

    void onPanelClosed();

    void onNoReturn();

    void onYesCancel();
}
