/*
 * Shows or hides the soft keyboard for a view through InputMethodManager. Both functions return at
 * once when the view or the context is null, so callers may pass either one without checking it
 * first.
 */
package app.ads

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具类
 */
class KeyboardUtils {

    companion object {

        /** 显示键盘 */
        fun showKeyboard(view: View?, context: Context?) {
            if (view == null || context == null) return
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager?.showSoftInput(view, 2)
        }

        /** 隐藏键盘 */
        fun hideKeyboard(view: View?, context: Context?) {
            if (view == null || context == null) return
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding is only attempted while the input method is active, and it uses the view's
            // window token, so the view must be attached to a window.
            if (inputManager != null && inputManager.isActive) {
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }
}
