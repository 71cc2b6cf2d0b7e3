/*
 * Builds IpViewModel objects for Dagger. The factory stores a provider of the IP addresses use
 * case. Each get pulls one value from that provider and passes it through newInstance to the
 * constructor.
 */
package com.tormevex.ui.screen.ip.viewmodel;

import com.tormevex.domain.usecase.IpAddressesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpViewModel_Factory implements Factory<IpViewModel> {
  private final Provider<IpAddressesUseCase> ipAddressesUseCaseProvider;

  public IpViewModel_Factory(Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    this.ipAddressesUseCaseProvider = ipAddressesUseCaseProvider;
  }

  @Override
  public IpViewModel get() {
    // Every call yields a new view model, and the provider decides whether the use case instance
    // is reused.
    return newInstance(ipAddressesUseCaseProvider.get());
  }

  public static IpViewModel_Factory create(Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    return new IpViewModel_Factory(ipAddressesUseCaseProvider);
  }

  public static IpViewModel newInstance(IpAddressesUseCase ipAddressesUseCase) {
    return new IpViewModel(ipAddressesUseCase);
  }
}
