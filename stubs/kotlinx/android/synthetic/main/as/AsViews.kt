// Stand-in for the Kotlin Android Extensions synthetic views of layout "as" (kotlinx.android.synthetic.main.`as`): each property looks its view up by id.
package kotlinx.android.synthetic.main.`as`

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import pro.health.steptracker.pedometer.free.R

val Activity.main_view_pager: ViewPager
    get() = findViewById<ViewPager>(R.id.main_view_pager)!!
