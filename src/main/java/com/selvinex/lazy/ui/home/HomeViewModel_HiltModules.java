package com.selvinex.lazy.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A utility class to help Dagger assemble the hilt module.
 */
public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule returns; both are this class's fully qualified name.
     */
    @Binds
    @IntoMap
    @StringKey("com.selvinex.lazy.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Keep this string in step with the map key when the class is renamed or moved.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.selvinex.lazy.ui.home.HomeViewModel";
    }
  }
}
