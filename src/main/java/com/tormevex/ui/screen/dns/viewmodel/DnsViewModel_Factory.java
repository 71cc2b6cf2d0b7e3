/*
 * Builds DnsViewModel objects for Dagger. The factory holds a provider of the DNS servers use
 * case. get reads from it once per call and passes the value through newInstance to the
 * constructor.
 */
package com.tormevex.ui.screen.dns.viewmodel;

import com.tormevex.domain.usecase.DnsServersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DnsViewModel_Factory implements Factory<DnsViewModel> {
  private final Provider<DnsServersUseCase> dnsServersUseCaseProvider;

  public DnsViewModel_Factory(Provider<DnsServersUseCase> dnsServersUseCaseProvider) {
    this.dnsServersUseCaseProvider = dnsServersUseCaseProvider;
  }

  @Override
  public DnsViewModel get() {
    // This creates a fresh view model on every call, while the provider alone decides whether the
    // use case is shared.
    return newInstance(dnsServersUseCaseProvider.get());
  }

  public static DnsViewModel_Factory create(
      Provider<DnsServersUseCase> dnsServersUseCaseProvider) {
    return new DnsViewModel_Factory(dnsServersUseCaseProvider);
  }

  public static DnsViewModel newInstance(DnsServersUseCase dnsServersUseCase) {
    return new DnsViewModel(dnsServersUseCase);
  }
}
