// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout activity_ill: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.activity_ill

import android.app.Activity
import android.widget.LinearLayout
import com.melsarix.social.R

val Activity.llTab: LinearLayout get() = findViewById<LinearLayout>(R.id.llTab)!!
