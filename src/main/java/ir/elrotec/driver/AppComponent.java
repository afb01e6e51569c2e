package ir.elrotec.driver;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import api.HomeApi;
import api.LoginApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.ActivityComponent;
import di.ApplicationComponent;
import di.FragmentComponent;
import di.LocationServiceComponent;
import di.RetainedComponent;
import di.ViewModelMapComponent;

import ir.elrotec.driver.data.local.PrefsStore;
import ir.elrotec.driver.presentation.home.WebViewViewModel;
import ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel;
import ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel;
import ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel;
import ir.elrotec.driver.presentation.splash.SplashViewModel;
import ir.elrotec.driver.utils.services.LocationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import network.NetworkHandler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.LocationRemoteDataSource;
import repository.LoginRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import util.Checks;

/**
 * Application-wide component. It holds one provider per shared binding and hands out the retained
 * and service builders through a() and c().
 */
public final class AppComponent extends ApplicationComponent {
  public final AppComponent self = this;

  public final ApplicationContextModule applicationContextModule;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<Gson> gsonProvider;

  public Provider<LoginApi> loginApiProvider;

  public Provider<HomeApi> homeApiProvider;

  public Provider<NetworkHandler> networkMonitorProvider;

  public AppComponent(ApplicationContextModule applicationContextModuleParam) {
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
      this.loggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(self, 3));
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(self, 2));
      this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(self, 1));
      this.loginApiProvider = DoubleCheck.provider(new SwitchingProvider<LoginApi>(self, 0));
      this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(self, 5));
      this.prefsStoreProvider = DoubleCheck.provider(new SwitchingProvider<PrefsStore>(self, 4));
      this.homeApiProvider = DoubleCheck.provider(new SwitchingProvider<HomeApi>(self, 6));
      this.networkMonitorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(self, 7));
  }

  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder a() {
    return new ActivityRetainedCBuilder(self);
  }

  @Override
  public final void b() {
  }

  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder c() {
    return new ServiceComponentBuilder(self);
  }

  public static final class Builder {
    public ApplicationContextModule applicationContextModule;

    public Builder() {
    }

    public final Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      return this;
    }

    public final ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new AppComponent(applicationContextModule);
    }
  }

  public static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponent;

    public ViewModelCBuilder(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelComponent(component, retainedComponent);
    }
  }

  public static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public Service service;

    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LocationServiceInjector build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new LocationServiceInjector(component);
    }
  }

  public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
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

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ViewModelLifecycle build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new ViewModelLifecycle(activityComponent);
    }
  }

  public static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ActivityRetainedCBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedComponentBuilder build() {
      return new ActivityRetainedComponentBuilder(component);
    }
  }

  public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent component;

    public final ActivityRetainedComponentBuilder retainedComponent;

    public ActivityComponentBuilder(AppComponent component,
        ActivityRetainedComponentBuilder retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityRetainedComponent(component, retainedComponent);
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
            Retrofit retrofit = component.retrofitProvider.get();
            Checks.checkNotNullParameter(retrofit, "retrofit");
            Object api = retrofit.create(LoginApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(LoginApi::class.java)");
            return (T) api;
        }

        case 1: // retrofit2.Retrofit
        {
            OkHttpClient okHttpClient = component.okHttpClientProvider.get();
            Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
            // The driver.api.url system property, when set, points the app at another driver API,
            // such as the stand-in in stubs/.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("driver.api.url", "https://driver-api.example/"));
            List<String> pathSegments = baseUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
              throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            // This Gson is separate from the gsonProvider instance. Settings on the shared Gson
            // reach PrefsStore but not response parsing.
            Gson gson = new Gson();
            // Call adapters keep this order: the coroutine adapter first, then Retrofit's own
            // defaults.
            return (T) new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build();
        }

        case 2: // okhttp3.OkHttpClient
        {
            Checks.checkNotNullParameter(component.loggingInterceptorProvider.get(), "httpLoggingInterceptor");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            Checks.checkNotNullParameter(TimeUnit.SECONDS, "unit");
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            return (T) builder.build();
        }

        case 3: // okhttp3.logging.HttpLoggingInterceptor
        {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            return (T) interceptor;
        }

        case 4: // ir.elrotec.driver.data.local.PrefsStore
        {
            // PrefsStore takes the context from applicationContextModule and its Gson from
            // gsonProvider, so it depends on case 5.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            Gson gson = component.gsonProvider.get();
            Checks.checkNotNullParameter(gson, "gson");
            return (T) new PrefsStore(context, gson);
        }

        case 5: // com.google.gson.Gson
        {
            Gson gson = (new GsonBuilder()).create();
            Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
            return (T) gson;
        }

        case 6: // HomeApi
        {
            Retrofit retrofit = component.retrofitProvider.get();
            Checks.checkNotNullParameter(retrofit, "retrofit");
            Object api = retrofit.create(HomeApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(HomeApi::class.java)");
            return (T) api;
        }

        case 7: // NetworkHandler
        {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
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
      this.retainedComponentProvider = DoubleCheck.provider(new RetainedComponentProvider<Object>());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder a() {
      return new ActivityComponentBuilder(component, self);
    }

    @Override
    public final ActivityRetainedLifecycle b() {
      return ((ActivityRetainedLifecycle) retainedComponentProvider.get());
    }

    public static final class RetainedComponentProvider<T> implements Provider<T> {

      public RetainedComponentProvider() {
      }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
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
      Map<String, Provider<ViewModel>> mapBuilder = new LinkedHashMap<>(5);
      // Keys are fully qualified class names and must match the five strings in
      // ActivityRetainedComponent.a(). Renaming or moving a ViewModel means updating both lists.
      mapBuilder.put("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel", enterMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel", loginWithMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.splash.SplashViewModel", splashViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel", verifyMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.home.WebViewViewModel", webViewViewModelProvider);
      // An empty builder yields the shared empty map; otherwise callers get a read-only view of
      // the builder's map.
      return mapBuilder.isEmpty() ? Collections.emptyMap()
          : Collections.unmodifiableMap(mapBuilder);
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
    public final DefaultViewModelFactories.InternalFactoryFactory a() {
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
      Preconditions.checkNotNullFromProvides(application);
      // Class names of the ViewModels this component can create
      List<String> setBuilder = new ArrayList<>(5);
      setBuilder.add("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.splash.SplashViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.home.WebViewViewModel");
      // Duplicate names collapse in the HashSet. Zero and one entries get the fixed empty and
      // singleton sets, and in every case the result can't be modified.
      Set set = setBuilder.isEmpty() ? Collections.emptySet()
          : setBuilder.size() == 1 ? Collections.singleton(setBuilder.get(0))
          : Collections.unmodifiableSet(new HashSet<>(setBuilder));
      ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(component, retainedComponentBuilder);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelBuilder);
    }

    @Override
    public final void b() {
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder c() {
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
    public final DefaultViewModelFactories.InternalFactoryFactory a() {
      // Delegates to ActivityRetainedComponent.a(), which builds a new name set and
      // ViewModelCBuilder on every call.
      return retainedComponent.a();
    }
  }
}
