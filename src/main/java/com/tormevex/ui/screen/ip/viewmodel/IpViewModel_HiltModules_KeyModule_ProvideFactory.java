/*
 * Exposes IpViewModel's registry key to Dagger as a Factory. create returns one shared instance,
 * made on first use by the holder class. provide throws if the module yields null.
 */
package com.tormevex.ui.screen.ip.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check makes a null key fail here, at the point where it is provided.
    return Preconditions.checkNotNullFromProvides(IpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
