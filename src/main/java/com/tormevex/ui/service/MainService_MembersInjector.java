/*
 * Fills six fields of an already created MainService: the API service plus the poll, servers,
 * client, IP addresses and Android packages use cases. The injector holds one Provider per
 * dependency. injectMembers resolves each provider and writes the result through a static setter;
 * each setter can also be called on its own. The setters assign the fields directly, so those
 * fields must not be private in MainService.
 */
package com.tormevex.ui.service;

import com.tormevex.domain.usecase.AndroidPackagesUseCase;
import com.tormevex.domain.usecase.ClientUseCase;
import com.tormevex.domain.usecase.IpAddressesUseCase;
import com.tormevex.domain.usecase.PollUseCase;
import com.tormevex.domain.usecase.ServersUseCase;
import com.tormevex.lib.retrofit.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainService_MembersInjector implements MembersInjector<MainService> {
  private final Provider<ApiService> apiProvider;

  private final Provider<PollUseCase> pollUseCaseProvider;

  private final Provider<ServersUseCase> serversUseCaseProvider;

  private final Provider<ClientUseCase> clientUseCaseProvider;

  private final Provider<IpAddressesUseCase> ipAddressUseCaseProvider;

  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  public MainService_MembersInjector(Provider<ApiService> apiProvider,
      Provider<PollUseCase> pollUseCaseProvider,
      Provider<ServersUseCase> serversUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressUseCaseProvider,
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    this.apiProvider = apiProvider;
    this.pollUseCaseProvider = pollUseCaseProvider;
    this.serversUseCaseProvider = serversUseCaseProvider;
    this.clientUseCaseProvider = clientUseCaseProvider;
    this.ipAddressUseCaseProvider = ipAddressUseCaseProvider;
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
  }

  public static MembersInjector<MainService> create(Provider<ApiService> apiProvider,
      Provider<PollUseCase> pollUseCaseProvider, Provider<ServersUseCase> serversUseCaseProvider,
      Provider<ClientUseCase> clientUseCaseProvider,
      Provider<IpAddressesUseCase> ipAddressUseCaseProvider,
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    return new MainService_MembersInjector(apiProvider, pollUseCaseProvider, serversUseCaseProvider, clientUseCaseProvider, ipAddressUseCaseProvider, androidPackagesUseCaseProvider);
  }

  /**
   * Must run before MainService reads any of these fields, since nothing else in this injector
   * sets them.
   */
  @Override
  public void injectMembers(MainService instance) {
    // Each provider is resolved once per call, so injecting the same service twice can replace
    // every field with freshly supplied instances.
    injectApi(instance, apiProvider.get());
    injectPollUseCase(instance, pollUseCaseProvider.get());
    injectServersUseCase(instance, serversUseCaseProvider.get());
    injectClientUseCase(instance, clientUseCaseProvider.get());
    injectIpAddressUseCase(instance, ipAddressUseCaseProvider.get());
    injectAndroidPackagesUseCase(instance, androidPackagesUseCaseProvider.get());
  }

  /**
   * The static setters let other code assign a single field, for example a test passing its own
   * ApiService, without building the whole injector.
   */
  public static void injectApi(MainService instance, ApiService api) {
    instance.api = api;
  }

  public static void injectPollUseCase(MainService instance, PollUseCase pollUseCase) {
    instance.pollUseCase = pollUseCase;
  }

  public static void injectServersUseCase(MainService instance, ServersUseCase serversUseCase) {
    instance.serversUseCase = serversUseCase;
  }

  public static void injectClientUseCase(MainService instance, ClientUseCase clientUseCase) {
    instance.clientUseCase = clientUseCase;
  }

  public static void injectIpAddressUseCase(MainService instance,
      IpAddressesUseCase ipAddressUseCase) {
    // The field is named ipAddressUseCase although its type is IpAddressesUseCase; the setter and
    // provider names follow the field.
    instance.ipAddressUseCase = ipAddressUseCase;
  }

  public static void injectAndroidPackagesUseCase(MainService instance,
      AndroidPackagesUseCase androidPackagesUseCase) {
    instance.androidPackagesUseCase = androidPackagesUseCase;
  }
}
