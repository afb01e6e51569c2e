/*
 * Gives App its application-wide Hilt component. The manager is given a recipe that builds
 * AppComponent from the application context, and onCreate injects the app before the platform's
 * own startup runs.
 */
package ir.elrotec.driver;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.ApplicationComponent;

/**
 * Base for App that builds AppComponent on first use and injects the application in onCreate.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
   /**
    * The builder lambda is handed to the manager and not run here, so no component exists until
    * the manager calls it.
    */
   public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> AppComponent.builder()
         .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
         .build());

   @Override
   public final ApplicationComponentManager componentManager() {
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   @CallSuper
   public void onCreate() {
      ((ApplicationComponent) this.generatedComponent()).injectApp();
      // Called after the injection, so the component is built and the app injected before the base
      // Application startup.
      super.onCreate();
   }
}
