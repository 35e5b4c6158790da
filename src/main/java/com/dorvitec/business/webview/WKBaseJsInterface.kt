/*
 * Exposes a WebView JavaScript bridge that lets page script read app, device, locale, network,
 * region and experiment data. It also lets script read and write preference strings and trigger
 * native actions: toasts, clipboard writes, app launches, new tabs and event recording. Each
 * method is marked @JavascriptInterface and answers synchronously with a String, Int, Boolean or
 * nothing, so structured data goes back as JSON text. Most calls read from the Context given at
 * construction or delegate to AppHolder, DeviceInfo, RegionManager, HostConfig and
 * PreferenceCache. The companion parseToMap turns page-supplied JSON into a map for recording.
 */
package com.dorvitec.business.webview

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.webkit.JavascriptInterface
import android.widget.Toast
import app.ads.AppHolder
import app.ads.HostConfig
import app.ads.DeviceInfo
import app.ads.DeviceInfo8
import app.ads.Decryptor
import app.ads.IntentLauncher
import app.ads.PreferenceCache
import app.ads.RegionManager
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only the Context given at construction; each call reads from it or from static helpers, so
 * the instance keeps no state between calls.
 */
class WKBaseJsInterface(private val mContext: Context) {

    /**
     * 获取app名字
     */
    @JavascriptInterface
    fun getAppName(): String {
        // Resolves the label resource id through the Context, so the name follows the current
        // locale.
        return mContext.getString(mContext.applicationInfo.labelRes)
    }

    /**
     * 获取app版本号
     */
    @JavascriptInterface
    fun getAppVersion(): Int {
        // -1 is what the page receives when the package lookup fails.
        var versionCode = -1
        try {
            // Looks up this bridge's own package via getPackageName() and reads the legacy int
            // versionCode.
            versionCode = mContext.packageManager.getPackageInfo(getPackageName(), 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionCode
    }

    /**
     * 获取渠道号
     */
    @JavascriptInterface
    fun getChannelCode(): String {
        return AppHolder.channelCode()
    }

    /**
     * 获取业务服务的 Token
     */
    @JavascriptInterface
    fun getWwkkToken(): String {
        // Hands the business token from AppHolder straight to page script.
        return AppHolder.token()
    }

    /**
     * 获取国家码
     */
    @JavascriptInterface
    fun getCountryCode(): String {
        var countryCode = ""
        val resources = mContext.resources
        if (null != resources) {
            // Reads the primary configuration locale; for en_US the result is "US", and it is
            // empty when the locale has no country.
            val locale: Locale = resources.configuration.locale
            countryCode = locale.country
        }

        return countryCode
    }

    /**
     * 获取设备信息
     */
    @JavascriptInterface
    fun getDeviceInfo(): String {
        // Field names come from Decryptor.decryptString, and the Build.VERSION values go into one
        // nested object under its own key. A JSONException stops filling but still returns
        // whatever was already added.
        val jsonObject = JSONObject()
        try {
            jsonObject.put(Decryptor.decryptString(""), Build.ID)
            jsonObject.put(Decryptor.decryptString(""), Build.DISPLAY)
            jsonObject.put(Decryptor.decryptString(""), Build.PRODUCT)
            jsonObject.put(Decryptor.decryptString(""), Build.DEVICE)
            jsonObject.put(Decryptor.decryptString(""), Build.BOARD)
            jsonObject.put(Decryptor.decryptString(""), Build.CPU_ABI)
            jsonObject.put(Decryptor.decryptString(""), Build.MANUFACTURER)
            jsonObject.put(Decryptor.decryptString(""), Build.BRAND)
            jsonObject.put(Decryptor.decryptString(""), Build.MODEL)
            jsonObject.put(Decryptor.decryptString(""), Build.TYPE)
            jsonObject.put(Decryptor.decryptString(""), Build.USER)
            jsonObject.put(Decryptor.decryptString(""), Build.HOST)
            jsonObject.put(Decryptor.decryptString(""), Build.TIME)

            val targetObject = JSONObject()
            targetObject.put(Decryptor.decryptString(""), Build.VERSION.SDK_INT)
            targetObject.put(Decryptor.decryptString(""), Build.VERSION.INCREMENTAL)
            targetObject.put(Decryptor.decryptString(""), Build.VERSION.RELEASE)
            targetObject.put(Decryptor.decryptString(""), Build.VERSION.CODENAME)

            jsonObject.put(Decryptor.decryptString(""), targetObject)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()

    }

    /**
     * 获取屏幕参数
     */
    @JavascriptInterface
    fun getDisplayMetrics(): String {
        val jsonObject = JSONObject()
        try {
            // The first five entries are fixed DisplayMetrics density constants, the same on every
            // device; the entries after them come from the current resources' metrics.
            jsonObject.put(Decryptor.decryptString(""), DisplayMetrics.DENSITY_LOW)
            jsonObject.put(Decryptor.decryptString(""), DisplayMetrics.DENSITY_DEFAULT)
            jsonObject.put(Decryptor.decryptString(""), DisplayMetrics.DENSITY_HIGH)
            jsonObject.put(Decryptor.decryptString(""), DisplayMetrics.DENSITY_XHIGH)
            jsonObject.put(Decryptor.decryptString(""), DisplayMetrics.DENSITY_MEDIUM)

            val displayMetrics = mContext.resources.displayMetrics
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.widthPixels)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.heightPixels)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.density)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.densityDpi)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.scaledDensity)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.xdpi)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.ydpi)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.scaledDensity)
            jsonObject.put(Decryptor.decryptString(""), displayMetrics.scaledDensity)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return jsonObject.toString()
    }

    /**
     * 获取标识
     */
    @JavascriptInterface
    fun getIdentifier(): String {
        // Returns the same value as getChannelCode.
        return AppHolder.channelCode()
    }

    /**
     * 获取Locale
     */
    @JavascriptInterface
    fun getLocaleString(): String {
        // Each level is null-checked, so the result falls back to an empty string; a locale of
        // en_US gives "en_US".
        var localeString = ""
        val resources = mContext.resources
        if (resources != null) {
            val configuration = resources.configuration
            if (configuration != null) {
                val locale = configuration.locale
                if (locale != null) {
                    localeString = locale.toString()
                }
            }
        }

        return localeString
    }

    /**
     * 移动国家码网络码
     */
    @JavascriptInterface
    fun getMncNetwork(): String {
        // A null from DeviceInfo8 becomes an empty string, so the page always receives a String.
        return DeviceInfo8.getNetworkOperator(mContext) ?: ""
    }

    /**
     * 网络类型
     */
    @JavascriptInterface
    fun getNetworkType(): String {
        return DeviceInfo.getNetworkTypeName(mContext) ?: ""
    }

    /**
     * 获取包名
     */
    @JavascriptInterface
    fun getPackageName(): String {
        return mContext.packageName
    }

    /**
     * 获取设备平台
     */
    @JavascriptInterface
    fun getPlatform(): String {
        return Decryptor.decryptString("")
    }

    /**
     * 是否为Wifi网络
     */
    @JavascriptInterface
    fun isWifi(): Boolean {
        return DeviceInfo.isWifiConnected(mContext)
    }

    /**
     * 获取region
     */
    @JavascriptInterface
    fun getRegion(): String {
        // Passes true to RegionManager.getRegion and returns the name of the region it yields.
        return RegionManager.getRegion(true).name
    }

    /**
     * 服务区域
     */
    @JavascriptInterface
    fun getServerAddress(): String {
        return HostConfig.INSTANCE.getApiHost()
    }

    /**
     * 内容区域
     */
    @JavascriptInterface
    fun getCDNServerAddress(): String {
        // Returns the country name from RegionManager.
        return RegionManager.getCountryName()
    }

    /**
     * 获取实验标记
     */
    @JavascriptInterface
    fun getExperimentMark(): String {
        return AppHolder.experiment().mark()
    }

    /**
     * 获取preference配置
     */
    @JavascriptInterface
    fun getKey(key: String): String {
        // A missing key and a null stored value both come back as an empty string.
        return PreferenceCache.getInstance().getString(key, "") ?: ""
    }

    /**
     * 设置preference配置
     */
    @JavascriptInterface
    fun setKey(key: String, value: String) {
        // Writes through the shared PreferenceCache, so the value is visible to getKey and to
        // native code using the same cache.
        PreferenceCache.getInstance().putString(key, value)
    }

    /**
     * 国际化配置
     */
    @JavascriptInterface
    @JvmOverloads
    fun getNativeString(name: String, pkg: String = getPackageName()): String {
        // @JvmOverloads adds a one-argument JVM overload that defaults pkg to this app's package.
        // The resource type comes from Decryptor. For an unknown name getIdentifier returns 0,
        // getString(0) throws Resources.NotFoundException, and the empty default is returned.
        var str = ""
        try {
            str = mContext.resources.getString(mContext.resources.getIdentifier(name, Decryptor.decryptString(""), pkg))
        } catch (e: Resources.NotFoundException) {
        }

        return str
    }

    @JavascriptInterface
    fun launchApp(pkg: String): Boolean {
        if (mContext == null) {
            return false
        }

        var result = false
        // getLaunchIntentForPackage gives null when the package is absent or has no launcher
        // activity; any exception from starting is caught, so true only means startActivity
        // returned without throwing.
        val launchIntent = mContext.packageManager.getLaunchIntentForPackage(pkg)
        try {
            mContext.startActivity(launchIntent)
            result = true
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        return result
    }

    @JavascriptInterface
    fun pasteBoard(change: String) {
        // The as? cast leaves clipboard null when the service is missing or of another type, and
        // the safe call then skips the write silently.
        val clipboard = mContext.getSystemService(Decryptor.decryptString("")) as? ClipboardManager
        // The clip label comes from Decryptor; change is stored as plain text.
        val clip = ClipData.newPlainText(Decryptor.decryptString(""), change)
        // Set the clipboard's primary clip.
        clipboard?.setPrimaryClip(clip)

    }

    @JavascriptInterface
    fun showToast(info: String) {
        Toast.makeText(mContext, info, Toast.LENGTH_SHORT).show()
    }

    @JavascriptInterface
    fun record(event: String, params: String) {
        // params goes through parseToMap, so a JSON object becomes its key-value pairs and other
        // text is kept as one value.
        AppHolder.recorder().record(event, parseToMap(params))
    }

    @JavascriptInterface
    fun record(event: String, key: String, value: String) {
        // Records exactly one key-value pair built from the two strings.
        AppHolder.recorder().record(event, hashMapOf(Pair(key, value)))
    }

    @JavascriptInterface
    fun openInNewTab(link: String) {
        AppHolder.tabs().openTab(link)
    }

    @JavascriptInterface
    fun starToGooglePlay(href: String) {
        try {
            // Opens through AppHolder.context() rather than mContext; any exception is printed and
            // swallowed, so the page gets no failure signal.
            IntentLauncher.INSTANCE.openLink(AppHolder.context(), href)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * js代码通知，触发分流
     */
    @JavascriptInterface
    fun triggerDiversion(reason: String) {
        AppHolder.experiment().trigger(reason)
    }

    @JavascriptInterface
    fun getParamStringValue(bucket: String, key: String): String {
        return AppHolder.experiment().paramValue(bucket, key)
    }

    @JavascriptInterface
    fun belongsToExperiment(identifier: String): Boolean {
        return AppHolder.experiment().belongsTo(identifier)
    }

    companion object {

        /**
         * 将JSON对象转为Map，解析失败时以原串作为单个值
         */
        fun parseToMap(json: String): Map<String, Any> {

            // A new HashMap is built on each call; its key order follows HashMap, not the JSON
            // text.
            val keyValues = HashMap<String, Any>()
            // TextUtils.isEmpty treats null and "" alike, so both give an empty map.
            if (TextUtils.isEmpty(json)) {
                return keyValues
            }

            try {
                val jsonObject = JSONObject(json)
                val keys = jsonObject.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // jsonObject[key] is JSONObject.get, so values keep their JSON types:
                    // '{"a":1,"b":"x"}' gives a=1 as an Int and b="x", and nested objects stay
                    // JSONObject.
                    val value = jsonObject[key]
                    keyValues[key] = value
                }
            } catch (e: JSONException) {
                // The JSONObject constructor fails before any key is added, so for input such as
                // "abc" the map ends up holding just one entry: the whole input under the key from
                // Decryptor.
                keyValues[Decryptor.decryptString("")] = json
                e.printStackTrace()
            }

            return keyValues
        }
    }

}
