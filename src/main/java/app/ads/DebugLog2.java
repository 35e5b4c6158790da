/*
 * Static logging front end: log and printStackTrace pass through to Logger5 and isEnabled reports
 * its switch, while warn, info and debug discard their input.
 */
package app.ads;

/**
 * 日志类：只有 log 会把信息交给 Logger5 输出，其余方法为空实现。
 */
public class DebugLog2 {

    public static void warn(String info) {
    }

    public static void info(String info) {
    }

    public static void log(String info) {
        Logger5.debug(DebugLog2.class, info);
    }

    public static void debug(String info) {
    }

    public static void printStackTrace(Throwable e) {
        Logger5.printStackTrace(e);
    }

    public static boolean isEnabled() {
        return Logger5.isEnabled();
    }

    public static final DebugLog2 INSTANCE = new DebugLog2();
}
