package ir.elrotec.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.HomeApi;
import api.LoginApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import di.ActivityComponent;
import di.ApplicationComponent;
import di.FragmentComponent;
import di.LocationServiceComponent;
import di.RetainedComponent;
import di.ViewModelMapComponent;

import h1.m_2;
import h1.q_2;
import h1.u_2;

import ir.elrotec.driver.data.local.PrefsStore;
import ir.elrotec.driver.presentation.home.WebViewViewModel;
import ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel;
import ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel;
import ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel;
import ir.elrotec.driver.presentation.splash.SplashViewModel;
import ir.elrotec.driver.utils.services.LocationService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import network.NetworkHandler;

import okhttp3.logging.HttpLoggingInterceptor;

import repository.LocationRemoteDataSource;
import repository.LoginRepository;

import app.body.p_2;
import app.body.t_2;

/**
 * Application-wide component. It holds one provider per shared binding and hands out the retained
 * and service builders through a() and c().
 */
public final class AppComponent extends ApplicationComponent {
  public final AppComponent self = this;

  public final l.a_2 applicationContextModule;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<t_2> okHttpClientProvider;

  public Provider<u_2> retrofitProvider;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<Gson> gsonProvider;

  public Provider<LoginApi> loginApiProvider;

  public Provider<HomeApi> homeApiProvider;

  public Provider<NetworkHandler> networkMonitorProvider;

  public AppComponent(l.a_2 applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

    initialize();

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each SwitchingProvider only stores its id and reads the sibling provider fields when get()
   * runs. So the order of these assignments is free, but no get() may run before all eight fields
   * are set, or it reads a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize() {
      this.loggingInterceptorProvider = n.a_2.a(new SwitchingProvider<HttpLoggingInterceptor>(self, 3));
      this.okHttpClientProvider = n.a_2.a(new SwitchingProvider<t_2>(self, 2));
      this.retrofitProvider = n.a_2.a(new SwitchingProvider<u_2>(self, 1));
      this.loginApiProvider = n.a_2.a(new SwitchingProvider<LoginApi>(self, 0));
      this.gsonProvider = n.a_2.a(new SwitchingProvider<Gson>(self, 5));
      this.prefsStoreProvider = n.a_2.a(new SwitchingProvider<PrefsStore>(self, 4));
      this.homeApiProvider = n.a_2.a(new SwitchingProvider<HomeApi>(self, 6));
      this.networkMonitorProvider = n.a_2.a(new SwitchingProvider<NetworkHandler>(self, 7));
  }

  @Override
  public final j.d_2 a() {
    return new ActivityRetainedCBuilder(self);
  }

  @Override
  public final void b() {
  }

  @Override
  public final j.b_2 c() {
    return new ServiceComponentBuilder(self);
  }

  public static final class Builder {
    public l.a_2 applicationContextModule;

    public Builder() {
    }

    public final Builder applicationContextModule(l.a_2 applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public final ApplicationComponent build() {
      l0.f_2.m(applicationContextModule, l.a_2.class);
      return new AppComponent(applicationContextModule);
    }
  }

  public static final class ViewModelCBuilder implements j.e_2 {
    public SavedStateHandle savedStateHandle;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponent;

    public ViewModelCBuilder(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

  }

  public static final class ServiceComponentBuilder implements j.b_2 {
    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
      this.component = component;
    }

  }

  public static final class FragmentComponentBuilder implements j.c_2 {
    public Fragment fragment;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponent;

    public final ActivityRetainedComponent activityComponent;

    public FragmentComponentBuilder(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent,
        ActivityRetainedComponent activityComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

  }

  public static final class ActivityRetainedCBuilder implements j.d_2 {
    public final AppComponent component;

    public ActivityRetainedCBuilder(AppComponent component) {
      this.component = component;
    }

  }

  public static final class ActivityComponentBuilder implements j.a_2 {
    public Activity activity;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponent;

    public ActivityComponentBuilder(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

  }

  // Creates each application-wide binding by its index
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    public final int id;

    public SwitchingProvider(AppComponent component, int id) {
      this.component = component;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // LoginApi
        {
            // LoginApi here and HomeApi in case 6 both come from retrofitProvider, so changes to
            // the base URL or factories in case 1 affect both.
            u_2 retrofit = component.retrofitProvider.get();
            l0.f_2.s(retrofit, "retrofit");
            Object api = retrofit.b(LoginApi.class);
            l0.f_2.q(api, "retrofit.create(LoginApi::class.java)");
            return (T) api;
        }

        case 1: // h1.u_2
        {
            t_2 okHttpClient = component.okHttpClientProvider.get();
            l0.f_2.s(okHttpClient, "okHttpClient");
            q_2 platform = q_2.c;
            ArrayList converterFactories = new ArrayList();
            ArrayList defaultCallAdapterFactories = new ArrayList();
            p_2.a_2 httpUrlBuilder = new p_2.a_2();
            httpUrlBuilder.d(null, "https://driver-api.example/");
            p_2 baseUrl = httpUrlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
              throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            // This Gson is separate from the gsonProvider instance. Settings on the shared Gson
            // reach PrefsStore but not response parsing.
            Gson gson = new Gson();
            converterFactories.add(new i1.a_2(gson));
            defaultCallAdapterFactories.add(new com.jakewharton.retrofit2.adapter.kotlin.coroutines.b_2());
            Executor callbackExecutor = platform.a();
            ArrayList callAdapterFactories = new ArrayList(defaultCallAdapterFactories);
            h1.g executorFactory = new h1.g(callbackExecutor);
            // Call adapters keep this order: the coroutine adapter first, then h1.e_2.a when
            // platform.a is set, then the executorFactory built on the platform's callback
            // executor.
            callAdapterFactories.addAll(platform.a ? Arrays.asList(new h1.c_2.a_2[]{h1.e_2.a, executorFactory})
                : Collections.singletonList(executorFactory));
            // The capacity matches what is added below: one leading h1.a_2, the converterFactories
            // (one Gson entry here), and m_2.a only when platform.a is set. With platform.a true
            // that is 1 + 1 + 1 = 3.
            ArrayList allConverterFactories = new ArrayList(1 + converterFactories.size() + (platform.a ? 1 : 0));
            allConverterFactories.add(new h1.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(m_2.a)
                : Collections.emptyList());
            return (T) new u_2(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(callAdapterFactories));
        }

        case 2: // t0.t_2
        {
            l0.f_2.s(component.loggingInterceptorProvider.get(), "httpLoggingInterceptor");
            t_2.a_2 builder = new t_2.a_2();
            l0.f_2.s(TimeUnit.SECONDS, "unit");
            builder.s = u0.c_2.b();
            builder.r = u0.c_2.b();
            builder.t = u0.c_2.b();
            return (T) new t_2(builder);
        }

        case 3: // okhttp3.logging.HttpLoggingInterceptor
        {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(null, 1, null);
            interceptor.b = HttpLoggingInterceptor.Level.BODY;
            return (T) interceptor;
        }

        case 4: // ir.elrotec.driver.data.local.PrefsStore
        {
            // PrefsStore takes the context from applicationContextModule and its Gson from
            // gsonProvider, so it depends on case 5.
            Context context = component.applicationContextModule.a;
            l0.f_2.r(context);
            Gson gson = component.gsonProvider.get();
            l0.f_2.s(gson, "gson");
            return (T) new PrefsStore(context, gson);
        }

        case 5: // com.google.gson.Gson
        {
            Gson gson = (new GsonBuilder()).create();
            l0.f_2.q(gson, "GsonBuilder().create()");
            return (T) gson;
        }

        case 6: // HomeApi
        {
            u_2 retrofit = component.retrofitProvider.get();
            l0.f_2.s(retrofit, "retrofit");
            Object api = retrofit.b(HomeApi.class);
            l0.f_2.q(api, "retrofit.create(HomeApi::class.java)");
            return (T) api;
        }

        case 7: // NetworkHandler
        {
            Context context = component.applicationContextModule.a;
            l0.f_2.r(context);
            return (T) new NetworkHandler(context);
        }

        default: {
          // Only ids 0 to 7 are assigned in initialize(); any other id throws an AssertionError
          // carrying that id.
          throw new AssertionError(id);
        }
      }
    }
  }

  public static final class LocationServiceInjector extends LocationServiceComponent {
    public final AppComponent component;

    public LocationServiceInjector(AppComponent component) {
      this.component = component;
    }

    @Override
    public final void a(LocationService service) {
      // Injection writes the service fields directly and builds a new LoginRepository and
      // LocationRemoteDataSource on each call. The NetworkHandler comes from the same provider
      // that WebViewViewModel uses.
      service.loginRepository = new LoginRepository(component.loginApiProvider.get(), component.prefsStoreProvider.get());
      service.homeRepository = new LocationRemoteDataSource(component.homeApiProvider.get());
      service.networkHandler = component.networkMonitorProvider.get();
    }
  }

  public static final class ActivityRetainedComponentBuilder extends RetainedComponent {
    public final ActivityRetainedComponentBuilder self = this;

    public final AppComponent component;

    public Provider retainedComponentProvider;

    public ActivityRetainedComponentBuilder(AppComponent component) {
      this.component = component;
      this.retainedComponentProvider = n.a_2.a(new RetainedComponentProvider<Object>());
    }

    @Override
    public final j.a_2 a() {
      return new ActivityComponentBuilder(component, self);
    }

    @Override
    public final h.a_2 b() {
      return ((h.a_2) retainedComponentProvider.get());
    }

    public static final class RetainedComponentProvider<T> implements Provider<T> {

      public RetainedComponentProvider() {
      }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
      }
    }
  }

  /**
   * Supplies ViewModels by class name. Each get() on a ViewModelProvider2 constructs a new
   * ViewModel.
   */
  public static final class ViewModelComponent extends ViewModelMapComponent {
    public final AppComponent component;

    public ViewModelProvider2 enterMobileViewModelProvider;

    public ViewModelProvider2 loginWithMobileViewModelProvider;

    public ViewModelProvider2 splashViewModelProvider;

    public ViewModelProvider2 verifyMobileViewModelProvider;

    public ViewModelProvider2 webViewViewModelProvider;

    public ViewModelComponent(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent) {
      this.component = component;
      // Each index selects a case in ViewModelProvider2.get(), so the index and the type argument
      // must stay paired.
      this.enterMobileViewModelProvider = new ViewModelProvider2<EnterMobileViewModel>(this, 0);
      this.loginWithMobileViewModelProvider = new ViewModelProvider2<LoginWithMobileViewModel>(this, 1);
      this.splashViewModelProvider = new ViewModelProvider2<SplashViewModel>(this, 2);
      this.verifyMobileViewModelProvider = new ViewModelProvider2<VerifyMobileViewModel>(this, 3);
      this.webViewViewModelProvider = new ViewModelProvider2<WebViewViewModel>(this, 4);
    }

    @Override
    public final Map<String, Provider<ViewModel>> a() {
      n.b_2 mapBuilder = new n.b_2(5, 0);
      // Keys are fully qualified class names and must match the five strings in
      // ActivityRetainedComponent.a(). Renaming or moving a ViewModel means updating both lists.
      mapBuilder.a("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel", enterMobileViewModelProvider);
      mapBuilder.a("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel", loginWithMobileViewModelProvider);
      mapBuilder.a("ir.elrotec.driver.presentation.splash.SplashViewModel", splashViewModelProvider);
      mapBuilder.a("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel", verifyMobileViewModelProvider);
      mapBuilder.a("ir.elrotec.driver.presentation.home.WebViewViewModel", webViewViewModelProvider);
      // An empty builder yields the shared empty map; otherwise callers get a read-only view of
      // the builder's map.
      return ((Map) mapBuilder.a).isEmpty() ? Collections.emptyMap()
          : Collections.unmodifiableMap((Map) mapBuilder.a);
    }

    /**
     * Returns a new LoginRepository on every call, so each ViewModel holds its own repository. The
     * LoginApi and PrefsStore come from the app-wide providers.
     */
    public final LoginRepository networkRepository() {
      return new LoginRepository(component.loginApiProvider.get(), component.prefsStoreProvider.get());
    }

    public static final class ViewModelProvider2<T> implements Provider<T> {
      public final ViewModelComponent component;

      public final int id;

      public ViewModelProvider2(ViewModelComponent component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        switch (id) {
          case 0: // ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel
          return (T) new EnterMobileViewModel(component.networkRepository());

          case 1: // ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel
          return (T) new LoginWithMobileViewModel(component.networkRepository());

          case 2: // ir.elrotec.driver.presentation.splash.SplashViewModel
          return (T) new SplashViewModel(component.networkRepository());

          case 3: // ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel
          return (T) new VerifyMobileViewModel(component.networkRepository());

          case 4: // ir.elrotec.driver.presentation.home.WebViewViewModel
          // WebViewViewModel also gets a new LocationRemoteDataSource each time, plus the
          // NetworkHandler from the app-wide networkMonitorProvider. component.component reaches
          // the enclosing AppComponent.
          return (T) new WebViewViewModel(component.networkRepository(), new LocationRemoteDataSource(component.component.homeApiProvider.get()), component.component.networkMonitorProvider.get());

          // Only indexes 0 to 4 are assigned in the constructor; any other index throws an
          // AssertionError carrying it.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  public static final class ActivityRetainedComponent extends ActivityComponent {
    public final ActivityRetainedComponent self = this;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponentBuilder;

    public ActivityRetainedComponent(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponentBuilder) {
      this.component = component;
      this.retainedComponentBuilder = retainedComponentBuilder;
    }

    @Override
    public final k.a_2.c_2 a() {
      Application application = l0.f_2.H(component.applicationContextModule.a);
      l0.f_2.r(application);
      // Class names of the ViewModels this component can create
      n.b_2 setBuilder = new n.b_2(5, 1);
      ((List) setBuilder.a).add("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel");
      ((List) setBuilder.a).add("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel");
      ((List) setBuilder.a).add("ir.elrotec.driver.presentation.splash.SplashViewModel");
      ((List) setBuilder.a).add("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel");
      ((List) setBuilder.a).add("ir.elrotec.driver.presentation.home.WebViewViewModel");
      // Duplicate names collapse in the HashSet. Zero and one entries get the fixed empty and
      // singleton sets, and in every case the result can't be modified.
      Set set = ((List) setBuilder.a).isEmpty() ? Collections.emptySet()
          : ((List) setBuilder.a).size() == 1 ? Collections.singleton(((List) setBuilder.a).get(0))
          : Collections.unmodifiableSet(new HashSet<>((List) setBuilder.a));
      ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(component, retainedComponentBuilder);
      return new k.a_2.c_2(application, set, viewModelBuilder);
    }

    @Override
    public final void b() {
    }

    @Override
    public final j.c_2 c() {
      return new FragmentComponentBuilder(component, retainedComponentBuilder, self);
    }
  }

  public static final class ViewModelLifecycle extends FragmentComponent {
    public final ActivityRetainedComponent retainedComponent;

    public ViewModelLifecycle(ActivityRetainedComponent retainedComponent) {
      this.retainedComponent = retainedComponent;
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final k.a_2.c_2 a() {
      // Delegates to ActivityRetainedComponent.a(), which builds a new name set and
      // ViewModelCBuilder on every call.
      return retainedComponent.a();
    }
  }
}
