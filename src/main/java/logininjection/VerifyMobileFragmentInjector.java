package logininjection;

/**
 * Injects VerifyMobileFragment; implemented by the fragment component.
 */
public interface VerifyMobileFragmentInjector {
   void injectVerifyMobileFragment();
}
