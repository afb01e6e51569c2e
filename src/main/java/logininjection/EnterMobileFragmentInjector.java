package logininjection;

/**
 * Injects EnterMobileFragment; implemented by the fragment component.
 */
public interface EnterMobileFragmentInjector {
   void injectEnterMobileFragment();
}
