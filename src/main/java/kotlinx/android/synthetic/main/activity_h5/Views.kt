// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout activity_h5: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.activity_h5

import android.app.Activity
import android.support.v7.widget.Toolbar
import android.webkit.WebView
import com.melsarix.social.R

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.webView: WebView get() = findViewById<WebView>(R.id.webView)!!
