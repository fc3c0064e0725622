// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout activity_ill_experiment: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.activity_ill_experiment

import android.app.Activity
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.melsarix.social.R

val Activity.tabLayout: SlidingTabLayout get() = findViewById<SlidingTabLayout>(R.id.tabLayout)!!
val Activity.viewPager: ViewPager get() = findViewById<ViewPager>(R.id.viewPager)!!
