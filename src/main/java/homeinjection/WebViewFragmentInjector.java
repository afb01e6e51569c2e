package homeinjection;

/**
 * Injects WebViewFragment; implemented by the fragment component.
 */
public interface WebViewFragmentInjector {
   void injectWebViewFragment();
}
