/*
 * Assembles HKDLCommerceResourceManager from a Context and nineteen use cases. create() and the
 * constructor only store the providers, while get() resolves each one and passes the results to
 * newInstance, which calls the manager's constructor. newInstance is public and static, so code
 * that already holds resolved instances can build a manager with no providers at all. The
 * parameter lists of the constructor, create() and newInstance all keep the same order as the
 * fields.
 */
package com.evtetec.commerce.hkdlcommercelib.di.manager;

import android.content.Context;

import dagger.internal.Factory;

import com.evtetec.commerce.hkdlcommercelib.domain.CheckOutUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.CollectableUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigChangeUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ConfigProductListUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.NavigationUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.OnePlatformProductListUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.OrderDetailUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.OrderListUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.PoiInformationUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ProductBasketUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ProductDetailUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ProductListUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ProfileSessionUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.ResourceStateUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.TranslationUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.UiConfigUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.VoucherUseCase;
import com.evtetec.commerce.hkdlcommercelib.domain.WebCoordinatorUseCase;
import com.evtetec.commerce.hkdlcommercelib.features.textinstuction.StandardRemoteAssetsUseCase;

import javax.inject.Provider;

/**
 * Builds HKDLCommerceResourceManager from twenty dependencies. Every get() constructs a new
 * manager, so any sharing of one instance has to happen in whatever holds this factory.
 */
public final class HKDLCommerceResourceManager_Factory implements Factory<HKDLCommerceResourceManager> {
  /**
   * The twenty providers are final and set only in the constructor, so the dependency set cannot
   * change after the factory exists.
   */
  private final Provider<Context> contextProvider;

  /**
   * This field and those below hold providers rather than use cases, so no use case is built or
   * fetched when the factory is made, only inside get().
   */
  private final Provider<ProductListUseCase> productListUseCaseProvider;

  private final Provider<UiConfigUseCase> uiConfigUseCaseProvider;

  private final Provider<ConfigProductListUseCase> configProductListUseCaseProvider;

  /**
   * Its result is passed fifth, between the config product list use case and the navigation use
   * case, matching newInstance's parameter order.
   */
  private final Provider<ConfigChangeUseCase> configChangeUseCaseProvider;

  private final Provider<NavigationUseCase> navigationUseCaseProvider;

  private final Provider<OnePlatformProductListUseCase> onePlatformProductListUseCaseProvider;

  /**
   * Like every use case here, this one reaches the manager only through get() or a direct
   * newInstance call; the factory never hands it out on its own.
   */
  private final Provider<ProfileSessionUseCase> profileSessionUseCaseProvider;

  private final Provider<ProductBasketUseCase> productBasketUseCaseProvider;

  private final Provider<ProductDetailUseCase> productDetailUseCaseProvider;

  private final Provider<CheckOutUseCase> checkOutUseCaseProvider;

  /**
   * Resolved twelfth of twenty in get(), so a failure here leaves the eight providers after it
   * unasked.
   */
  private final Provider<VoucherUseCase> voucherUseCaseProvider;

  private final Provider<WebCoordinatorUseCase> webCoordinatorUseCaseProvider;

  private final Provider<PoiInformationUseCase> poiInformationUseCaseProvider;

  private final Provider<ResourceStateUseCase> resourceStateUseCaseProvider;

  private final Provider<TranslationUseCase> translationUseCaseProvider;

  private final Provider<CollectableUseCase> collectableUseCaseProvider;

  /**
   * The only dependency whose type comes from the features.textinstuction package rather than
   * domain; it still goes through the same provider path as the rest.
   */
  private final Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider;

  /**
   * The order list and order detail providers supply the nineteenth and twentieth arguments, so
   * both are skipped whenever any earlier provider throws.
   */
  private final Provider<OrderListUseCase> orderListUseCaseProvider;

  private final Provider<OrderDetailUseCase> orderDetailUseCaseProvider;

  /**
   * Stores the providers without calling them and without null checks; a null provider shows up
   * only when get() dereferences it and throws NullPointerException, which also stops every
   * provider after it from being asked.
   */
  public HKDLCommerceResourceManager_Factory(Provider<Context> contextProvider,
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ConfigChangeUseCase> configChangeUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<OnePlatformProductListUseCase> onePlatformProductListUseCaseProvider,
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider,
      Provider<ProductBasketUseCase> productBasketUseCaseProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<CheckOutUseCase> checkOutUseCaseProvider,
      Provider<VoucherUseCase> voucherUseCaseProvider,
      Provider<WebCoordinatorUseCase> webCoordinatorUseCaseProvider,
      Provider<PoiInformationUseCase> poiInformationUseCaseProvider,
      Provider<ResourceStateUseCase> resourceStateUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider,
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider,
      Provider<OrderListUseCase> orderListUseCaseProvider,
      Provider<OrderDetailUseCase> orderDetailUseCaseProvider) {
    // Each assignment pairs a field with the parameter of the same name; swapping two would not
    // compile, because Java generics are invariant and each field's Provider type argument is
    // distinct.
    this.contextProvider = contextProvider;
    this.productListUseCaseProvider = productListUseCaseProvider;
    this.uiConfigUseCaseProvider = uiConfigUseCaseProvider;
    this.configProductListUseCaseProvider = configProductListUseCaseProvider;
    this.configChangeUseCaseProvider = configChangeUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
    this.onePlatformProductListUseCaseProvider = onePlatformProductListUseCaseProvider;
    this.profileSessionUseCaseProvider = profileSessionUseCaseProvider;
    this.productBasketUseCaseProvider = productBasketUseCaseProvider;
    this.productDetailUseCaseProvider = productDetailUseCaseProvider;
    this.checkOutUseCaseProvider = checkOutUseCaseProvider;
    this.voucherUseCaseProvider = voucherUseCaseProvider;
    this.webCoordinatorUseCaseProvider = webCoordinatorUseCaseProvider;
    this.poiInformationUseCaseProvider = poiInformationUseCaseProvider;
    this.resourceStateUseCaseProvider = resourceStateUseCaseProvider;
    this.translationUseCaseProvider = translationUseCaseProvider;
    this.collectableUseCaseProvider = collectableUseCaseProvider;
    this.standardRemoteAssetsUseCaseProvider = standardRemoteAssetsUseCaseProvider;
    this.orderListUseCaseProvider = orderListUseCaseProvider;
    // After this last assignment the factory is complete; get() can then be called any number of
    // times and asks all twenty providers on each call.
    this.orderDetailUseCaseProvider = orderDetailUseCaseProvider;
  }

  /**
   * Resolves all twenty providers on every call. Java evaluates arguments left to right, so
   * contextProvider is asked first and orderDetailUseCaseProvider last. If one throws,
   * the later providers are never called and no manager is built.
   */
  @Override
  public HKDLCommerceResourceManager get() {
    // Whether the twenty objects passed on are fresh or shared depends only on how each provider
    // was bound; this line calls get() on each provider once per call and keeps none of the
    // results.
    return newInstance(contextProvider.get(), productListUseCaseProvider.get(), uiConfigUseCaseProvider.get(), configProductListUseCaseProvider.get(), configChangeUseCaseProvider.get(), navigationUseCaseProvider.get(), onePlatformProductListUseCaseProvider.get(), profileSessionUseCaseProvider.get(), productBasketUseCaseProvider.get(), productDetailUseCaseProvider.get(), checkOutUseCaseProvider.get(), voucherUseCaseProvider.get(), webCoordinatorUseCaseProvider.get(), poiInformationUseCaseProvider.get(), resourceStateUseCaseProvider.get(), translationUseCaseProvider.get(), collectableUseCaseProvider.get(), standardRemoteAssetsUseCaseProvider.get(), orderListUseCaseProvider.get(), orderDetailUseCaseProvider.get());
  }

  /**
   * Static creation path; it adds no checks and no caching, so two calls return two separate
   * factories over the same providers.
   */
  public static HKDLCommerceResourceManager_Factory create(Provider<Context> contextProvider,
      Provider<ProductListUseCase> productListUseCaseProvider,
      Provider<UiConfigUseCase> uiConfigUseCaseProvider,
      Provider<ConfigProductListUseCase> configProductListUseCaseProvider,
      Provider<ConfigChangeUseCase> configChangeUseCaseProvider,
      Provider<NavigationUseCase> navigationUseCaseProvider,
      Provider<OnePlatformProductListUseCase> onePlatformProductListUseCaseProvider,
      Provider<ProfileSessionUseCase> profileSessionUseCaseProvider,
      Provider<ProductBasketUseCase> productBasketUseCaseProvider,
      Provider<ProductDetailUseCase> productDetailUseCaseProvider,
      Provider<CheckOutUseCase> checkOutUseCaseProvider,
      Provider<VoucherUseCase> voucherUseCaseProvider,
      Provider<WebCoordinatorUseCase> webCoordinatorUseCaseProvider,
      Provider<PoiInformationUseCase> poiInformationUseCaseProvider,
      Provider<ResourceStateUseCase> resourceStateUseCaseProvider,
      Provider<TranslationUseCase> translationUseCaseProvider,
      Provider<CollectableUseCase> collectableUseCaseProvider,
      Provider<StandardRemoteAssetsUseCase> standardRemoteAssetsUseCaseProvider,
      Provider<OrderListUseCase> orderListUseCaseProvider,
      Provider<OrderDetailUseCase> orderDetailUseCaseProvider) {
    // Forwards the twenty providers in declaration order; since the constructor's Provider types
    // are all distinct, a transposed pair fails to compile.
    return new HKDLCommerceResourceManager_Factory(contextProvider, productListUseCaseProvider, uiConfigUseCaseProvider, configProductListUseCaseProvider, configChangeUseCaseProvider, navigationUseCaseProvider, onePlatformProductListUseCaseProvider, profileSessionUseCaseProvider, productBasketUseCaseProvider, productDetailUseCaseProvider, checkOutUseCaseProvider, voucherUseCaseProvider, webCoordinatorUseCaseProvider, poiInformationUseCaseProvider, resourceStateUseCaseProvider, translationUseCaseProvider, collectableUseCaseProvider, standardRemoteAssetsUseCaseProvider, orderListUseCaseProvider, orderDetailUseCaseProvider);
  }

  /**
   * Builds one manager straight from resolved values; no provider is involved and no argument is
   * checked, so nulls reach the manager's constructor unchanged.
   */
  public static HKDLCommerceResourceManager newInstance(Context context,
      ProductListUseCase productListUseCase, UiConfigUseCase uiConfigUseCase,
      ConfigProductListUseCase configProductListUseCase,
      ConfigChangeUseCase configChangeUseCase, NavigationUseCase navigationUseCase,
      OnePlatformProductListUseCase onePlatformProductListUseCase,
      ProfileSessionUseCase profileSessionUseCase, ProductBasketUseCase productBasketUseCase,
      ProductDetailUseCase productDetailUseCase, CheckOutUseCase checkOutUseCase,
      VoucherUseCase voucherUseCase, WebCoordinatorUseCase webCoordinatorUseCase,
      PoiInformationUseCase poiInformationUseCase, ResourceStateUseCase resourceStateUseCase,
      TranslationUseCase translationUseCase, CollectableUseCase collectableUseCase,
      StandardRemoteAssetsUseCase standardRemoteAssetsUseCase, OrderListUseCase orderListUseCase,
      OrderDetailUseCase orderDetailUseCase) {
    // The argument order here must match HKDLCommerceResourceManager's constructor; this is the
    // only line in the factory that constructs a manager, so get() and any direct caller both end
    // up here.
    return new HKDLCommerceResourceManager(context, productListUseCase, uiConfigUseCase, configProductListUseCase, configChangeUseCase, navigationUseCase, onePlatformProductListUseCase, profileSessionUseCase, productBasketUseCase, productDetailUseCase, checkOutUseCase, voucherUseCase, webCoordinatorUseCase, poiInformationUseCase, resourceStateUseCase, translationUseCase, collectableUseCase, standardRemoteAssetsUseCase, orderListUseCase, orderDetailUseCase);
  }
}
