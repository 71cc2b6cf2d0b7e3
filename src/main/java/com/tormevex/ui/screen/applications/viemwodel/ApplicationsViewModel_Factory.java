/*
 * Builds ApplicationsViewModel objects on request. The factory keeps a provider for the packages
 * use case, and each get asks that provider for a use case and hands it to the constructor through
 * newInstance.
 */
package com.tormevex.ui.screen.applications.viemwodel;

import com.tormevex.domain.usecase.AndroidPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationsViewModel_Factory implements Factory<ApplicationsViewModel> {
  private final Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider;

  public ApplicationsViewModel_Factory(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    this.androidPackagesUseCaseProvider = androidPackagesUseCaseProvider;
  }

  @Override
  public ApplicationsViewModel get() {
    // The provider is queried on every call, so whether two view models share one use case depends
    // on the provider's scope. Each call here constructs a new view model.
    return newInstance(androidPackagesUseCaseProvider.get());
  }

  public static ApplicationsViewModel_Factory create(
      Provider<AndroidPackagesUseCase> androidPackagesUseCaseProvider) {
    return new ApplicationsViewModel_Factory(androidPackagesUseCaseProvider);
  }

  public static ApplicationsViewModel newInstance(
      AndroidPackagesUseCase androidPackagesUseCase) {
    return new ApplicationsViewModel(androidPackagesUseCase);
  }
}
