package di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import homeinjection.WebViewFragmentInjector;

import logininjection.EnterMobileFragmentInjector;
import logininjection.LoginWithMobileFragmentInjector;
import logininjection.VerifyMobileFragmentInjector;

/**
 * Base of the per-fragment component: the view model factory and one injection method per
 * fragment. The fragments have no injected fields, so the injections do nothing.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, EnterMobileFragmentInjector,
    LoginWithMobileFragmentInjector, VerifyMobileFragmentInjector, WebViewFragmentInjector {

  // The fifth injection method, which no fragment here needs.
  public abstract void f();
}
