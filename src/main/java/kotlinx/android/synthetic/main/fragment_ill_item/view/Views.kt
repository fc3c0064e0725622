// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout fragment_ill_item: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.fragment_ill_item.view

import android.view.View
import com.lantanor.template.sdk.exportui.EmbedView
import com.melsarix.social.R

val View.embedView: EmbedView get() = findViewById<EmbedView>(R.id.embedView)!!
