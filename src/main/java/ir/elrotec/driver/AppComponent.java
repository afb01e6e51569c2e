/*
 * Builds and wires the app's object graph. The application-level component lazily creates shared
 * network, storage and API objects and hands out builders for the retained, activity, fragment,
 * service and ViewModel components. Each child component keeps a reference back to the
 * AppComponent and reads its providers, so a cached object such as the Retrofit instance or
 * PrefsStore is the same in every scope. The context from ApplicationContextModule and the base
 * URL flow through OkHttpClient and Retrofit into LoginApi and HomeApi, which feed repositories
 * built fresh for LocationService and for each ViewModel. ViewModels are found by fully qualified
 * class name: ActivityCImpl gives a name set to the Hilt factory, and ViewModelCImpl maps the same
 * names to providers.
 */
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
 * and service builders.
 */
public final class AppComponent extends ApplicationComponent {
  /**
   * Holds this component so the builders and providers created below can be handed the same
   * instance.
   */
  public final AppComponent self = this;

  /**
   * Source of the application Context read by the PrefsStore and NetworkHandler cases and by
   * ActivityCImpl.getHiltInternalFactoryFactory().
   */
  public final ApplicationContextModule applicationContextModule;

  public Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  public Provider<OkHttpClient> okHttpClientProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<PrefsStore> prefsStoreProvider;

  public Provider<Gson> gsonProvider;

  public Provider<LoginApi> loginApiProvider;

  public Provider<HomeApi> homeApiProvider;

  public Provider<NetworkHandler> networkHandlerProvider;

  /**
   * The module must be stored before initialize() runs. The provider fields stay null until
   * initialize() assigns them, so no provider may be read from inside the constructor before that
   * call.
   */
  public AppComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;

    initialize();

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each SwitchingProvider in DoubleCheck, so the first get() runs the matching case and
   * every later get() returns the cached object. Nothing is built here, so the assignment order
   * does not matter. All fields must still be set before any get(), because the cases read sibling
   * providers. For example, loginApiProvider.get() calls retrofitProvider.get(), which calls
   * okHttpClientProvider.get(), which calls loggingInterceptorProvider.get().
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
      this.networkHandlerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkHandler>(self, 7));
  }

  /**
   * Returns a new builder on each call. Each build() then gives a separate ActivityRetainedCImpl
   * with its own cached lifecycle, while sharing this component's providers.
   */
  @Override
  public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(self);
  }

  /**
   * The application class has no injected fields here, so nothing is assigned.
   */
  @Override
  public final void injectApp() {
  }

  /**
   * Each call gives a new builder. A service must be set on it before build().
   */
  @Override
  public final dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(self);
  }

  /**
   * build() fails through checkBuilderRequirement when applicationContextModule was never set or
   * was set to null.
   */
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

  /**
   * build() requires savedStateHandle to have been set. The returned ViewModelCImpl is built from
   * the app and retained components only.
   */
  public static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public SavedStateHandle savedStateHandle;

    public final AppComponent component;

    public final ActivityRetainedCImpl retainedComponent;

    public ViewModelCBuilder(AppComponent component,
        ActivityRetainedCImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at the moment it is set, not later in build().
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCImpl build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(component, retainedComponent);
    }
  }

  /**
   * build() fails unless a non-null Service was passed to service() first.
   */
  public static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public Service service;

    public final AppComponent component;

    public ServiceCBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceCImpl build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(component);
    }
  }

  /**
   * Needs a fragment before build(). The FragmentCImpl it returns keeps only the activity
   * component, and reaches app bindings through that component.
   */
  public static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public Fragment fragment;

    public final AppComponent component;

    public final ActivityRetainedCImpl retainedComponent;

    public final ActivityCImpl activityComponent;

    public FragmentCBuilder(AppComponent component,
        ActivityRetainedCImpl retainedComponent,
        ActivityCImpl activityComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentCImpl build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(activityComponent);
    }
  }

  /**
   * Takes no inputs, so build() always succeeds and gives a new retained component on each call.
   */
  public static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final AppComponent component;

    public ActivityRetainedCBuilder(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityRetainedCImpl build() {
      return new ActivityRetainedCImpl(component);
    }
  }

  /**
   * build() requires activity() to have been called with a non-null Activity. The new
   * ActivityCImpl shares the retained component passed in here.
   */
  public static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;

    public final AppComponent component;

    public final ActivityRetainedCImpl retainedComponent;

    public ActivityCBuilder(AppComponent component,
        ActivityRetainedCImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityCImpl build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(component, retainedComponent);
    }
  }

  // Creates each application-wide binding by its index
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;
    /**
     * Case index into get(). The values 0 to 7 are used by initialize(), and any other value makes
     * get() throw.
     */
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
            // Reads the shared Retrofit, so both API interfaces are backed by one cached Retrofit
            // and one OkHttpClient.
            Retrofit retrofit = component.retrofitProvider.get();
            Checks.checkNotNullParameter(retrofit, "retrofit");
            // retrofit.create builds a proxy that turns LoginApi method calls into HTTP requests
            // against the base URL.
            Object api = retrofit.create(LoginApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(LoginApi::class.java)");
            return (T) api;
        }

        case 1: // retrofit2.Retrofit
        {
            // Asking for the client here also creates the logging interceptor first, through case
            // 2.
            OkHttpClient okHttpClient = component.okHttpClientProvider.get();
            Checks.checkNotNullParameter(okHttpClient, "okHttpClient");
            // The driver.api.url system property, when set, points the app at another driver API,
            // such as the stand-in in stubs/.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("driver.api.url", "https://driver-api.example/"));
            // HttpUrl.get throws IllegalArgumentException for a malformed property value. A
            // trailing slash leaves an empty last path segment: the path "/api/" gives ["api", ""]
            // and passes, while "/api" gives ["api"] and throws below. A bare host with "/" gives
            // [""] and passes.
            List<String> pathSegments = baseUrl.pathSegments();
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
              throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            // This converter Gson is a new instance made here, separate from the one cached in
            // gsonProvider.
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

        // Connect, read and write each allow up to 60 seconds before the call fails with a
        // timeout.
        case 2: // okhttp3.OkHttpClient
        {
            Checks.checkNotNullParameter(component.loggingInterceptorProvider.get(), "httpLoggingInterceptor");
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(60, TimeUnit.SECONDS);
            builder.readTimeout(60, TimeUnit.SECONDS);
            builder.writeTimeout(60, TimeUnit.SECONDS);
            return (T) builder.build();
        }

        case 3: // okhttp3.logging.HttpLoggingInterceptor
        {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level records request and response lines, headers and bodies for each call that
            // passes through this interceptor.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            return (T) interceptor;
        }

        case 4: // ir.elrotec.driver.data.local.PrefsStore
        {
            // Both PrefsStore and NetworkHandler get this same application Context.
            // checkNotNullFromProvides throws if the module returns null.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // Shares the cached Gson from case 5, so PrefsStore and any other user of gsonProvider
            // hold one instance.
            Gson gson = component.gsonProvider.get();
            Checks.checkNotNullParameter(gson, "gson");
            return (T) new PrefsStore(context, gson);
        }

        case 5: // com.google.gson.Gson
        {
            // A default GsonBuilder gives Gson's standard settings. The null check guards the
            // non-null type the rest of the graph expects.
            Gson gson = (new GsonBuilder()).create();
            Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().create()");
            return (T) gson;
        }

        case 6: // HomeApi
        {
            // Uses the same cached Retrofit as case 0, so HomeApi calls go through the same base
            // URL, timeouts and converter.
            Retrofit retrofit = component.retrofitProvider.get();
            Checks.checkNotNullParameter(retrofit, "retrofit");
            Object api = retrofit.create(HomeApi.class);
            Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(HomeApi::class.java)");
            return (T) api;
        }

        case 7: // NetworkHandler
        {
            // NetworkHandler is built once with the application Context and then reused by the
            // service and by every WebViewViewModel.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return (T) new NetworkHandler(context);
        }

        // An index outside 0 to 7 means an index no case handles, so it fails at once with
        // AssertionError carrying the id.
        default: {
          throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fills LocationService's fields on each injection. The two repositories are new objects each
   * time, while the APIs, PrefsStore and NetworkHandler come from the app-wide cached providers.
   */
  public static final class ServiceCImpl extends LocationServiceComponent {
    public final AppComponent component;

    public ServiceCImpl(AppComponent component) {
      this.component = component;
    }

    @Override
    public final void injectLocationService(LocationService service) {
      service.loginRepository = new LoginRepository(component.loginApiProvider.get(), component.prefsStoreProvider.get());
      service.homeRepository = new LocationRemoteDataSource(component.homeApiProvider.get());
      service.networkHandler = component.networkHandlerProvider.get();
    }
  }

  /**
   * Lives across configuration changes of an activity. Its lifecycle object is created on first
   * request and then reused for the life of this component.
   */
  public static final class ActivityRetainedCImpl extends RetainedComponent {
    public final ActivityRetainedCImpl self = this;

    public final AppComponent component;

    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public ActivityRetainedCImpl(AppComponent component) {
      this.component = component;
      // DoubleCheck makes getActivityRetainedLifecycle() return one instance per retained
      // component, however many times it is asked.
      this.lifecycleProvider = DoubleCheck.provider(new LifecycleProvider());
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      // Passing self means every activity component built from here shares this retained component
      // and its lifecycle.
      return new ActivityCBuilder(component, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    public static final class LifecycleProvider implements Provider<ActivityRetainedLifecycle> {

      public LifecycleProvider() {
      }

      @Override
      public final ActivityRetainedLifecycle get() {
        // Creates a new lifecycle each time it runs. Only the DoubleCheck wrapper above limits it
        // to one per component.
        return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
      }
    }
  }

  /**
   * Supplies ViewModels by class name. Each get() on a SwitchingProvider constructs a new
   * ViewModel.
   */
  public static final class ViewModelCImpl extends ViewModelMapComponent {
    public final AppComponent component;

    public SwitchingProvider enterMobileViewModelProvider;

    public SwitchingProvider loginWithMobileViewModelProvider;

    public SwitchingProvider splashViewModelProvider;

    public SwitchingProvider verifyMobileViewModelProvider;

    public SwitchingProvider webViewViewModelProvider;

    public ViewModelCImpl(AppComponent component,
        ActivityRetainedCImpl retainedComponent) {
      this.component = component;
      // Each index selects a case in SwitchingProvider.get(), so the index and the type argument
      // must stay paired.
      this.enterMobileViewModelProvider = new SwitchingProvider<EnterMobileViewModel>(this, 0);
      this.loginWithMobileViewModelProvider = new SwitchingProvider<LoginWithMobileViewModel>(this, 1);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(this, 2);
      this.verifyMobileViewModelProvider = new SwitchingProvider<VerifyMobileViewModel>(this, 3);
      this.webViewViewModelProvider = new SwitchingProvider<WebViewViewModel>(this, 4);
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Sized for the five entries below. LinkedHashMap keeps insertion order while the map is
      // built.
      Map<String, Provider<ViewModel>> mapBuilder = new LinkedHashMap<>(5);
      // Keys are fully qualified class names and must match the five strings in
      // ActivityCImpl.getHiltInternalFactoryFactory(). Renaming or moving a ViewModel means updating both lists.
      mapBuilder.put("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel", enterMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel", loginWithMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.splash.SplashViewModel", splashViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel", verifyMobileViewModelProvider);
      mapBuilder.put("ir.elrotec.driver.presentation.home.WebViewViewModel", webViewViewModelProvider);
      // With five entries the unmodifiable branch is always the one taken, so callers get a
      // read-only view and cannot add or remove ViewModel mappings.
      return mapBuilder.isEmpty() ? Collections.emptyMap()
          : Collections.unmodifiableMap(mapBuilder);
    }

    /**
     * Builds a new LoginRepository on each call over the shared LoginApi and PrefsStore, so two
     * ViewModels never hold the same repository object.
     */
    public final LoginRepository loginRepository() {
      return new LoginRepository(component.loginApiProvider.get(), component.prefsStoreProvider.get());
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      public final ViewModelCImpl component;

      public final int id;

      public SwitchingProvider(ViewModelCImpl component, int id) {
        this.component = component;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public final T get() {
        // Cases 0 to 3 differ only in the ViewModel class, and each receives its own repository
        // from loginRepository().
        switch (id) {
          case 0: // ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel
          return (T) new EnterMobileViewModel(component.loginRepository());

          case 1: // ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel
          return (T) new LoginWithMobileViewModel(component.loginRepository());

          case 2: // ir.elrotec.driver.presentation.splash.SplashViewModel
          return (T) new SplashViewModel(component.loginRepository());

          case 3: // ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel
          return (T) new VerifyMobileViewModel(component.loginRepository());

          case 4: // ir.elrotec.driver.presentation.home.WebViewViewModel
          // WebViewViewModel also gets a new LocationRemoteDataSource each time, plus the
          // NetworkHandler from the app-wide networkHandlerProvider. component.component reaches
          // the enclosing AppComponent.
          return (T) new WebViewViewModel(component.loginRepository(), new LocationRemoteDataSource(component.component.homeApiProvider.get()), component.component.networkHandlerProvider.get());

          // Only indices 0 to 4 are assigned in the constructor. Any other index throws
          // AssertionError with the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It gives the Hilt ViewModel factory the allowed class names and a
   * builder that creates ViewModelCImpl instances.
   */
  public static final class ActivityCImpl extends ActivityComponent {
    public final ActivityCImpl self = this;

    public final AppComponent component;

    public final ActivityRetainedCImpl retainedComponent;

    public ActivityCImpl(AppComponent component,
        ActivityRetainedCImpl retainedComponent) {
      this.component = component;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Contexts.getApplication turns the module's Context into the Application that the default
      // ViewModel factory needs. checkNotNullFromProvides throws if none is found.
      Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule));
      Preconditions.checkNotNullFromProvides(application);
      // Class names of the ViewModels this component can create
      List<String> setBuilder = new ArrayList<>(5);
      setBuilder.add("ir.elrotec.driver.presentation.login.enterMobile.EnterMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.login.loginWithMobile.LoginWithMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.splash.SplashViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileViewModel");
      setBuilder.add("ir.elrotec.driver.presentation.home.WebViewViewModel");
      // The list has five entries, so the last branch runs. The HashSet drops any duplicate name
      // and the list order, which is fine here because only membership is checked.
      Set set = setBuilder.isEmpty() ? Collections.emptySet()
          : setBuilder.size() == 1 ? Collections.singleton(setBuilder.get(0))
          : Collections.unmodifiableSet(new HashSet<>(setBuilder));
      // A new builder is made on each call. The factory uses it, with a SavedStateHandle, to build
      // one ViewModelCImpl per ViewModel request.
      ViewModelCBuilder viewModelBuilder = new ViewModelCBuilder(component, retainedComponent);
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, set, viewModelBuilder);
    }

    /**
     * MainActivity has no injected fields, so this does nothing.
     */
    @Override
    public final void injectMainActivity() {
    }

    @Override
    public final dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      // Hands the fragment builder this activity component, so fragments resolve ViewModels
      // through the same name set and app providers.
      return new FragmentCBuilder(component, retainedComponent, self);
    }
  }

  /**
   * Fragments in this graph have no injected fields, and ViewModel lookup is delegated to the
   * activity component.
   */
  public static final class FragmentCImpl extends FragmentComponent {
    public final ActivityCImpl activityComponent;

    public FragmentCImpl(ActivityCImpl activityComponent) {
      this.activityComponent = activityComponent;
    }

    /**
     * Each of the fragment inject methods is empty because those fragments declare no injected
     * fields.
     */
    @Override
    public final void injectLoginWithMobileFragment() {
    }

    @Override
    public final void injectWebViewFragment() {
    }

    @Override
    public final void injectEnterMobileFragment() {
    }

    @Override
    public final void injectVerifyMobileFragment() {
    }

    @Override
    public final void f() {
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to ActivityCImpl.getHiltInternalFactoryFactory(), which builds a new name set and
      // ViewModelCBuilder on every call.
      return activityComponent.getHiltInternalFactoryFactory();
    }
  }
}
