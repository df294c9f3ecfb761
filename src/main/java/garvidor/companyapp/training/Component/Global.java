/*
 * Application subclass that stores the application context in a static field at startup, so the
 * static helpers (network check, device id, MAC address, file-size text, the lazy
 * ProviderFindFile) work without a caller's context. onCreate must therefore run before any of
 * those helpers, and getApplicationComponent returns whatever the static field holds, which is
 * null until it is assigned. The dialog and intent helpers take the caller's context instead,
 * since they show windows or start activities.
 */
package garvidor.companyapp.training.Component;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.recyclerview.widget.GridLayoutManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.sdStorage.ProviderFindFile;
import garvidor.companyapp.training.Network.AppModule;
import garvidor.companyapp.training.Network.ApplicationComponent;
import garvidor.companyapp.training.R;

/**
 * The application: holds the Dagger pieces that Splash builds and static helpers that need the
 * application context.
 */
public class Global extends Application {
    public static AppModule appModule;
    /**
     * Built by Splash once the API url is known.
     */
    public static ApplicationComponent applicationComponent;

    /**
     * Holds the application context rather than an activity, so keeping it statically keeps no
     * screen alive; it is null until onCreate runs.
     */
    private static Context context;
    /**
     * Built on the first getProviderFindFile call and reused afterwards.
     */
    private static ProviderFindFile providerFindFile;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Application.onCreate runs before any activity starts, so appModule exists by the time
        // any screen runs.
        appModule = new AppModule(this);
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    /**
     * True when the active network is connected.
     */
    public static boolean NetworkConnection() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnected.
        return info != null && info.isConnected();
    }

    /**
     * Screen width in pixels.
     */
    public static int getSizeScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getDeviceId2() {
        // Uses the stored application context, so calling this before onCreate throws a
        // NullPointerException.
        return getDeviceId2(context);
    }

    public static String getDeviceId2(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Hardware address of wlan0 as "AA:BB:..", or "02:00:00:00:00:00" when there is none.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the wlan0 interface is considered; every other interface is skipped.
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] mac = nif.getHardwareAddress();
                // A missing or empty address stops the search and falls through to the fixed
                // default below.
                if (mac == null || mac.length == 0)
                    break;
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    if (text.length() > 0)
                        text.append(':');
                    // Each byte becomes two uppercase hex digits, even when it is negative: (byte)
                    // 0xAB gives "AB".
                    text.append(String.format("%02X", b));
                }
                return text.toString();
            }
        } catch (SocketException ignored) {
        }
        return "02:00:00:00:00:00";
    }

    public static ProviderFindFile getProviderFindFile() {
        if (providerFindFile == null)
            providerFindFile = new ProviderFindFile(context);
        return providerFindFile;
    }

    /**
     * Size as text in B, KB, MB or GB, e.g. 1536 gives "1.5 KB".
     */
    public static String getFileSize(long bytes) {
        // Values under 1024 stay in whole bytes, e.g. 512 gives "512 B".
        if (bytes < 1024)
            return bytes + " B";
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024.0;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or GB is reached, so 2^30 bytes gives "1.0
        // GB" and larger sizes stay in GB, e.g. 2^41 bytes gives "2048.0 GB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator as "." whatever the device locale.
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * Asks a guest to log in; ok opens Act_Login.
     */
    public static void showdialogin(final Context context) {
        // A one-element array lets both lambdas reach the dialog, which does not exist yet when
        // they are created; each click dismisses it first.
        final Dialog_Custom[] dialog = new Dialog_Custom[1];
        dialog[0] = new Dialog_Custom(context, v -> {
            dialog[0].dismiss();
            context.startActivity(new Intent(context, Act_Login.class));
        }, v -> dialog[0].dismiss());
        dialog[0].setTitle(context.getString(R.string.login_dialog_title));
        dialog[0].setMessag(context.getString(R.string.login_dialog_message));
        dialog[0].setOkText(context.getString(R.string.login_dialog_ok));
        dialog[0].show();
    }

    /**
     * Opens the link in the Instagram app, or in the browser when that app is missing.
     */
    public static void openInstagram(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // setPackage limits the intent to the Instagram app; when that app is missing,
        // startActivity throws ActivityNotFoundException, which is caught below.
        intent.setPackage("com.instagram.android");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openBrowser(context, link);
        }
    }

    public static void openBrowser(Context context, String link) {
        // There is no fallback here, so if no app can show the link, ActivityNotFoundException
        // reaches the caller.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    /**
     * Grid laid out right to left whatever the device direction.
     */
    public static class RtlGridLayoutManager extends GridLayoutManager {

        public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        @Override
        protected boolean isLayoutRTL() {
            // Returning true forces right-to-left placement, e.g. with three spans the first item
            // sits in the rightmost column.
            return true;
        }
    }
}
