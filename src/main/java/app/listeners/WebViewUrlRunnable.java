/*
 * Deferred task that runs the fragment's GPS send check and then its GPS stop check for one URL,
 * queued by the web view client.
 */
package app.listeners;

import ir.elrotec.driver.presentation.home.WebViewFragment;

public final class WebViewUrlRunnable implements Runnable {
    public final WebViewFragment fragment;
    public final String url;

    public final int kind;

    public WebViewUrlRunnable(WebViewFragment fragment, String url, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        // Both kinds run the same two checks in the same order.
        switch (kind) {
            case 0 -> {
                WebViewFragment.checkGpsSend(fragment, url);
                WebViewFragment.checkGpsStop(fragment, url);
            }
            default -> {
                WebViewFragment.checkGpsSend(fragment, url);
                WebViewFragment.checkGpsStop(fragment, url);
            }
        }
    }
}
