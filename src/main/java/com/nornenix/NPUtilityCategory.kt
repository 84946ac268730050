/*
 * Shows a list of service categories for a utility page, taking it from a local SQLite table when
 * one is saved and otherwise asking the server. onCreate picks the table name from the intent
 * extras and fills it. It then either shows the saved rows or sends a service-type request.
 * onServiceTypesResponse turns the server reply into OperatorBean objects, shows them and saves
 * them under the same table name, so the next visit reads from the table. showServices either
 * sends the user straight to NPUtilityService for one of ten selected services or fills the
 * RecyclerView.
 */
package com.nornenix

import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dradazo.giftCard.GiftCardAdapter
import com.dradazo.giftCard.ResponseHandler
import com.nornenix.BeansLib.OperatorBean
import com.norvalia.NPSession
import org.json.JSONArray
import org.json.JSONObject

class NPUtilityCategory :MainActivity() {

    /**
     * Built in showServices only when the list is not empty and no direct-service id matches.
     */
    var adapter: GiftCardAdapter? = null
    /**
     * The list shown now; replaced by rows from the table or from a successful server reply.
     */
    var services = ArrayList<OperatorBean>()
    /**
     * Holds views found by findCachedView, keyed by view id.
     */
    val viewCache = mutableMapOf<Int, View>()
    var pageName: String? = ""
    var otherPageName: String? = ""
    /**
     * The database name is "NP" followed by NPSession.appName, with NPSession.categoryDbVersion as
     * the version.
     */
    val dbHelper=CategoryDbHelper(this,"NP${NPSession.appName}",NPSession.categoryDbVersion)
    /**
     * An empty string means no table has been chosen yet; onCreate uses this to decide whether the
     * default-table branch runs.
     */
    var tableName=""
    /**
     * Read from the "isFinish" extra; it is true when the extra is absent.
     */
    var finishOnExit=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_utility_services)
        // Color.parseColor throws IllegalArgumentException if NPSession.themeColour is not a valid
        // colour string.
        val color = Color.parseColor(NPSession.themeColour)
        val colorDrawable = ColorDrawable(color)
        // Throws if the activity has no support action bar.
        supportActionBar!!.setBackgroundDrawable(colorDrawable)
        pageName=intent.getStringExtra("pagenm")
        finishOnExit=intent.getBooleanExtra("isFinish",true)
        if (intent.hasExtra("otherpagenm")){
            otherPageName=intent.getStringExtra("otherpagenm")
        }
        // For the other-utility page, cached rows come from dbHelper.tableName, and the request
        // carries an extra OU element set to 1.
        if (pageName==this.resources.getString(StringRes.otherutility)){
            tableName=dbHelper.tableName
            if (loadServiceTypes().size>0){
                services=loadServiceTypes()
                showServices(services)
            }
            else{
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>","NPWA_GetServiceTypeList",this,com.google.firebase.sessions.CallbackDispatcher(this, 13))
            }
        }
        // A page reached from elsewhere can still select the other-utility table through the
        // "otherpagenm" extra.
        if (otherPageName==this.resources.getString(StringRes.otherutility)){
            tableName=dbHelper.tableName
            if (loadServiceTypes().size>0){
                services=loadServiceTypes()
                showServices(services)
            }
            else{
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE><OU>1</OU>","NPWA_GetServiceTypeList",this,com.journeyapps.barcodescanner.f(this as Any, 13))
            }
        }
        // Runs only if neither check above set tableName, so the default table and the plain
        // request without OU are used.
        if (pageName!=this.resources.getString(StringRes.otherutility) && tableName==""){
            if (tableName==""){
                tableName=dbHelper.defaultTableName
            }
            if (loadServiceTypes().size>0){
                services=loadServiceTypes()
                showServices(services)
            }
            else{
                sendRequest("<REQTYPE>NPWAGSTL</REQTYPE>","NPWA_GetServiceTypeList",this,com.journeyapps.barcodescanner.ResponseDispatcher(this, 13))
            }
        }

    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The search field's listener is the object built with this activity and 14, and it
        // receives all query text.
        menuInflater.inflate(MenuIds.np_search_category, menu)

        val searchItem:MenuItem?=menu?.findItem(IdRes.action_search)
        // The cast throws if the menu has no search item or the item has no action view.
        val searchView = searchItem?.actionView as SearchView
        val queryTextListener = com.google.zxing.maxicode.decoder.b(this, 14)
        searchView.setOnQueryTextListener(queryTextListener)

        return super.onCreateOptionsMenu(menu)
    }


    override fun onBackPressed() {

        // With an open session and a selected service type, the session-close request goes out and
        // its handler deals with the reply; the activity is not finished here.
        if (NPSession.open && NPSession.serviceType!=""){
            Log.e("TAG", "onBackPressed: LOGOUT" )
            sendRequest("<REQTYPE>NPWASC</REQTYPE>","NPWA_SessionClose",this,ResponseHandler(this, 8))
        }
        else{
            // Otherwise the user goes back to the home page with a slide-to-the-right transition,
            // and this screen is closed.
            startActivity(Intent(this, NPHomePage::class.java))
            overridePendingTransition(AnimationIds.pull_in_left, AnimationIds.push_out_right)
            finish()

        }

    }
    fun findCachedView(id: Int): View? {
        // The return inside the lambda leaves the whole function, so a missing id is not stored
        // and is looked up again on the next call.
        return viewCache.getOrPut(id) {
            findViewById<View>(id) ?: return null
        }
    }

    /**
     * Any exception here is caught and only printed, so a null response or a missing key leaves
     * the screen as it was. This includes the !! on a null response.
     */
    fun onServiceTypesResponse(response: JSONObject?) {

        val nviewDB = dbHelper
        var operatorServiceslist:ArrayList<OperatorBean> = java.util.ArrayList()
        try {
            val sCode = response!!.getInt("STCODE")
            // A non-zero STCODE means failure, and STMSG then holds the error text shown in the
            // alert.
            if (sCode != 0) {
                val errorMsg = response.getString("STMSG")
                showAlert(DrawableIds.nperror,this, errorMsg)
            } else {
                // On success, STMSG is either an array of records or one record object; both forms
                // are read into the same list.
                if (response.get("STMSG") is JSONArray) {
                    val msgArr = response.getJSONArray("STMSG")
                    for (i in 0 until msgArr.length()) {
                        val recordObj = msgArr.getJSONObject(i)
                        val otDetailsBean = OperatorBean()
                        otDetailsBean.serviceTypeId = recordObj.getString("SERTYPEID")
                        otDetailsBean.serviceTypeName = recordObj.getString("SERTYPENAME")
                        operatorServiceslist.add(otDetailsBean)
                    }
                } else {
                    val recordObj = response.getJSONObject("STMSG")
                    val otDetailsBean = OperatorBean()
                    otDetailsBean.serviceTypeId = recordObj.getString("SERTYPEID")
                    otDetailsBean.serviceTypeName = recordObj.getString("SERTYPENAME")
                        operatorServiceslist.add(otDetailsBean)
                }
                // An empty reply changes nothing. A reply with rows is shown first and then saved.
                if (operatorServiceslist.size > 0) {
                    services=operatorServiceslist
                    showServices(services)
                    // finish() inside showServices does not leave this method, so the rows are
                    // still saved even when the user is sent to NPUtilityService.
                    nviewDB.createTable(tableName)
                    nviewDB.saveServiceTypes(tableName,services)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns every row of the current table as OperatorBean objects. It returns an empty list
     * when the query fails or finds no rows, and onCreate then sends a request to the server.
     */
    private fun loadServiceTypes(): ArrayList<OperatorBean> {
        var cursor: Cursor? = null
        try {
            dbHelper.database = dbHelper.readableDatabase
            var selectQuery1 = "select * from ${tableName} "
            cursor = dbHelper.database.rawQuery(selectQuery1, null)
        } catch (e: SQLiteException) {
            e.printStackTrace()
        }
        val serviceTypesList = ArrayList<OperatorBean>()
        // The do-while reads the first row before moving on, so the count check guards it against
        // an empty cursor.
        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()

            do {
                val serviceTypeId =
                    cursor.getString(cursor.getColumnIndex(dbHelper.typeIdColumn))
                val serviceTypeName =
                    cursor.getString(cursor.getColumnIndex(dbHelper.typeNameColumn))
                var otDetailsBean = OperatorBean()
                otDetailsBean.serviceTypeId = serviceTypeId
                otDetailsBean.serviceTypeName = serviceTypeName
                serviceTypesList.add(otDetailsBean)

            } while (cursor.moveToNext())
        }
        cursor?.close()
        return serviceTypesList
    }

    private fun showServices(services: ArrayList<OperatorBean>) {
        // For an empty list nothing is changed, so the not-found text keeps the visibility it
        // already had.
        if (!services.isEmpty()) {
            val serviceNotFound = findCachedView(IdRes.service_not_found) as TextView
            serviceNotFound.visibility = View.GONE

            // A selected service with its own screen opens it directly instead of the category list
            if (NPSession.serviceType== this.resources.getString(StringRes.npelectricityserviceid)){
                // Each direct service passes its own sertype code. For example, a serviceType
                // equal to the gas service id string sends "13". The page name goes along as well.
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","15").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.nplandserviceid)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","16").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.npgasserviceid)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","13").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.npbillcreditcard)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","47").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.npinsuranceid)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","19").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.npwaterid)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","18").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.nploanser)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","49").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.nppostpaid)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","12").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.npfastag)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","37").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            if (NPSession.serviceType== this.resources.getString(StringRes.nplpggas)){
                startActivity(Intent(this, NPUtilityService::class.java).putExtra("sertype","39").putExtra("pagenm",pageName))
                overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                finish()
                return
            }
            // This is reached only when NPSession.serviceType matches none of the direct-service ids above.
            adapter = GiftCardAdapter(this, services, pageName)

            // Uses a vertical linear list with the default item animator set through FieldHelpers.
            val categorylistrv = findCachedView(IdRes.categorylistrv) as RecyclerView
            categorylistrv.layoutManager = LinearLayoutManager(this)
            com.norvalia.FieldHelpers.useDefaultAnimator(categorylistrv)
            categorylistrv.adapter = adapter
        }
    }



}
