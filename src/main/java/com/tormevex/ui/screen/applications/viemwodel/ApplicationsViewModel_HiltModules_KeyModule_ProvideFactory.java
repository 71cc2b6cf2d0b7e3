/*
 * Hands KeyModule's key string to Dagger as a Factory. create returns one shared instance, held in
 * a nested holder class and built on first use. provide throws if the module method returns null.
 */
package com.tormevex.ui.screen.applications.viemwodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check turns a null from the module into an immediate error rather than a silent
    // null key.
    return Preconditions.checkNotNullFromProvides(ApplicationsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
