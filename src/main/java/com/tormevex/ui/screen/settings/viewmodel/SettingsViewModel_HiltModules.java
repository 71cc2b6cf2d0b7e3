/*
 * Registers SettingsViewModel in two Dagger multibindings. One adds it to a ViewModel map keyed by
 * its fully qualified class name. The other adds that same name to a string set.
 */
package com.tormevex.ui.screen.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SettingsViewModel_HiltModules {
  private SettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tormevex.ui.screen.settings.viewmodel.SettingsViewModel")
    public abstract ViewModel binds(SettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule so both entries refer to the same class.
      return "com.tormevex.ui.screen.settings.viewmodel.SettingsViewModel";
    }
  }
}
