/*
 * Connects LocationService to Hilt. The component manager is created lazily under a lock, and
 * onCreate injects the service's repositories and network handler once, before the Service base
 * runs its own onCreate.
 */
package ir.elrotec.driver.utils.services;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.LocationServiceComponent;

/**
 * Base for LocationService that injects its fields once, in onCreate.
 */
public abstract class Hilt_LocationService extends Service implements GeneratedComponentManagerHolder {
   public volatile ServiceComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before the injection call, so repeated inject calls do nothing.
    */
   public boolean injected = false;

   @Override
   @CallSuper
   public void onCreate() {
      // Runs before super.onCreate, so the lateinit fields are set before any later callback reads
      // them. Reading one unset would throw.
      this.inject();
      super.onCreate();
   }

   @Override
   public final ServiceComponentManager componentManager() {
      // The first check avoids the lock once a manager exists. The volatile field makes the new
      // manager visible to other threads.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            // Checked again under the lock, so two threads cannot each build a manager.
            if (this.componentManager == null) {
               this.componentManager = new ServiceComponentManager(this);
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
         ((LocationServiceComponent) this.generatedComponent()).injectLocationService((LocationService) this);
      }
   }
}
