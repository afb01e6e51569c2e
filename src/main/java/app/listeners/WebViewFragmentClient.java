/*
 * Web view client for WebViewFragment that shows the progress bar while a page loads, hides it and
 * the no-internet layout when the page finishes, and intercepts link navigation. Each intercepted
 * URL is checked at once for offline and login-redirect cases, and is posted to the view for GPS
 * send and stop checks; GPS command URLs are then kept out of the web view.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.elrotec.driver.presentation.home.WebViewFragment;

import ir.elrotec.driver.R;

public final class WebViewFragmentClient extends WebViewClient {

    private final WebViewFragment fragment;

    public WebViewFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.progressBar);

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The no-internet layout stays visible if the page finished without a network.
        if (fragment.isNetworkAvailable()) {
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedView(R.id.layoutNoInternet);
            if (constraintLayout != null) {
                constraintLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        ProgressBar progressBar = (ProgressBar) fragment.findCachedView(R.id.progressBar);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // This overload acts only on API 21 and later and the string overload only below it, so a
        // URL is processed once even when one overload reaches the other through super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null) {
            Uri uri = request.getUrl();

            if (uri != null) {
                String url = uri.toString();

                if (url != null) {
                    if (view != null) {
                        // Posting queues the GPS checks to run after this method returns, while
                        // the offline and login checks below run straight away.
                        view.post(new WebViewUrlRunnable(fragment, url, 0));
                    }

                    WebViewFragment.checkOffline(fragment, url);
                    WebViewFragment.checkLoginRedirect(fragment, url);

                    // The GPS command URLs are handled here and never loaded by the WebView
                    if (url.contains("drivergps/send.json") || url.contains("drivergps/stop.json")) {
                        // A URL with a query after drivergps/send.json still matches, since
                        // contains looks at any position.
                        return true;
                    }
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && url != null) {
            if (view != null) {
                view.post(new WebViewUrlRunnable(fragment, url, 1));
            }

            WebViewFragment.checkOffline(fragment, url);
            WebViewFragment.checkLoginRedirect(fragment, url);

            if (url.contains("drivergps/send.json") || url.contains("drivergps/stop.json")) {
                return true;
            }
        }

        return super.shouldOverrideUrlLoading(view, url);
    }
}
