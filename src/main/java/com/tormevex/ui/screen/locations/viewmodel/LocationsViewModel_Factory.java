/*
 * Creates LocationsViewModel instances from one Provider of the servers use case. On each get() it
 * asks the provider for an instance and passes it to newInstance, which calls the constructor.
 */
package com.tormevex.ui.screen.locations.viewmodel;

import com.tormevex.domain.usecase.ServersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationsViewModel_Factory implements Factory<LocationsViewModel> {
  private final Provider<ServersUseCase> serversUseCaseProvider;

  public LocationsViewModel_Factory(Provider<ServersUseCase> serversUseCaseProvider) {
    this.serversUseCaseProvider = serversUseCaseProvider;
  }

  @Override
  public LocationsViewModel get() {
    // The provider is queried on every call, so each view model gets whatever instance the
    // provider returns at that moment.
    return newInstance(serversUseCaseProvider.get());
  }

  public static LocationsViewModel_Factory create(
      Provider<ServersUseCase> serversUseCaseProvider) {
    return new LocationsViewModel_Factory(serversUseCaseProvider);
  }

  public static LocationsViewModel newInstance(ServersUseCase serversUseCase) {
    return new LocationsViewModel(serversUseCase);
  }
}
