package di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the per-activity component: the view model factory (a()), the activity's injection (b())
 * and the fragment component builder (c()).
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint {

  public abstract DefaultViewModelFactories.InternalFactoryFactory a();

  // Injects MainActivity, which has no injected fields.
  public abstract void b();

  public abstract FragmentComponentBuilder c();

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return a();
  }

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return c();
  }
}
