/*
 * Wraps the shared SettingsStore with static typed getters and setters, so callers read and write
 * single preference values without handling the store or its keys. Each method fetches the store
 * through SettingsStore.getInstance() on every call and holds no state of its own, and each key is
 * produced at call time by StringDecoder.decryptString. Getters supply their own fallback when
 * nothing is stored, and the fallbacks differ by method: -1 for most ints and the long, 0 for the
 * four numbered ints, true or false for the booleans and an empty string for the text.
 * clearCounters and matchesStoredString are built on the other accessors rather than on the store
 * directly.
 */
package app.ads;

import android.text.TextUtils;

/**
 * Một lớp dùng để thao tác các cài đặt sở thích khác nhau
 */
public class AppSettings {

    /**
     * Cài đặt giá trị cài đặt nổi
     */
    public static void setFloatValue(float val){
        // The value is written exactly as given, with no range check.
        SettingsStore config = SettingsStore.getInstance();
        config.putFloat(StringDecoder.decryptString(""), val );
    }

    /**
     * Cài đặt giá trị offset
     */
    public static void setFloatOffset(float offsetVal){
        SettingsStore config = SettingsStore.getInstance();
        config.putFloat(StringDecoder.decryptString(""), offsetVal);
    }

    /**
     * Cài đặt giá trị int
     */
    public static void setIntValue(int val){
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""), val);
    }

    /**
     * Lấy giá trị cài đặt int
     */
    public static int getIntValue(){
        // Returns -1 when nothing is stored, so a caller can tell an unset value from a stored 0,
        // provided -1 is never written on purpose.
        SettingsStore config = SettingsStore.getInstance();
        return config.getInt(StringDecoder.decryptString(""), -1);
    }

    /**
     * Cài đặt offset
     */
    public static void setIntOffset(int offsetVal){
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""), offsetVal);
    }

    /**
     * Lấy offset
     */
    public static int getIntOffset(){
        SettingsStore config = SettingsStore.getInstance();
        // Uses the same -1 fallback as getIntValue.
        return config.getInt(StringDecoder.decryptString(""), -1);
    }

    /**
     * Cài đặt giá trị long
     */
    public static void setLongValue(long val){
        SettingsStore config = SettingsStore.getInstance();
        config.putLong(StringDecoder.decryptString(""), val);
    }

    /**
     * Lấy giá trị long
     */
    public static long getLongValue(){
        SettingsStore config = SettingsStore.getInstance();
        // Falls back to -1L when unset.
        return config.getLong(StringDecoder.decryptString(""),-1L);
    }

    public static void setIntCount(int count) {
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""),count);
    }

    public static int getIntCount() {
        SettingsStore config = SettingsStore.getInstance();
        // Falls back to -1 when unset, unlike the four numbered ints below, which fall back to 0.
        return config.getInt(StringDecoder.decryptString(""),-1);
    }

    /**
     * Đặt một chuỗi
     */
    public static void setStringValue(String str){
        SettingsStore config = SettingsStore.getInstance();
        config.putString(StringDecoder.decryptString(""), str);
    }

    /**
     * Lấy một chuỗi
     */
    public static String getStringValue(){
        SettingsStore config = SettingsStore.getInstance();
        // Passes an empty string as the fallback, which matchesStoredString then treats as no
        // stored value.
        return config.getString(StringDecoder.decryptString(""), "");
    }

    /**
     * So sánh hai chuỗi có bằng nhau không
     * @param newString Chuỗi cần so sánh
     */
    public static boolean matchesStoredString(String newString){
        // Reads through getStringValue, so an unset value arrives here as the empty fallback.
        String oldStringValue = AppSettings.getStringValue();
        // If either side is null or empty the result is false, so two empty values never count as
        // a match: newString "" checked against an unset store returns false, not true.
        if(TextUtils.isEmpty(newString) || TextUtils.isEmpty(oldStringValue)){
            return false;
        }
        else if(newString.equals(oldStringValue)){
            return true;
        }
        else{
            return false;
        }
    }





    /**
     * lấy bool
     */
    public static boolean getBooleanValue(){
        SettingsStore config = SettingsStore.getInstance();
        // Reads as true when the value was never set.
        return config.getBoolean(StringDecoder.decryptString(""), true);
    }

    /**
     * Đặt boolean
     */
    public static void setBooleanValue(boolean isAutoPause){
        SettingsStore config = SettingsStore.getInstance();
        config.putBoolean(StringDecoder.decryptString(""), isAutoPause);
    }

    /**
     * Lấy Boolean
     */
    public static boolean getBooleanFlag(){
        SettingsStore config = SettingsStore.getInstance();
        // Falls back to false, the opposite default to getBooleanValue.
        return config.getBoolean(StringDecoder.decryptString(""), false);
    }

    /**
     * Đặt Boolean
     */
    public static void setBooleanFlag(boolean enabled){
        SettingsStore config = SettingsStore.getInstance();
        config.putBoolean(StringDecoder.decryptString(""), enabled);
    }

    /**
     * lấy bool
     */
    public static boolean getBooleanEnabled(){
        SettingsStore config = SettingsStore.getInstance();
        // Reads as true when the value was never set.
        return config.getBoolean(StringDecoder.decryptString(""), true);
    }

    /**
     * Đặt boolean
     */
    public static void setBooleanEnabled(boolean pause){
        SettingsStore config = SettingsStore.getInstance();
        config.putBoolean(StringDecoder.decryptString(""), pause);
    }






    /**
     * Cài đặt giá trị int
     */
    public static void setIntFirst(int ms){
        SettingsStore config = SettingsStore.getInstance();
        // Whatever the parameter name says, any int is written unchanged.
        config.putInt(StringDecoder.decryptString(""), ms);
    }

    /**
     * Cài đặt giá trị int
     */
    public static void setIntSecond(int heartRate){
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""), heartRate);
    }

    /**
     * Cài đặt giá trị int
     */
    public static void setIntThird(int frequency){
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""), frequency);
    }

    /**
     * Cài đặt giá trị int
     */
    public static void setIntFourth(int value){
        SettingsStore config = SettingsStore.getInstance();
        config.putInt(StringDecoder.decryptString(""), value);
    }




    /**
     * lấy int
     */
    public static int getIntFirst(){
        SettingsStore config = SettingsStore.getInstance();
        // The four numbered getters fall back to 0, the same value clearCounters writes, so a
        // cleared counter and one that was never set read the same.
        return config.getInt(StringDecoder.decryptString(""),0);
    }

    /**
     * lấy int
     */
    public static int getIntSecond(){
        SettingsStore config = SettingsStore.getInstance();
        return config.getInt(StringDecoder.decryptString(""),0);
    }

    /**
     * lấy int
     */
    public static int getIntThird(){
        SettingsStore config = SettingsStore.getInstance();
        return config.getInt(StringDecoder.decryptString(""),0);
    }

    /**
     * lấy int
     */
    public static int getIntFourth(){
        SettingsStore config = SettingsStore.getInstance();
        return config.getInt(StringDecoder.decryptString(""),0);
    }


    /**
     * Đặt lại 4 bộ đếm về 0
     */
    public static void clearCounters(){
        // Each setter is a separate store call, so the four counters are written one after another
        // and not as a single step.
        setIntFirst(0);
        setIntSecond(0);
        setIntThird(0);
        setIntFourth(0);
    }

}
