// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic; it can't run here) generates for
// layout activity_project_love_basic: the views that the app's code reads from it, found by id.
package kotlinx.android.synthetic.main.activity_project_love_basic.view

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsarix.social.R
import com.melsarix.social.widget.UploadImage2View

val View.etCardNo: EditText get() = findViewById<EditText>(R.id.etCardNo)!!
val View.etIdCard: EditText get() = findViewById<EditText>(R.id.etIdCard)!!
val View.etMoneyInfo: EditText get() = findViewById<EditText>(R.id.etMoneyInfo)!!
val View.etName: EditText get() = findViewById<EditText>(R.id.etName)!!
val View.etPatientName: EditText get() = findViewById<EditText>(R.id.etPatientName)!!
val View.etPhone: EditText get() = findViewById<EditText>(R.id.etPhone)!!
val View.ivCardTypeDown: ImageView get() = findViewById<ImageView>(R.id.ivCardTypeDown)!!
val View.ivRelationTypeDown: ImageView get() = findViewById<ImageView>(R.id.ivRelationTypeDown)!!
val View.rbPoorNo: RadioButton get() = findViewById<RadioButton>(R.id.rbPoorNo)!!
val View.rbPoorYes: RadioButton get() = findViewById<RadioButton>(R.id.rbPoorYes)!!
val View.rlMoneyInfo: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlMoneyInfo)!!
val View.rlPatientInfo: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rlPatientInfo)!!
val View.rvMoneyInfo: RecyclerView get() = findViewById<RecyclerView>(R.id.rvMoneyInfo)!!
val View.selCardType: TextView get() = findViewById<TextView>(R.id.selCardType)!!
val View.selRelationType: TextView get() = findViewById<TextView>(R.id.selRelationType)!!
val View.tvCardNo: TextView get() = findViewById<TextView>(R.id.tvCardNo)!!
val View.tvClientAsk: TextView get() = findViewById<TextView>(R.id.tvClientAsk)!!
val View.uivMedical: UploadImage2View get() = findViewById<UploadImage2View>(R.id.uivMedical)!!
