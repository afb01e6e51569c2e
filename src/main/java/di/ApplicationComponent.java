package di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of AppComponent, the application-wide component. Hilt's managers reach it through their
 * entry points, which map onto a() and c().
 */
public abstract class ApplicationComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

  public abstract ActivityRetainedComponentBuilder a();

  // Injects the application, which has no injected fields.
  public abstract void b();

  public abstract ServiceComponentBuilder c();

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return a();
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return c();
  }
}
