package com.soldanex.subtlelabs.doodhvale.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.soldanex.subtlelabs.doodhvale.model.PromoCode;
import com.soldanex.subtlelabs.doodhvale.model.get_product_list.GetProductListResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_coupon.VerifyCouponResponse;
import com.soldanex.subtlelabs.doodhvale.model.verify_wallet_coupon.VerifyWalletCouponResponse;

/**
 * Static helpers: the app's stored settings (one SharedPreferences file), objects kept there as
 * JSON, the network check, hiding the keyboard and a plain message alert.
 */
public class Util {

    private static final String PREFS_NAME = "doodhvale_prefs";

    /**
     * Each stored object kind gets its own suffix, so callers that all use the key "response"
     * do not overwrite one another.
     */
    private static final String VERIFY_COUPON_SUFFIX = "_verify_coupon";
    private static final String PROMO_CODE_SUFFIX = "_promo_code";
    private static final String PRODUCT_LIST_SUFFIX = "_product_list";
    private static final String WALLET_COUPON_SUFFIX = "_wallet_coupon";

    private static final Gson gson = new Gson();

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when nothing is stored under the key.
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns 0 when nothing is stored under the key.
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    /**
     * Reads a day's subscription quantity saved with putInt ("editTextMon" ... "editTextSun").
     * A day never saved counts as 1, the quantity every screen resets the days to.
     */
    public static int getDayInt(Context context, String key) {
        return getPreferences(context).getInt(key, 1);
    }

    /**
     * Returns false when nothing is stored under the key.
     */
    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static void putVerifyCoupon(Context context, String key, VerifyCouponResponse object) {
        putJson(context, key + VERIFY_COUPON_SUFFIX, object);
    }

    public static VerifyCouponResponse getVerifyCoupon(Context context, String key) {
        return getJson(context, key + VERIFY_COUPON_SUFFIX, VerifyCouponResponse.class);
    }

    public static void putPromoCode(Context context, String key, PromoCode object) {
        putJson(context, key + PROMO_CODE_SUFFIX, object);
    }

    public static PromoCode getPromoCode(Context context, String key) {
        return getJson(context, key + PROMO_CODE_SUFFIX, PromoCode.class);
    }

    public static void putSearchProducts(Context context, String key, GetProductListResponse object) {
        putJson(context, key + PRODUCT_LIST_SUFFIX, object);
    }

    public static GetProductListResponse getSearchProducts(Context context, String key) {
        return getJson(context, key + PRODUCT_LIST_SUFFIX, GetProductListResponse.class);
    }

    public static void putWalletObject(Context context, String key, VerifyWalletCouponResponse object) {
        putJson(context, key + WALLET_COUPON_SUFFIX, object);
    }

    public static VerifyWalletCouponResponse getWalletObject(Context context, String key) {
        return getJson(context, key + WALLET_COUPON_SUFFIX, VerifyWalletCouponResponse.class);
    }

    /**
     * A null object removes the stored one, so the matching get returns null again.
     */
    private static void putJson(Context context, String key, Object object) {
        if (object == null) {
            getPreferences(context).edit().remove(key).apply();
        } else {
            getPreferences(context).edit().putString(key, gson.toJson(object)).apply();
        }
    }

    private static <T> T getJson(Context context, String key, Class<T> type) {
        String json = getPreferences(context).getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Hides the keyboard of the view that has focus; does nothing when no view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard from the activity's window, falling back to the window's decor view
     * when no view has focus (for example after a list item was tapped).
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows the message in a dialog with one OK button. Skipped when the screen is already gone
     * (a late network reply after the fragment was detached passes a null context).
     */
    public static void showAlert(Context context, String message) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
}
