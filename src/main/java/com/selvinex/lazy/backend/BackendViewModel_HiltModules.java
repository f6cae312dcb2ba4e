/*
 * Registers BackendViewModel with Hilt's view-model lookup in two halves. KeyModule adds the class
 * name to a string key set in the activity-retained component. BindsModule binds the view model
 * into a string-keyed map in the view-model component under the same name.
 */
package com.selvinex.lazy.backend;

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

public final class BackendViewModel_HiltModules {
  private BackendViewModel_HiltModules() {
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
      // This string must match the StringKey in BindsModule exactly, or the key set and the map no
      // longer pair up.
      return "com.selvinex.lazy.backend.BackendViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvinex.lazy.backend.BackendViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BackendViewModel vm);
  }
}
