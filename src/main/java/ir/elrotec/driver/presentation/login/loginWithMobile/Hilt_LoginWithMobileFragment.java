/*
 * Injection and context setup both start at attachment. Whichever onAttach runs first wraps the
 * host context and asks the fragment component, built on first use, to inject this fragment; the
 * injected flag stops a second injection. getContext and onGetLayoutInflater return wrappers made
 * by FragmentComponentManager, and the default view model factory comes from
 * DefaultViewModelFactories, built on the superclass's factory.
 */
package ir.elrotec.driver.presentation.login.loginWithMobile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import logininjection.LoginWithMobileFragmentInjector;

import util.Checks;

/**
 * Base for LoginWithMobileFragment that runs Hilt injection once and hands out a context wrapper tied
 * to this fragment.
 */
public abstract class Hilt_LoginWithMobileFragment extends Fragment implements GeneratedComponentManager<Object> {
   /**
    * Made on first need from the host context and then kept, so every caller gets the same
    * wrapper; it stays null until the fragment has a host.
    */
   public ContextWrapper contextWrapper;
   /**
    * Set before injecting, so the other onAttach variant in the same attach sees it true; it is
    * never reset, so injection runs once for this instance.
    */
   public boolean injected = false;
   /**
    * Volatile, so a thread that sees a non-null manager outside the lock also sees it fully built.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();

   public Hilt_LoginWithMobileFragment() {
   }

   public Hilt_LoginWithMobileFragment(int contentLayoutId) {
      super(contentLayoutId);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked: the unlocked test skips the lock once the manager exists, and the second
      // test under the lock stops two racing threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final void initContextWrapper() {
      // Wraps the raw host context from super.getContext(), not this class's getContext, which
      // calls back into this method.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   @Override
   public final Context getContext() {
      // Before the first attach both are null, so callers get null as from a plain Fragment; once
      // a wrapper exists it is returned from then on.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   @CallSuper
   public final void onAttach(Context context) {
      // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host is an activity,
      // so the check and injection there may already have run; the injected flag keeps them from
      // repeating here.
      super.onAttach(context);
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         LoginWithMobileFragmentInjector injector = (LoginWithMobileFragmentInjector)this.generatedComponent();
         injector.injectLoginWithMobileFragment();
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated for this fragment get a context tied to the fragment instead of the bare
      // activity.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameContext;
      // An existing wrapper that resolves to a different activity means this instance outlived its
      // first host; on a first attach there is no wrapper yet, so the check passes.
      if (this.contextWrapper != null && FragmentComponentManager.findActivity(this.contextWrapper) != activity) {
         sameContext = false;
      } else {
         sameContext = true;
      }

      // Throws IllegalStateException through Checks when the activities differ.
      Checks.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      if (!this.injected) {
         this.injected = true;
         LoginWithMobileFragmentInjector injector = (LoginWithMobileFragmentInjector)this.generatedComponent();
         injector.injectLoginWithMobileFragment();
      }

   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The superclass factory is passed along as the fallback for DefaultViewModelFactories.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
