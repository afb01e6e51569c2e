package logininjection;

/**
 * Injects LoginWithMobileFragment; implemented by the fragment component.
 */
public interface LoginWithMobileFragmentInjector {
   void injectLoginWithMobileFragment();
}
