package di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

/**
 * Base of the view model component, whose a() maps each view model's class name to its provider.
 */
public abstract class ViewModelMapComponent implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  public abstract Map<String, Provider<ViewModel>> a();

  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    return a();
  }
}
