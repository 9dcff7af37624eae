/*
 * Default methods that forward toolbar state, app bar offset and tab selection to the given
 * OrionHubViewModel, which publishes each value through its LiveData.
 */
package com.evtetec.wdpro.ma.orion.hub

interface OrionHubController {
    fun setToolbarState(viewModel: OrionHubViewModel, state: OrionHubViewModel.OrionHubToolbarState) {
        viewModel.setToolbarState(state)
    }

    /**
     * Each call replaces the stored offset, so observers see only the latest value.
     */
    fun setAppBarPositionOffset(viewModel: OrionHubViewModel, offset: Int) {
        viewModel.setAppBarPositionOffset(offset)
    }

    fun setTabSelectedState(viewModel: OrionHubViewModel, tabType: OrionHubTabType) {
        viewModel.setTabSelected(tabType)
    }
}
