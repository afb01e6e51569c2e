package di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the component that lives as long as an activity's view models: hands out the activity
 * component builder (a()) and the retained lifecycle (b()).
 */
public abstract class RetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

  public abstract ActivityComponentBuilder a();

  public abstract ActivityRetainedLifecycle b();

  @Override
  public final ActivityComponentBuilder activityComponentBuilder() {
    return a();
  }

  @Override
  public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return b();
  }
}
