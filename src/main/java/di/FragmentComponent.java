package di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import homeinjection.WebViewFragmentInjector;

import logininjection.EnterMobileFragmentInjector;
import logininjection.LoginWithMobileFragmentInjector;
import logininjection.VerifyMobileFragmentInjector;

/**
 * Base of the per-fragment component: the view model factory (a()) and one injection method per
 * fragment (b() to f()). The fragments have no injected fields, so the injections do nothing.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint, EnterMobileFragmentInjector,
    LoginWithMobileFragmentInjector, VerifyMobileFragmentInjector, WebViewFragmentInjector {

  public abstract DefaultViewModelFactories.InternalFactoryFactory a();

  public abstract void b();

  public abstract void c();

  public abstract void d();

  public abstract void e();

  // The fifth injection method, which no fragment here needs.
  public abstract void f();

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return a();
  }

  @Override
  public final void injectEnterMobileFragment() {
    b();
  }

  @Override
  public final void injectLoginWithMobileFragment() {
    c();
  }

  @Override
  public final void injectVerifyMobileFragment() {
    d();
  }

  @Override
  public final void injectWebViewFragment() {
    e();
  }
}
