package di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import ir.elrotec.driver.utils.services.LocationService;

/**
 * Base of the service component, which injects LocationService's fields.
 */
public abstract class LocationServiceComponent implements ServiceComponent, GeneratedComponent {

  public abstract void injectLocationService(LocationService service);
}
