// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout fragment_experiment_item: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.fragment_experiment_item.view

import android.view.View
import com.lantanor.template.sdk.exportui.EmbedRecyclerView
import com.melsarix.social.R

val View.embedRecyclerView: EmbedRecyclerView get() = findViewById<EmbedRecyclerView>(R.id.embedRecyclerView)!!
