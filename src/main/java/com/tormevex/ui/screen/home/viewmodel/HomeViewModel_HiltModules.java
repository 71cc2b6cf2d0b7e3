/*
 * Registers HomeViewModel with Hilt's view-model lookup. BindsModule places the instance in a
 * ViewModel map under the class's full name. KeyModule adds that name to the set of registered
 * keys.
 */
package com.tormevex.ui.screen.home.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tormevex.ui.screen.home.viewmodel.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey above, since the map entry and the key set are
      // paired only by this text.
      return "com.tormevex.ui.screen.home.viewmodel.HomeViewModel";
    }
  }
}
