/*
 * Registers AdViewModel with Hilt in two halves keyed by the same class-name string. BindsModule,
 * in the view-model component, puts AdViewModel into the string-keyed ViewModel map. KeyModule, in
 * the activity-retained component, adds the same string to the key set. Because the two strings
 * are identical, the map entry and the key-set entry name the same view model.
 */
package com.selvinex.lazy.ui.ad;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AdViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules.
   */
  private AdViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvinex.lazy.ui.ad.AdViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AdViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.selvinex.lazy.ui.ad.AdViewModel";
    }
  }
}
