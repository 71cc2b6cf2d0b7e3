/*
 * Supplies DnsViewModel's registry key to Dagger as a Factory. create always hands back a single
 * instance, built on first use through the nested holder. provide rejects a null return from the
 * module.
 */
package com.tormevex.ui.screen.dns.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DnsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DnsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws here instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(DnsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DnsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DnsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
