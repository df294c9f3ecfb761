/*
 * Wraps one SharedPreferences file with a typed getter or setter per key. Every write goes through
 * apply(), which returns before the write reaches disk, while later reads through the same
 * preferences already see the new value. Getters fall back to defaults when a key is absent: an
 * empty string for most strings, false for the booleans, and null only for the link name.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings and login data, kept in one private SharedPreferences file.
 */
public class ClsSharedPreference {
    /**
     * Renaming this file would open a new, empty store and lose every saved value, the login token
     * included.
     */
    private static final String PREF_NAME = "training_pref";

    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_WALLET = "wallet";
    private static final String KEY_FILE_URL = "file_url";
    private static final String KEY_PERCENT_ACTIVE = "percent_active";
    private static final String KEY_API_URL = "api_url";
    private static final String KEY_RULES_URL = "rules_url";
    private static final String KEY_COUNT_PAKET = "count_paket";
    private static final String KEY_ORDER_EXPIRE = "order_expire";
    private static final String KEY_LINK_NAME = "link_name";
    private static final String KEY_LINK_VOICE_COMMENT = "link_voice_comment";
    private static final String KEY_SD_ACCESS = "sd_access";
    private static final String KEY_FAV_TRAIN = "fav_train";

    private final SharedPreferences pref;

    public ClsSharedPreference(Context context) {
        // MODE_PRIVATE limits the file to this app; every instance opens the same name, so all of
        // them read and write the same values.
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String get_api_token() {
        return pref.getString(KEY_API_TOKEN, "");
    }

    public String get_uuid() {
        return pref.getString(KEY_UUID, "");
    }

    /**
     * Logged in means an api token is stored.
     */
    public boolean isLoggedIn() {
        // Rests on the empty-string default, so a token stored as an empty string also counts as
        // logged out.
        return !get_api_token().isEmpty();
    }

    /**
     * Removes the login data (token, user uuid, wallet); app settings stay.
     */
    public void logoutUser() {
        // The three removals share one editor and one apply(), so they land together.
        pref.edit()
                .remove(KEY_API_TOKEN)
                .remove(KEY_UUID)
                .remove(KEY_WALLET)
                .apply();
    }

    public void setWallet(String wallet) {
        pref.edit().putString(KEY_WALLET, wallet).apply();
    }

    public String get_file_url() {
        return pref.getString(KEY_FILE_URL, "");
    }

    /**
     * With the false default, percent mode stays off until set_Percent_Active(true) is called.
     */
    public boolean get_Percent_Active() {
        return pref.getBoolean(KEY_PERCENT_ACTIVE, false);
    }

    public void set_Percent_Active(boolean active) {
        pref.edit().putBoolean(KEY_PERCENT_ACTIVE, active).apply();
    }

    public String getApiUrl() {
        return pref.getString(KEY_API_URL, "");
    }

    public void setApiUrl(String apiUrl) {
        pref.edit().putString(KEY_API_URL, apiUrl).apply();
    }

    public void setRulesUrl(String rulesUrl) {
        pref.edit().putString(KEY_RULES_URL, rulesUrl).apply();
    }

    public void setcount_paket(int count) {
        pref.edit().putInt(KEY_COUNT_PAKET, count).apply();
    }

    public void set_order_expire(boolean expire) {
        pref.edit().putBoolean(KEY_ORDER_EXPIRE, expire).apply();
    }

    /**
     * File name of the voice to play from local storage; null when none is set.
     */
    public String getLinkName() {
        // Unlike the other string getters, this one defaults to null, so a caller must null-check
        // the result before building a file path from it.
        return pref.getString(KEY_LINK_NAME, null);
    }

    public String getLinkVoiceComment() {
        return pref.getString(KEY_LINK_VOICE_COMMENT, "");
    }

    public boolean isSdAccess() {
        return pref.getBoolean(KEY_SD_ACCESS, false);
    }

    public void setfav_train(boolean changed) {
        pref.edit().putBoolean(KEY_FAV_TRAIN, changed).apply();
    }
}
