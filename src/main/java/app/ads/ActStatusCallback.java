/*
 * Callback that takes a string through run and exposes a click-result status object.
 */
package app.ads;

public interface ActStatusCallback {
    void run(String str);

    /**
     * 获取返回的状态对象.
     *
     * @return 返回的状态对象
     */
    ActTarget.ClickResult getActStatusInfo();
}
