/*
 * Static helpers for an Android app that cover connectivity checks, time conversions between Unix
 * seconds and local date strings, custom toasts and full-screen dialogs, Glide image loading, ID
 * generation, numeric string checks, bitmap orientation and saving, age computation,
 * notifications, store links and version-upgrade rules. Timestamps exchanged with the rest of the
 * app are in seconds, so the methods multiply or divide by 1000 at the boundary with Java dates.
 * The only state is two static UI handles, the current toast and the current sticker dialog, which
 * let each new one close the previous one. getNewId builds on getUUID, getUserId and getFullTime,
 * and the upgrade checks compare against getAppVersion, which is parsed as a double.
 */
package com.fendalor.testahel.child.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.databinding.LayoutAlertDialogBinding;
import com.fendalor.testahel.child.databinding.LayoutStickerDialogBinding;
import com.fendalor.testahel.child.ui.fragment.StatisticsFragment;
import com.fendalor.testahel.child.ui.widget.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Shared by both toast methods and cancelAllToasts so that showing a new toast first cancels
     * the one before it, and at most one of these custom toasts is on screen.
     */
    public static Toast toast;
    /**
     * Holds the last sticker dialog so a new call can dismiss a still-visible one, and so the
     * close button dismisses whichever dialog this field holds when it is tapped.
     */
    private static AlertDialog stickerAlertDialog;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports any active network, without checking whether
        // that network is actually connected or can reach the internet.
        return cm.getActiveNetworkInfo() != null;
    }


    /**
     * Computes local midnight of the current day by zeroing the time fields of a default-zone
     * calendar, then returns it in whole seconds.
     */
    public static long getStartTimeOfDay() {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Date todayStart = calendar.getTime();
        long startTimeOfDay = todayStart.getTime();

        // Milliseconds to seconds, matching the unit the date-formatting methods expect as input.
        return startTimeOfDay / 1000;
    }

    /**
     * Input is Unix seconds; the formatter's zone is set to the device default, so the string
     * shows local wall-clock time in the pattern BaseActivity.DATE_FORMAT, with English month and
     * day names.
     */
    public static String getLocalDate3(long dateInGmt) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendar.setTimeInMillis(dateInGmt * 1000);
        Date currentTimeZone = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(BaseActivity.DATE_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(currentTimeZone);
    }


    public static void showSuccessToast(Context mCtx, String message) {
        LayoutInflater inflater = (LayoutInflater) mCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast_success_layout, null);

        //Getting the view
        TextView textView = layout.findViewById(R.id.tv_msg);
        textView.setText(message);

        // Cancelling first keeps rapid calls from queuing several long toasts one after another.
        if (toast != null) {
            toast.cancel();
        }
        //Creating the Toast object
        toast = Toast.makeText(mCtx, message, Toast.LENGTH_LONG);
        // Places the toast at the top of the screen, and setView replaces the default text view
        // with the inflated success layout that already holds the message.
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(layout);
        //Displaying the custom toast
        toast.show();

    }

    public static void cancelAllToasts() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Same flow as showSuccessToast, differing only in the inflated layout, and it shares the same
     * static toast so a failure toast replaces a pending success toast.
     */
    public static void showFailedToast(Context mCtx, String message) {
        LayoutInflater inflater = (LayoutInflater) mCtx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_toast_failed_layout, null);

        //Getting the view
        TextView textView = layout.findViewById(R.id.tv_msg);
        textView.setText(message);

        if (toast != null) {
            toast.cancel();
        }
        //Creating the Toast object
        toast = Toast.makeText(mCtx, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.setView(layout);
        //Displaying the custom toast
        toast.show();

    }

    /**
     * Uses the platform's email regular expression on the whole string; the argument must be
     * non-null because the matcher cannot take null.
     */
    public static boolean isEmailValid(String email) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(email).matches();
    }

    /**
     * Returns a persisted device identifier, creating it on first use from the app_type string, a
     * dot and the secure Android ID. Once stored it is read back unchanged, so later calls return
     * the same value.
     */
    public static String getUUID(Context context) {
        String id = SharedPrefHelper.getSharedPersistString(context, SharedPrefHelper.DEVICE_ID_KEY);
        // A new id is built only when the stored value is empty; any non-empty stored value is
        // returned as-is.
        if (id.isEmpty()) {
            id = context.getString(R.string.app_type) + "." + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPrefHelper.setSharedPersistString(context, SharedPrefHelper.DEVICE_ID_KEY, id);
        }

        return id;
    }

    public static String getUserId(Context context) {
        return SharedPrefHelper.getSharedString(context, SharedPrefHelper.ID_KEY);
    }


    public static void openKeyboard(Context context, final EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a soft request, so the system may decline to show the keyboard, for
        // example when the view does not have focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View currentFocusedView = activity.getCurrentFocus();

        // When nothing has focus, a new throwaway View stands in so the call still gets a View
        // whose window token can be passed to hideSoftInputFromWindow.
        if (currentFocusedView == null) {
            currentFocusedView = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Shows a cancelable, full-screen sticker dialog with the image at imageUrl, falling back to
     * the about_logo_icon drawable if loading fails. The returned dialog is the one now held in
     * the static field.
     */
    public static AlertDialog showStickerAlertDialog(Context context, String imageUrl) {
        LayoutStickerDialogBinding binding = LayoutStickerDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setCancelable(true);
        loadImage(context, binding.stickerImage, imageUrl, R.drawable.about_logo_icon);


        // Dismisses a sticker dialog that is still on screen before the field is overwritten, so
        // two sticker dialogs are never stacked through this method.
        if (stickerAlertDialog != null && stickerAlertDialog.isShowing())
            stickerAlertDialog.dismiss();

        // The dialog must be shown before its window is changed below; the content view, size and
        // background are set on the live window after show().
        stickerAlertDialog = dialogBuilder.show();


        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerAlertDialog.dismiss();
            }
        });

        stickerAlertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#DE6559AC")));

        // Replaces the builder's default content with the inflated sticker layout, then stretches
        // the window to the full screen and centers it.
        stickerAlertDialog.getWindow().setContentView(binding.getRoot());
        stickerAlertDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        stickerAlertDialog.getWindow().setGravity(
                Gravity.CENTER);
        // Lets the dialog window draw behind the system bars, which is needed for the transparent
        // status bar colour set next to take effect.
        stickerAlertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        stickerAlertDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

        return stickerAlertDialog;
    }

    /**
     * Shows a non-cancelable full-screen confirmation dialog with the given message; only the yes
     * button invokes the listener. listener must be non-null when yes is tapped, since it is
     * called without a check.
     */
    public static AlertDialog showAlertDialog(Context context, String title, String message, String yesButtonLabel, String noButtonLabel, DialogInterface.OnClickListener listener) {
        LayoutAlertDialogBinding binding = LayoutAlertDialogBinding.inflate(LayoutInflater.from(context));
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // With cancelable set to false, back presses and outside taps do not close it, so the two
        // buttons are the only way out.
        dialogBuilder.setCancelable(false);


        binding.message.setText(message);

        final AlertDialog alertDialog = dialogBuilder.show();

        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        binding.yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before the dismiss and receives the value 1 as the "which"
                // argument, so callers see it as a positive choice.
                listener.onClick(alertDialog, 1);
                alertDialog.dismiss();
            }
        });

        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.parseColor("#DE6559AC")));

        // As in the sticker dialog, the window is set up only after show(), replacing the
        // builder's content with the custom layout.
        alertDialog.getWindow().setContentView(binding.getRoot());
        alertDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.getWindow().setGravity(
                Gravity.CENTER);
        alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        alertDialog.getWindow().setStatusBarColor(Color.TRANSPARENT);

        return alertDialog;
    }

    /**
     * Loads url into imageView cropped to a circle, using the placeholder drawable both while
     * loading and when loading fails.
     */
    public static void loadImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.im_placeholder).error(R.drawable.im_placeholder))
                .into(imageView);
    }

    /**
     * Variant without circle cropping that lets the caller pick the drawable shown when loading
     * fails; the placeholder during loading stays the same.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int errorDrawable) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.im_placeholder).error(errorDrawable))
                .into(imageView);
    }

    /**
     * Same circle-cropped loading as the String version, but the source is an in-memory Bitmap.
     */
    public static void loadImage(Context context, ImageView imageView, Bitmap url) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.im_placeholder).error(R.drawable.im_placeholder))
                .into(imageView);
    }


    /**
     * Produces a 32-character lowercase hex MD5 of device id + user id + prefix + current epoch
     * milliseconds. Two calls with the same prefix in the same millisecond yield the same id.
     * Returns an empty string only if MD5 is unavailable.
     */
    public static String getNewId(Context context, String prefix) {
        String result = getUUID(context) + getUserId(context) + prefix + Utils.getFullTime();
        MessageDigest m;
        try {
            m = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on that charset
            // for non-ASCII input.
            m.update(result.getBytes());
            byte[] digest = m.digest();
            StringBuilder hexString = new StringBuilder();
            for (byte temp : digest) {
                // Masking with 0xFF turns the signed byte into 0–255, so -1 becomes "ff" instead
                // of a sign-extended "ffffffff".
                String h = Integer.toHexString(0xFF & temp);
                // Pads single-digit values so each byte gives exactly two characters, e.g. 0x0a
                // gives "a" and then "0a", keeping the result at 32 characters.
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }

            return hexString.toString();


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the current Unix time in seconds. Setting the calendar to UTC does not change the
     * instant, because epoch time does not depend on time zone.
     */
    public static long getTime() {
        Date currentLocalTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(currentLocalTime);
        Date currentTimeZone = calendar.getTime();
        return currentTimeZone.getTime() / 1000;
    }

    /**
     * Same instant as getTime but in milliseconds; getNewId uses it so ids made a second apart
     * still differ.
     */
    public static long getFullTime() {
        Date currentLocalTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(currentLocalTime);
        Date currentTimeZone = calendar.getTime();
        return currentTimeZone.getTime();
    }

    /**
     * Current instant minus one calendar day, in Unix seconds.
     */
    public static long getStatisticStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.DATE, -1);
        Date currentTimeZone = calendar.getTime();
        return currentTimeZone.getTime() / 1000;

    }

    /**
     * Returns the instant 30 days back for the MONTHLY statistic type and 7 days back for any
     * other type value, in Unix seconds.
     */
    public static long getStatisticEndTime(int type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        if (type == StatisticsFragment.StatisticType.MONTHLY.getValue())
            calendar.add(Calendar.DATE, -30);
        else
            calendar.add(Calendar.DATE, -7);
        Date currentTimeZone = calendar.getTime();
        return currentTimeZone.getTime() / 1000;

    }

    /**
     * Integer.parseInt accepts an optional sign, as in "+5" or "-5", but rejects decimals such as
     * "2.0" and values outside int range such as "3000000000"; null also ends in false.
     */
    public static boolean isInteger(String s) {
        try {
            Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Double.parseDouble trims surrounding whitespace and accepts forms such as "1e3", "NaN" and
     * "Infinity", so all of these count as numbers.
     */
    public static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Catches every Exception, so unlike isNumber a null argument returns false rather than
     * throwing.
     */
    public static boolean isDouble(String str) {
        try {
            Double.valueOf(str);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Decodes the image at full resolution and rotates it to match its EXIF orientation tag.
     * Returns null when the file cannot be decoded. If reading EXIF or rotating fails, including
     * running out of memory, it returns the bitmap as last assigned, which is the unrotated
     * decode.
     */
    public static Bitmap getWellRotatedBitmap(String imagePath) {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null)
                return bitmap;
            ExifInterface exif = new ExifInterface(imagePath);
            // A missing tag reads as -1, and mirrored or other orientations match none of the
            // checks below, so they leave the angle at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

            int rotationAngle = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotationAngle = 90;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotationAngle = 180;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotationAngle = 270;

            Matrix matrix = new Matrix();
            matrix.setRotate(rotationAngle);
            // With angle 0 the matrix is the identity and createBitmap yields an unrotated image
            // of the same size; for 90 and 270 the width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);

        } catch (OutOfMemoryError e) {

        } catch (Exception ex) {

        }
        return bitmap;
    }

    /**
     * Returns the instant exactly 15 years before now.
     */
    public static Date getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.YEAR, -15);
        return calendar.getTime();
    }

    /**
     * Returns the instant exactly 3 years before now, which is later than getMaxDate's result.
     */
    public static Date getMinDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTime();
    }


    /**
     * Writes the bitmap as a JPEG at quality 100 into the app's internal files directory under
     * fileName, replacing any file of that name. A write exception is swallowed, and the File is
     * returned whether or not the write succeeded.
     */
    public static File getImageFile(Context context, Bitmap bitmap, String fileName) {
        File path = context.getFilesDir();
        File file = new File(path, fileName);
        try (OutputStream outputStream = new FileOutputStream(file)) {
            // Compress image
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Exception e) {
        }
        return file;
    }


    /**
     * Takes a birth time in Unix seconds and returns whole years of age in the device's default
     * time zone, throwing if that instant is after now.
     */
    public static int getAge(long birthTimeInGmt) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(birthTimeInGmt * 1000);
        Date birthdate = calendar.getTime();

        Calendar now = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.setTime(birthdate);

        if (cal.after(now)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }

        int year1 = now.get(Calendar.YEAR);
        int year2 = cal.get(Calendar.YEAR);
        // Starts from the plain year difference, then subtracts one if this year's birthday has
        // not come yet. Example: birth year Y, month 6, day 20; today year Y+14, month 6, day 10.
        // Months are equal and 20 > 10, so the age is 14 − 1 = 13.
        int age = year1 - year2;

        int month1 = now.get(Calendar.MONTH);
        int month2 = cal.get(Calendar.MONTH);

        // birthday month not reached yet; if month is equal, check for day
        if (month2 > month1) {
            age--;
        } else if (month1 == month2) {
            int day1 = now.get(Calendar.DATE);
            int day2 = cal.get(Calendar.DATE);

            // if day is greater
            if (day2 > day1) {
                age--;
            }

        }
        return age;
    }

    /**
     * Posts a high-priority notification with the given title and text under a fixed notification
     * id, so each call replaces the previous notification instead of adding another.
     */
    public static void showNotification(Context context, String title, String messageBody) {
        NotificationCompat.Builder notificationBuilder;
        // Vibration timings in milliseconds: no initial delay, vibrate 1000, pause 500, vibrate
        // 1000.
        long[] pattern = {0, 1000, 500, 1000};
        int notificationId = 1000;
        String channelId = "testahel_channel_01";
        String channelName = "testahel_channel";


        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        // Notification channels exist from Android O onward and must be registered before posting
        // there; creating a channel with an existing id does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription("");
            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(pattern);
            mChannel.enableVibration(true);
            notificationManager.createNotificationChannel(mChannel);
        }


        // The channel id is passed on every version; older versions ignore it and use the priority
        // and defaults set below.
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(messageBody)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)

                .setAutoCancel(true);


        // Using the same id 1000 every time means an existing notification from this method is
        // updated in place.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Opens a fixed app's store listing through the market scheme, and falls back to the store's
     * web page in a browser when no app handles that scheme.
     */
    public static void openChildApp(Context context) {
        Uri params = Uri.parse("market://details?id=com.fendalor.parttime");
        Intent visitIntent = new Intent(Intent.ACTION_VIEW, params);

        try {
            context.startActivity(visitIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fendalor.parttime")));
        }
    }

    /**
     * Same conversion as getLocalDate3, but formatted with BaseActivity.DATE_FULL_FORMAT.
     */
    public static String getLocalDate(long dateInGmt) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendar.setTimeInMillis(dateInGmt * 1000);
        Date currentTimeZone = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(BaseActivity.DATE_FULL_FORMAT, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(currentTimeZone);
    }

    /**
     * Same conversion again, formatted with BaseActivity.DATE_FULL_FORMAT_2.
     */
    public static String getLocalDate2(long dateInGmt) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ENGLISH);
        calendar.setTimeInMillis(dateInGmt * 1000);
        Date currentTimeZone = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(BaseActivity.DATE_FULL_FORMAT_2, Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(currentTimeZone);
    }

    /**
     * True only when the server version string parses as a number greater than getAppVersion. For
     * example, "3.5" against 3.4 is true, while "3.4", a non-numeric string or null gives false.
     */
    public static boolean hasNewUpgrade(String childAppVersion) {
        if (isDouble(childAppVersion)) {
            double currentApp = Double.parseDouble(getAppVersion());
            double serverVersion = Double.parseDouble(childAppVersion);
            if (serverVersion > currentApp) {
                return true;
            }
        }
        return false;
    }


    /**
     * An upgrade is mandatory only when the server version is newer and either the flag parses to
     * 1 or the versions differ by more than 0.11. For example, "3.6" minus 3.4 is about 0.2, so it
     * is mandatory even with flag "0"; "3.5" gives about 0.1, so it needs flag "1".
     */
    public static boolean isUpgradeMandatory(String childAppVersion, String isUpgradeMandatory) {

        // Both strings must parse first, so a malformed or null flag makes the whole check false
        // even when the server version is newer.
        if (isDouble(childAppVersion) && isInteger(isUpgradeMandatory)) {
            double currentApp = Double.parseDouble(getAppVersion());
            double serverVersion = Double.parseDouble(childAppVersion);
            int isMandatory = Integer.parseInt(isUpgradeMandatory);

            double difference = serverVersion - currentApp;
            if (serverVersion > currentApp && (isMandatory == 1 || difference > 0.110000)) {
                return true;
            }

        }
        return false;
    }

    /**
     * Same market-scheme-then-web fallback as openChildApp, but for this app's own id from
     * getAppId.
     */
    public static void openAppInPlayStore(Context context) {
        Uri params = Uri.parse("market://details?id=" + getAppId());
        Intent visitIntent = new Intent(Intent.ACTION_VIEW, params);

        try {
            context.startActivity(visitIntent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getAppId())));
        }
    }


    public static int getDrawableResourcesByName(Context context, String drawableName) {
        // Looks up a drawable resource by name within this app's package and returns 0 when no
        // drawable has that name.
        return context.getResources().getIdentifier(drawableName, "drawable", getAppId());
    }



    public static String getAppId() {
        return "com.fendalor.testahel.child";
    }


    /**
     * hasNewUpgrade and isUpgradeMandatory parse this value with Double.parseDouble, so it must
     * stay a plain decimal number.
     */
    public static String getAppVersion() {
        return "3.4";
    }


}
