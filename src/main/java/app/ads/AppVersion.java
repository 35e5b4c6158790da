/*
 * Static device, app and formatting helpers reached through the singleton INSTANCE, each method
 * standing alone and answering from Android system services, package data, assets or display
 * metrics. Services are looked up by decrypted names, and a null service throws
 * MissingValueException; the network methods wrap this in try blocks that turn some failures into
 * null or false. Shared static state is limited to the package name and the version-code cache set
 * in the static block, plus two calendars that every daysBetween call overwrites.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppVersion {

    /**
     * Package name used by getVersionName, assigned once in the static block from a decrypted
     * string rather than taken from any Context.
     */
    private static String packageName;
    /**
     * Version code cache; -1 means not yet read, so getVersionCode keeps querying the package
     * manager until one lookup succeeds.
     */
    private static int cachedVersionCode;

    public static final AppVersion INSTANCE = new AppVersion();


    /**
     * Returns the type name of the active network, or null when the service lookup raises
     * IllegalArgumentException, getActiveNetworkInfo throws, or there is no active network.
     */
    public final String getActiveNetworkTypeName() {
        ConnectivityManager cm;
        try {
            Object service = AppHolder.INSTANCE.getApplication().getSystemService(StringDecryptor.decryptString(""));
            if (service == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }
            cm = (ConnectivityManager) service;
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (cm == null) {
            return null;
        }
        NetworkInfo info;
        try {
            // Any exception from this call is reported as null rather than propagated.
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return null;
        }
        return info != null ? info.getTypeName() : null;

    }

    /**
     * True only when an active network exists and its type equals ConnectivityManager.TYPE_WIFI;
     * any exception, including the MissingValueException for a null service, yields false.
     */
    public final boolean isWifiConnected() {
        Application application = AppHolder.INSTANCE.getApplication();
        boolean connected;
        try {
            Object service = application.getSystemService(StringDecryptor.decryptString(""));
            if (service == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));

            }

            NetworkInfo info = ((ConnectivityManager) service).getActiveNetworkInfo();
            return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
        } catch (IllegalArgumentException e) {
            connected = false;
        } catch (Exception e) {
            connected = false;
        }

        return connected;

    }

    /**
     * Formats millis with a new SimpleDateFormat built from formatType, so the default locale and
     * time zone apply and no formatter is shared between calls; an invalid pattern throws
     * IllegalArgumentException from the constructor.
     */
    public final String formatDate(String formatType, long millis) {
        Intrinsics.checkNotNullParameter(formatType, StringDecryptor.decryptString(""));

        SimpleDateFormat format = new SimpleDateFormat(formatType);
        String time = format.format(new Date(millis));
        Intrinsics.checkNotNullExpressionValue(time, StringDecryptor.decryptString(""));

        return time;

    }

    /**
     * Returns DeviceId.getDeviceId(context) unchanged; the Kotlin check throws
     * NullPointerException if that value is null, so callers never receive null.
     */
    public final String getAppChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        String deviceId = DeviceId.getDeviceId(context);
        Intrinsics.checkNotNullExpressionValue(deviceId, StringDecryptor.decryptString(""));
        return deviceId;
    }

    /**
     * Reads versionCode for the application's own package name, not the Context's, and caches it;
     * a failed lookup is printed and the cached -1 is returned, so the next call tries again.
     */
    public final int getVersionCode(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        try {
            if (cachedVersionCode == -1) {
                PackageManager pm = context.getPackageManager();

                PackageInfo pi = pm.getPackageInfo(AppHolder.INSTANCE.getApplication().getPackageName(), 0);
                int versionCode = pi.versionCode;
                cachedVersionCode = versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionCode;
    }

    /**
     * True whenever getActiveNetworkInfo returns a non-null value, without checking whether that
     * network is connected; every failure, including a null service, gives false.
     */
    public final boolean isNetworkAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));

        try {
            Object service = context.getApplicationContext().getSystemService(StringDecryptor.decryptString(""));
            if (service == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }

            ConnectivityManager cm = (ConnectivityManager) service;

            try {

                NetworkInfo info = cm.getActiveNetworkInfo();


                boolean available = info != null;
                return available;
            } catch (Exception e) {
                return false;
            }

        } catch (IllegalArgumentException e) {
            return false;
        } catch (Exception e) {
            return false;
        }


    }

    /**
     * Scales dp by display density and adds 0.5 before the int cast, which rounds half up for
     * positive values: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28. Negative results
     * truncate toward zero, so -10 dp at density 1.5 gives -14.
     */
    public final int dpToPx(Context context, float dp) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Resources res = context.getResources();
        Intrinsics.checkNotNullExpressionValue(res, StringDecryptor.decryptString(""));
        return (int) (dp * res.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Reads an asset through the application's AssetManager and returns its lines joined with no
     * separator, so line breaks are lost: an asset holding a, a newline, then b returns ab. Any
     * failure, such as a missing asset, is printed and null is returned.
     */
    public final String readAssetText(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringDecryptor.decryptString(""));

        // Declared outside the try so the finally block can close whatever was opened; both stay
        // null if assets.open throws.
        InputStreamReader inputReader = (InputStreamReader) null;
        BufferedReader bufReader = (BufferedReader) null;

        String text;
        try {
            try {
                Resources res = AppHolder.INSTANCE.getApplication().getResources();
                Intrinsics.checkNotNullExpressionValue(res, StringDecryptor.decryptString(""));
                AssetManager assets = res.getAssets();
                InputStream stream = assets.open(fileName);

                inputReader = new InputStreamReader(stream);
                bufReader = new BufferedReader((Reader) inputReader);

                StringBuilder result = new StringBuilder();

                // LineAppender appends each line to result; forEachLine strips line terminators
                // before handing lines over.
                kotlin.io.TextStreamsKt.forEachLine((Reader) bufReader, (Function1) (new LineAppender(result)));
                text = result.toString();
                return text;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            // Runs on both the success and failure paths; each close has its own try so a failure
            // closing one reader still lets the other be closed.
            if (inputReader != null) {
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after the catch block, since the success path returns inside the try.
        text = null;


        return text;
    }

    /**
     * Linear search of running app processes for the given pid; returns the first matching process
     * name, or null when the list is null or no entry matches. A null service throws
     * MissingValueException.
     */
    public final String getProcessNameByPid(Context context, int pid) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));

        Object service = context.getSystemService(StringDecryptor.decryptString(""));
        if (service == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));

        }

        ActivityManager am = (ActivityManager) service;
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list != null) {
            for (ActivityManager.RunningAppProcessInfo it : list) {
                if (it.pid == pid) {
                    return it.processName;
                }
            }

            return null;
        } else {
            return null;
        }


    }

    /**
     * Looks up versionName for the static packageName field rather than the Context's package;
     * returns an empty string when that package is not found or getPackageInfo returns null, and a
     * null versionName fails the Kotlin check.
     */
    public final String getVersionName(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                String versionName = packageInfo.versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, StringDecryptor.decryptString(""));

                return versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return "";
    }

    /**
     * True when some listed asset name equals fileName after trimming; the comparison is exact and
     * case-sensitive, and the listed names themselves are not trimmed. An IOException while
     * listing is printed and gives false.
     */
    public final boolean assetExists(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, StringDecryptor.decryptString(""));

        AssetManager assets = AppHolder.INSTANCE.getApplication().getAssets();
        try {
            String[] fileList = assets.list("");
            if (fileList != null) {
                for (String it : fileList) {
                    // trim characters up to ' ' from both ends of the name
                    CharSequence name = fileName;
                    // Works like String.trim and is recomputed for every listed entry: start
                    // advances past leading chars up to ' ', end moves back past trailing ones,
                    // and end++ makes it exclusive. For " a.txt\n" start stops at 1 and end
                    // becomes 6, giving a.txt; an empty or all-blank name gives an empty string.
                    int end = name.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    while (start <= end) {
                        boolean blank = name.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!blank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!blank) {
                            break;
                        }
                        end--;
                    }
                    end++;

                    if (Intrinsics.areEqual(it, name.subSequence(start, end).toString())) {
                        return true;
                    }
                }
            }

            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hashes the UTF-8 bytes of the input with the MessageDigest algorithm named by a decrypted
     * string and returns the digest as lowercase hex; if the algorithm is unavailable or any step
     * throws, the input string itself is returned.
     */
    public final String md5(String md5) {
        Intrinsics.checkNotNullParameter(md5, StringDecryptor.decryptString(""));
        String hex;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecryptor.decryptString(""));
            byte[] bytes = md5.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, StringDecryptor.decryptString(""));
            digest.update(bytes);
            // Signum 1 keeps the number non-negative, but BigInteger.toString drops leading zeros,
            // so a 16-byte digest whose first byte is 0x0f yields only 31 hex digits.
            BigInteger bi = new BigInteger(1, digest.digest());
            hex = bi.toString(16);
            Intrinsics.checkNotNullExpressionValue(hex, StringDecryptor.decryptString(""));
        } catch (Exception e) {
            e.printStackTrace();
            return md5;
        }

        try {
            // left-pad with zeros to 32 hex digits
            if (hex.length() < 32) {
                StringBuilder builder = new StringBuilder(hex);
                int missing = 32 - hex.length();
                for (int i = 0; i < missing; i++) {
                    builder.insert(0, 0);
                }
                String padded = builder.toString();
                Intrinsics.checkNotNullExpressionValue(padded, StringDecryptor.decryptString(""));
                return padded;
            }
            return hex;
        } catch (Exception e) {
            e.printStackTrace();
            return hex;
        }
    }

    /**
     * Counts calendar days from time1 to time2 in the calendars' time zone: both instants are
     * truncated to local midnight and the millisecond difference is divided by 86,400,000 and
     * rounded. Rounding absorbs 23- or 25-hour days across daylight-saving changes, and 23:00 one
     * day to 01:00 the next gives 1. The result is negative when time2 falls on an earlier day.
     */
    public final int daysBetween(long time1, long time2) {
        Calendar calendar = startCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar, StringDecryptor.decryptString(""));

        calendar.setTimeInMillis(time1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // The same static calendars are reused on every call, so their fields are overwritten each
        // time.
        calendar = endCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar, StringDecryptor.decryptString(""));

        calendar.setTimeInMillis(time2);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar = endCalendar;
        Intrinsics.checkNotNullExpressionValue(calendar, StringDecryptor.decryptString(""));
        long endMillis = calendar.getTimeInMillis();
        Calendar start = startCalendar;
        Intrinsics.checkNotNullExpressionValue(start, StringDecryptor.decryptString(""));

        // Float division before Math.round: two midnights 3 × 86,400,000 ms apart give 3.0,
        // rounded to 3.
        int days = Math.round((endMillis - start.getTimeInMillis()) * 1.0F / 86400000L);
        return days;
    }

    /**
     * Returns the network operator string reported by the telephony service; a null service throws
     * MissingValueException, and a null operator fails the Kotlin check.
     */
    public final String getNetworkOperator(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));

        String operator = "";
        Object service = ctx.getSystemService(StringDecryptor.decryptString(""));
        if (service == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));

        }

        TelephonyManager telManager = (TelephonyManager) service;

        if (telManager != null) {
            operator = telManager.getNetworkOperator();
            Intrinsics.checkNotNullExpressionValue(operator, StringDecryptor.decryptString(""));
        }
        return operator;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the application's flags; a nonzero result means the app is
     * marked debuggable.
     */
    public final boolean isDebuggable(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
        return (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) > 0;
    }

    /**
     * Returns the default display's full height in pixels: getRealMetrics on API 17 and above,
     * otherwise a reflective call whose class and method names are decrypted at runtime, returning
     * 0 when that call throws.
     */
    public final int getScreenHeight(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
        Object service = ctx.getApplicationContext().getSystemService(StringDecryptor.decryptString(""));
        if (service == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));

        }

        WindowManager wm = (WindowManager) service;

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealMetrics(metrics);
                return metrics.heightPixels;
            } else {

                try {
                    // Invokes the reflected method on display with metrics as its single argument
                    // so it fills metrics in place.
                    Class.forName(StringDecryptor.decryptString("")).getMethod(StringDecryptor.decryptString(""), new Class[]{DisplayMetrics.class}).invoke(display, new Object[]{metrics});

                    return metrics.heightPixels;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return 0;
        } else {


            Resources res = ctx.getResources();
            Intrinsics.checkNotNullExpressionValue(res, StringDecryptor.decryptString(""));


            return res.getDisplayMetrics().heightPixels;
        }

    }

    /**
     * Same approach as getScreenHeight but returns widthPixels, and also returns 0 when
     * getDefaultDisplay gives null.
     */
    public final int getScreenWidth(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
        Object service = ctx.getApplicationContext().getSystemService(StringDecryptor.decryptString(""));
        if (service == null) {
            throw new MissingValueException(StringDecryptor.decryptString(""));

        }

        WindowManager wm = (WindowManager) service;

        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if (display == null) {
                return 0;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealMetrics(metrics);
                    return metrics.widthPixels;
                } else {

                    try {
                        Class.forName(StringDecryptor.decryptString("")).getMethod(StringDecryptor.decryptString(""), new Class[]{DisplayMetrics.class}).invoke(display, new Object[]{metrics});

                        return metrics.widthPixels;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                return 0;
            }
        } else {


            Resources res = ctx.getResources();
            Intrinsics.checkNotNullExpressionValue(res, StringDecryptor.decryptString(""));


            return res.getDisplayMetrics().widthPixels;
        }

    }

    private AppVersion() {
    }


    private static final Handler mainHandler;
    /**
     * Calendars shared by every daysBetween call as scratch space for truncating timestamps to
     * midnight.
     */
    private static final Calendar startCalendar;
    private static final Calendar endCalendar;

    static {
        mainHandler = new Handler(Looper.getMainLooper());

        packageName = StringDecryptor.decryptString("");
        // -1 marks the version code as not yet loaded.
        cachedVersionCode = -1;

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
    }
}
