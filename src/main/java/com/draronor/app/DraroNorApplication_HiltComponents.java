/*
 * Declares the app's Dagger and Hilt component tree. SingletonC is the root. ServiceC and
 * ActivityRetainedC sit under it, ActivityC and ViewModelC under ActivityRetainedC, FragmentC and
 * ViewC under ActivityC, and ViewWithFragmentC under FragmentC. A parent gets each child through a
 * small builder module in its module list, whose @Binds maps the nested Builder to Hilt's generic
 * builder type. Bindings flow downward only, because a subcomponent sees its parent's bindings but
 * never its children's or siblings'.
 */
package com.draronor.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.draronor.app.di.AuthModule;
import com.draronor.app.ui.activity.AuthActivity_GeneratedInjector;
import com.draronor.app.ui.activity.MainActivity_GeneratedInjector;
import com.draronor.app.ui.activity.SetupProfileActivity_GeneratedInjector;
import com.draronor.app.ui.activity.SplashScreenActivity_GeneratedInjector;
import com.draronor.app.ui.fragment.HomepageFragment_GeneratedInjector;
import com.draronor.app.ui.fragment.SetupHydrationGoalFragment_GeneratedInjector;
import com.draronor.app.ui.fragment.SignInFragment_GeneratedInjector;
import com.draronor.app.ui.fragment.SignUpFragment_GeneratedInjector;
import com.draronor.app.ui.viewmodel.AuthViewModel_HiltModules;
import com.draronor.app.ui.viewmodel.HomepageViewModel_HiltModules;
import com.draronor.app.ui.viewmodel.HydrationViewModel_HiltModules;
import com.draronor.app.ui.viewmodel.SetupProfileViewModel_HiltModules;
import com.draronor.app.worker.DailyHydrationWorker_HiltModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class DraroNorApplication_HiltComponents {
  /**
   * Private constructor, so the class cannot be instantiated from outside and only groups the
   * nested types.
   */
  private DraroNorApplication_HiltComponents() {
  }

  /**
   * Whichever component installs this module becomes ServiceC's parent; SingletonC installs it.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Lets code that asks for Hilt's generic ServiceComponentBuilder receive ServiceC's own
     * builder.
     */
    @Binds
    ServiceComponentBuilder bind(DraroNorApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the application-wide
   * component.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        DraroNorApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than SingletonC, so each ActivityC is created under an
   * ActivityRetainedC and can use its bindings.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(DraroNorApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC and cannot see
   * activity-level bindings.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(DraroNorApplication_HiltComponents.ViewModelC.Builder builder
        );
  }

  /**
   * Installed in ActivityC, so ViewC inherits activity bindings but not fragment bindings.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(DraroNorApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so fragments are injected from a child of their host activity's
   * component.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(DraroNorApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * FragmentC is the only component that lists this module, so ViewWithFragmentC always sits
   * beneath a fragment.
   */
  @Module(subcomponents = DraroNorApplication_HiltComponents.ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        DraroNorApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AuthModule.class,
          DailyHydrationWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          DraroNorApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          DraroNorApplication_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements DraroNorApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity-level component. Its four activity injector interfaces make it the object that fills
   * those activities' fields. Its entry-point interfaces let Hilt's managers pull the default view
   * model factories and the fragment and view builders from it. A newly injected activity needs
   * its injector interface added here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          DraroNorApplication_HiltComponents.FragmentCBuilderModule.class,
          DraroNorApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AuthActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SetupProfileActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's activity manager uses to create an ActivityC; ActivityCBuilderModule
    // binds it to ActivityComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Lists no modules, so apart from what its builder supplies, anything a service injects must be
   * bound in SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomepageViewModel_HiltModules.KeyModule.class,
          DraroNorApplication_HiltComponents.ActivityCBuilderModule.class,
          DraroNorApplication_HiltComponents.ViewModelCBuilderModule.class,
          HydrationViewModel_HiltModules.KeyModule.class,
          SetupProfileViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One instance is built per view model, and the BindsModule entries register the four view
   * models with HiltViewModelFactory. Adding a view model means listing its BindsModule here and
   * its KeyModule in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomepageViewModel_HiltModules.BindsModule.class,
          HydrationViewModel_HiltModules.BindsModule.class,
          SetupProfileViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Lists no modules, and no injector interfaces are declared on it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Fragment-level component whose four fragment injector interfaces make it the object that fills
   * those fragments' fields. Its parent is ActivityC, so fragments can inject activity, retained
   * and singleton bindings.
   */
  @Subcomponent(modules = {
      DraroNorApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
  })
  public abstract static class FragmentC implements HomepageFragment_GeneratedInjector,
      SetupHydrationGoalFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder that Hilt's fragment manager uses to create a FragmentC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Last level of the tree, with no modules or children, so its bindings all come from FragmentC
   * and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
