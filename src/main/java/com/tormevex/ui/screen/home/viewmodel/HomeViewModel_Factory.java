/*
 * Builds HomeViewModel objects from four dependencies: the servers, in-app push and review use
 * cases, plus the API service. Dagger passes in a provider for each one, and the factory keeps all
 * four. Each get call asks every provider for a value and passes the values to the constructor
 * through newInstance. The static create and newInstance methods let callers either wrap the
 * providers or build a view model directly from values they already hold.
 */
package com.tormevex.ui.screen.home.viewmodel;

import com.tormevex.domain.usecase.InAppPushUseCase;
import com.tormevex.domain.usecase.ReviewUseCase;
import com.tormevex.domain.usecase.ServersUseCase;
import com.tormevex.lib.retrofit.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<ServersUseCase> serversUseCaseProvider;

  private final Provider<InAppPushUseCase> inAppPushUseCaseProvider;

  private final Provider<ReviewUseCase> reviewUseCaseProvider;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * The four providers are stored as given and not read until get runs. A dependency is therefore
   * resolved only when a view model is actually requested.
   */
  public HomeViewModel_Factory(Provider<ServersUseCase> serversUseCaseProvider,
      Provider<InAppPushUseCase> inAppPushUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider, Provider<ApiService> apiServiceProvider) {
    this.serversUseCaseProvider = serversUseCaseProvider;
    this.inAppPushUseCaseProvider = inAppPushUseCaseProvider;
    this.reviewUseCaseProvider = reviewUseCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is read in the constructor's parameter order: servers, in-app push, review,
    // then API service. Every call builds a new HomeViewModel.
    return newInstance(serversUseCaseProvider.get(), inAppPushUseCaseProvider.get(), reviewUseCaseProvider.get(), apiServiceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<ServersUseCase> serversUseCaseProvider,
      Provider<InAppPushUseCase> inAppPushUseCaseProvider,
      Provider<ReviewUseCase> reviewUseCaseProvider, Provider<ApiService> apiServiceProvider) {
    return new HomeViewModel_Factory(serversUseCaseProvider, inAppPushUseCaseProvider, reviewUseCaseProvider, apiServiceProvider);
  }

  /**
   * This is the one place the constructor is called. If HomeViewModel's parameters change, this
   * method, get and the provider fields must change with them.
   */
  public static HomeViewModel newInstance(ServersUseCase serversUseCase,
      InAppPushUseCase inAppPushUseCase, ReviewUseCase reviewUseCase, ApiService apiService) {
    return new HomeViewModel(serversUseCase, inAppPushUseCase, reviewUseCase, apiService);
  }
}
