// Stands in for the Kotlin synthetic views of layout np_aeps (kotlinx.android.synthetic): each property finds its view on the activity.
package kotlinx.android.synthetic.main.np_aeps

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.dradazo.R

val Activity.npserviceOption: Spinner get() = findViewById<Spinner>(R.id.npserviceOption)!!
val Activity.sp_trntype: Spinner get() = findViewById<Spinner>(R.id.sp_trntype)!!
val Activity.cardTable2: View get() = findViewById<View>(R.id.cardTable2)!!
val Activity.buttoncustcap: View get() = findViewById<View>(R.id.buttoncustcap)!!
val Activity.buttonConfirm: View get() = findViewById<View>(R.id.buttonConfirm)!!
val Activity.hundred: View get() = findViewById<View>(R.id.hundred)!!
val Activity.fivehundred: View get() = findViewById<View>(R.id.fivehundred)!!
val Activity.thousand: View get() = findViewById<View>(R.id.thousand)!!
val Activity.txt_twothousand: View get() = findViewById<View>(R.id.txt_twothousand)!!
val Activity.txt_threethousand: View get() = findViewById<View>(R.id.txt_threethousand)!!
val Activity.txt_fivethousand: View get() = findViewById<View>(R.id.txt_fivethousand)!!
val Activity.npet_uid: EditText get() = findViewById<EditText>(R.id.npet_uid)!!
val Activity.npet_mobile: EditText get() = findViewById<EditText>(R.id.npet_mobile)!!
