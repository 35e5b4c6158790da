package app.ads

/**
 * Both overloads only log the path; nothing else happens here.
 */
class PathNavigator : PathNavigator2 {
    /**
     * 导航
     *
     * @param path   路径
     */


    override fun navigate(path: String) {
        AppLogger.instance.log(path)
    }


    /**
     * Null extras log the path alone, the same as navigate(path).
     */
    override fun navigate(path: String, extras: Map<Any?, Any?>?) {
        if (extras == null) {
            AppLogger.instance.log(path)
        } else {
            // Only entries with String keys are forwarded; null values become ""
            val stringMap = HashMap<String, Any>()
            for (entry in extras.entries) {
                if (entry.key is String) {
                    stringMap[entry.key as String] = entry.value ?: ""
                }
            }
            AppLogger.instance.logWithExtras(path, stringMap)
        }
    }
}
