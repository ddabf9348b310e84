package com.qualelor.shop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.flydeliveries.shop.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers used across screens: a two-pane flag for the whole process, keyboard hiding,
 * applying the stored UI language, debug logging, date and time string conversions, US-locale
 * currency formatting, styled alert dialogs, and screen and navigation-bar measurement. getLocale
 * and setUpLanguageConfiguring work together. The language code comes from AppSharePreference,
 * with "en" saved as the default on first use, and is then written into the context's Resources
 * configuration. The date helpers parse the yyyy-MM-dd HH:mm:ss pattern in the default time zone
 * and return null when parsing fails.
 */
public class AppUtil {

    /**
     * Static, so it lasts for the life of the process and is shared by every caller; false until
     * setTwoPane is called.
     */
    private static boolean isTwoPane;

    public static boolean isTwoPane() {
        return isTwoPane;
    }

    public static void setTwoPane(boolean twoPane) {
        isTwoPane = twoPane;
    }

    /**
     * To hide soft keyboard
     * <p>
     * param Activity (Reference of the activity currently running)
     */
    public static void hideSoftKeyboard(Activity activity) {

        // The decor view's token identifies the activity's whole window, so no particular focused
        // view is needed.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Below KitKat this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void setUpLanguageConfiguring(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Going through getLocale also saves the "en" default on the first run.
        String languageToLoad = getLocale();
        // setLocale exists from API 17 (JELLY_BEAN_MR1); older versions assign the public locale
        // field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(new Locale(languageToLoad));
        } else
            configuration.locale = new Locale(languageToLoad);
        // Strings looked up through these Resources afterwards use the new language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static String getLocale() {
        String language = AppSharePreference.Companion.getString("locale_key", "");
        // An empty string means no language has been saved yet. That case writes "en" back, so
        // later reads find a stored value.
        if (language.equals("")) {
            AppSharePreference.Companion.putString("locale_key", "en");
            language = "en";
        }
        Log.d("Locale", language);
        return language;
    }

    /**
     * Method for use at showing log message
     *
     * @param tag of the log
     * @param msg for next line of the log tag
     */
    public static void showLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Format Time from string to time
     *
     * @param time time in yyyy-MM-dd HH:mm:ss format
     * @return time as hh:mm a, or null if it cannot be parsed
     */
    public static String timeFormat(final String time) {
        try {
            // Both formats use the default locale, and a new SimpleDateFormat is made on each
            // call. Example: a time of 14:05:00 comes out as 02:05 PM, where hh is 12-hour with a
            // leading zero.
            Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(time);
            return (new SimpleDateFormat("hh:mm a")).format(date);
        } catch (ParseException ex) {
            // Only ParseException is caught; it is printed, and the method falls through to return
            // null.
            System.out.println("Exception :" + ex);
        }
        return null;
    }

    /**
     * format date and time from yyyy-MM-dd HH:mm:ss to EEEE, hh:mm a
     *
     * @param time datatime in string format
     * @return formatted date and time, or null if it cannot be parsed
     */
    public static String datetimeFormat(final String time) {
        try {
            Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(time);
            // EEEE is the full weekday name in the default locale, so a Monday at 14:05:00 becomes
            // "Monday, 02:05 PM".
            return (new SimpleDateFormat("EEEE, hh:mm a")).format(date);
        } catch (ParseException ex) {
            System.out.println("Exception :" + ex);
        }
        return null;
    }

    /**
     * add minutes to a yyyy-MM-dd HH:mm:ss date and time
     *
     * @param time   datatime in string format
     * @param minute minute in string format
     * @return resulting time in milliseconds, or null if it cannot be parsed
     */
    public static String getDatetimeMinuteInMillis(final String time, String minute) {
        try {
            Date date = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // Calendar carries the overflow into hours and days, and a negative value goes back in
            // time. Example: 14:05:00 with "90" gives 15:35:00 the same day. A non-numeric minute
            // throws NumberFormatException, which is not caught here.
            calendar.add(Calendar.MINUTE, Integer.parseInt(minute));
            // The result is epoch milliseconds as a decimal string, the same form that
            // getCurrentDateTimeInMillis returns.
            return String.valueOf(calendar.getTimeInMillis());
        } catch (ParseException ex) {
            System.out.println("Exception :" + ex);
        }
        return null;
    }

    /**
     * return current time in milliseconds
     *
     * @return
     */
    public static String getCurrentDateTimeInMillis() {
        // Calendar.getInstance starts at the current moment, so this is the present time in epoch
        // milliseconds, as a string.
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.getTimeInMillis());
    }

    public static String formatCurrency(String price) {
        // Always formatted as US currency, whatever the app language: "12.5" becomes "$12.50". A
        // non-numeric string throws NumberFormatException and null throws NullPointerException,
        // both from Double.parseDouble.
        return NumberFormat.getCurrencyInstance(Locale.US).format(Double.parseDouble(price));
    }

    /**
     * OK-only alert that just dismisses itself; builder.show creates and shows the dialog in one
     * step.
     */
    public static void showAlert(Activity context, String alert) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setMessage(alert);
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, id) -> dialog.dismiss());
        builder.show();
    }

    public static void showAlert(Activity context, String alert, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setMessage(alert);
        // The listener is called after dismissal with a null View, because no view is involved, so
        // listeners must not use the argument.
        builder.setPositiveButton(context.getString(R.string.ok), (dialog, id) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(null);
            }

        });
        builder.show();
    }

    /**
     * Empty or null button labels fall back to the standard Cancel and OK strings. Each button
     * dismisses the dialog first, then runs its optional listener with a null View.
     */
    public static void showAlert(Activity context, String alert, String cancelBtn,
                                 View.OnClickListener cancelListener, String okBtn, View.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setMessage(alert);
        builder.setNegativeButton(TextUtils.isEmpty(cancelBtn) ? context.getString(R.string.cancel) : cancelBtn, (dialog, id) -> {
            dialog.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(null);
            }
        });

        builder.setPositiveButton(TextUtils.isEmpty(okBtn) ? context.getString(R.string.ok) : okBtn, (dialog, id) -> {
            dialog.dismiss();
            if (okListener != null) {
                okListener.onClick(null);
            }
        });
        builder.show();
    }

    /**
     * Takes the navigation bar size from the gap between the real display size and the size the
     * app can use. The side check comes first, so a side bar gives (width, 0). Example: real
     * 1080x1920 and usable 1080x1794 give (0, 126). No gap gives (0, 0).
     */
    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the side
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, 0);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(0, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    public static Point getAppUsableScreenSize(Context context) {
        // Display.getSize leaves out system decoration areas such as the navigation bar, so this
        // can be smaller than the physical screen.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Point getRealScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        // getRealSize exists from API 17; older versions read the raw size through reflection
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(size);
        } else {
            try {
                // These methods are looked up by name at run time. If the lookup or the call
                // fails, the exception is swallowed and the size stays (0, 0), which
                // getNavigationBarSize then reads as no bar.
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                size.x = (Integer) mGetRawW.invoke(display);
                size.y = (Integer) mGetRawH.invoke(display);
            } catch (IllegalAccessException
                    | InvocationTargetException
                    | NoSuchMethodException ignored) {
            }
        }
        return size;
    }

}
