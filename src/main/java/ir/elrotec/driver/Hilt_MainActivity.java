/*
 * Connects MainActivity to Hilt. The constructor registers a listener that injects once the
 * activity has a context. The component manager is created lazily under a lock, and view models
 * come from Hilt's factory, which is built around the default one.
 */
package ir.elrotec.driver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.ActivityComponent;

/**
 * Base for MainActivity that runs Hilt injection once, when a context is first available, and
 * serves the activity's view models through Hilt's factory.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the injection call, so any later inject call returns without injecting again.
    */
   public boolean injected = false;

   public Hilt_MainActivity() {
      // Registered in the constructor, so injection runs as soon as a context exists, before
      // onCreate.
      addOnContextAvailableListener(context -> inject());
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // The first check skips the lock once a manager exists. The volatile field makes a manager
      // built on one thread visible to the others.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under the lock, so two threads racing here cannot each build a
            // manager.
            if (this.componentManager == null) {
               this.componentManager = new ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ActivityComponent) this.generatedComponent()).injectMainActivity();
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The platform default factory is passed in for Hilt's factory to build on.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
