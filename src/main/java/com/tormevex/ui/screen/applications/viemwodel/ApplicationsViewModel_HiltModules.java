/*
 * Registers ApplicationsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule adds the instance to a map of ViewModel keyed by the class's full name. KeyModule
 * adds that same name to a set of known keys.
 */
package com.tormevex.ui.screen.applications.viemwodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplicationsViewModel_HiltModules {
  private ApplicationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel")
    public abstract ViewModel binds(ApplicationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string has to match the StringKey above character for character, or the key set names
      // an entry the map does not hold.
      return "com.tormevex.ui.screen.applications.viemwodel.ApplicationsViewModel";
    }
  }
}
