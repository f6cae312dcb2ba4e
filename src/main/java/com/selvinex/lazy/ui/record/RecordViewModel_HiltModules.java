/*
 * Hooks RecordViewModel into Hilt. BindsModule maps its fully qualified class name to the instance
 * inside ViewModelComponent. KeyModule adds the same name to the key set in
 * ActivityRetainedComponent. Hilt uses that set to recognize the class before fetching it from the
 * map, so the two strings must stay identical.
 */
package com.selvinex.lazy.ui.record;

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

/**
 * A utility class to help Dagger assemble the hilt module.
 */
public final class RecordViewModel_HiltModules {
  private RecordViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selvinex.lazy.ui.record.RecordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(RecordViewModel vm);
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
      return "com.selvinex.lazy.ui.record.RecordViewModel";
    }
  }
}
