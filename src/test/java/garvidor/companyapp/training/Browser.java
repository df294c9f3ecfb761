/*
 * Registers, with Robolectric's shadow package manager, one activity of package com.browser that
 * answers an ACTION_VIEW intent for a given web address.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

/** Installs a browser, and no other app, that answers a web address. */
public final class Browser {

    private Browser() {
    }

    public static void answers(String url) {
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.browser";
        browser.activityInfo.name = "Browser";
        // Only an intent with this exact action and address is registered, so other addresses
        // still resolve to nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }
}
