/*
 * Routes a view click to one of three fragment actions, chosen by kind at construction, so one
 * listener class serves the web view, mobile entry and code verification screens.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import ir.elrotec.driver.presentation.home.WebViewFragment;
import ir.elrotec.driver.presentation.login.enterMobile.EnterMobileFragment;
import ir.elrotec.driver.presentation.login.verifyMobile.VerifyMobileFragment;

public final class FragmentClickListener implements View.OnClickListener {
    // Selects which fragment's click action is run
    public final int kind;
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onClick(View view) {
        // kind 0 needs a WebViewFragment, 1 an EnterMobileFragment, and any other value a
        // VerifyMobileFragment; a mismatched fragment fails with a ClassCastException.
        switch (this.kind) {
            case 0:
                ((WebViewFragment) this.fragment).onTryAgainClick();
                return;
            case 1:
                EnterMobileFragment.onSendCodeClick((EnterMobileFragment) this.fragment);
                return;
            default:
                VerifyMobileFragment.onConfirmClick((VerifyMobileFragment) this.fragment);
                return;
        }
    }
}
