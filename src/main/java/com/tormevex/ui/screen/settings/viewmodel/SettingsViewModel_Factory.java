/*
 * Creates SettingsViewModel instances from three Providers: Android packages, DNS servers and IP
 * addresses use cases. create() and the constructor only store the providers. get() resolves each
 * provider and hands the three results to newInstance, which calls the view model constructor in
 * that same order.
 */
package com.tormevex.ui.screen.settings.viewmodel;

import com.tormevex.domain.usecase.AndroidPackagesUseCase;
import com.tormevex.domain.usecase.DnsServersUseCase;
import com.tormevex.domain.usecase.IpAddressesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  private final Provider<DnsServersUseCase> dnsServersUseCaseProvider;

  private final Provider<IpAddressesUseCase> ipAddressesUseCaseProvider;

  public SettingsViewModel_Factory(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider,
      Provider<DnsServersUseCase> dnsServersUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
    this.dnsServersUseCaseProvider = dnsServersUseCaseProvider;
    this.ipAddressesUseCaseProvider = ipAddressesUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are resolved left to right on every call, so each new view model receives
    // dependencies looked up at that moment; nothing is cached in this factory.
    return newInstance(androidPackagesUseCaseProvider.get(), dnsServersUseCaseProvider.get(), ipAddressesUseCaseProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider,
      Provider<DnsServersUseCase> dnsServersUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressesUseCaseProvider) {
    return new SettingsViewModel_Factory(androidPackagesUseCaseProvider, dnsServersUseCaseProvider, ipAddressesUseCaseProvider);
  }

  /**
   * Argument order must match SettingsViewModel's constructor. The three types differ, so a
   * swapped order fails to compile rather than miswiring.
   */
  public static SettingsViewModel newInstance(AndroidPackagesUseCase androidPackagesUseCase,
      DnsServersUseCase dnsServersUseCase, IpAddressesUseCase ipAddressesUseCase) {
    return new SettingsViewModel(androidPackagesUseCase, dnsServersUseCase, ipAddressesUseCase);
  }
}
