/*
 * Fills five fields of an existing MmdpChangeThemeBottomSheet: its view model, recycler adapter,
 * layout manager, design choice selection handler and header shadow behavior. The instance is
 * created elsewhere and passed to injectMembers. injectMembers resolves each provider once and
 * assigns the result through the matching static inject method. Because assignment happens after
 * construction, the bottom sheet must not read these fields before injectMembers has run for it.
 */
package com.evtetec.wdpro.mmdp.changetheme.custom;

import dagger.MembersInjector;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evtetec.wdpro.mmdp.changetheme.adapter.ChangeThemeAdapter;
import com.evtetec.wdpro.mmdp.changetheme.custom.scroll.HeaderShadowBehavior;
import com.evtetec.wdpro.mmdp.changetheme.custom.selection.DesignChoiceChangeHandler;

import javax.inject.Provider;

public final class MmdpChangeThemeBottomSheet_MembersInjector implements MembersInjector<MmdpChangeThemeBottomSheet> {
  private final Provider<MmdpChangeThemeViewModel> bottomSheetModelProvider;

  private final Provider<ChangeThemeAdapter> recyclerViewAdapterProvider;

  /**
   * The layout manager comes from a provider like the rest, so whether each sheet gets its own
   * instance depends on that provider's binding.
   */
  private final Provider<LinearLayoutManager> recyclerLayoutManagerProvider;

  private final Provider<DesignChoiceChangeHandler> selectionHandlerProvider;

  private final Provider<HeaderShadowBehavior> headerShadowTogglingHandlerProvider;

  /**
   * Only stores the five providers. Nothing is resolved until injectMembers is called, and each
   * call resolves all five again.
   */
  public MmdpChangeThemeBottomSheet_MembersInjector(
      Provider<MmdpChangeThemeViewModel> bottomSheetModelProvider,
      Provider<ChangeThemeAdapter> recyclerViewAdapterProvider,
      Provider<LinearLayoutManager> recyclerLayoutManagerProvider,
      Provider<DesignChoiceChangeHandler> selectionHandlerProvider,
      Provider<HeaderShadowBehavior> headerShadowTogglingHandlerProvider) {
    this.bottomSheetModelProvider = bottomSheetModelProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.recyclerLayoutManagerProvider = recyclerLayoutManagerProvider;
    this.selectionHandlerProvider = selectionHandlerProvider;
    this.headerShadowTogglingHandlerProvider = headerShadowTogglingHandlerProvider;
  }

  public static MembersInjector<MmdpChangeThemeBottomSheet> create(
      Provider<MmdpChangeThemeViewModel> bottomSheetModelProvider,
      Provider<ChangeThemeAdapter> recyclerViewAdapterProvider,
      Provider<LinearLayoutManager> recyclerLayoutManagerProvider,
      Provider<DesignChoiceChangeHandler> selectionHandlerProvider,
      Provider<HeaderShadowBehavior> headerShadowTogglingHandlerProvider) {
    return new MmdpChangeThemeBottomSheet_MembersInjector(bottomSheetModelProvider, recyclerViewAdapterProvider, recyclerLayoutManagerProvider, selectionHandlerProvider, headerShadowTogglingHandlerProvider);
  }

  /**
   * Fields are assigned in a fixed order, view model first and header shadow handler last. If a
   * provider throws partway, the earlier fields are already set and the later ones keep their
   * previous values.
   */
  @Override
  public void injectMembers(MmdpChangeThemeBottomSheet instance) {
    injectBottomSheetModel(instance, bottomSheetModelProvider.get());
    injectRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    injectRecyclerLayoutManager(instance, recyclerLayoutManagerProvider.get());
    injectSelectionHandler(instance, selectionHandlerProvider.get());
    injectHeaderShadowTogglingHandler(instance, headerShadowTogglingHandlerProvider.get());
  }

  /**
   * Each static inject method writes one field directly, which works because the fields are
   * visible within this package. Calling one alone sets just that field and touches no provider.
   */
  public static void injectBottomSheetModel(MmdpChangeThemeBottomSheet instance,
      MmdpChangeThemeViewModel bottomSheetModel) {
    instance.bottomSheetModel = bottomSheetModel;
  }

  public static void injectRecyclerViewAdapter(MmdpChangeThemeBottomSheet instance,
      ChangeThemeAdapter recyclerViewAdapter) {
    instance.recyclerViewAdapter = recyclerViewAdapter;
  }

  public static void injectRecyclerLayoutManager(MmdpChangeThemeBottomSheet instance,
      LinearLayoutManager recyclerLayoutManager) {
    instance.recyclerLayoutManager = recyclerLayoutManager;
  }

  public static void injectSelectionHandler(MmdpChangeThemeBottomSheet instance,
      DesignChoiceChangeHandler selectionHandler) {
    instance.selectionHandler = selectionHandler;
  }

  public static void injectHeaderShadowTogglingHandler(MmdpChangeThemeBottomSheet instance,
      HeaderShadowBehavior headerShadowTogglingHandler) {
    instance.headerShadowTogglingHandler = headerShadowTogglingHandler;
  }
}
