/*
 * Acts as the home screen of the service module: it copies the session values from the launching
 * intent into NPSession, checks them, asks the server for the menu rights and then either forwards
 * straight to one service screen chosen by NPSession.serviceType or shows a two-column grid of the
 * allowed services plus a settings tile. The rights reply goes through handleMenuRights, which
 * stores the rights before it calls setupMenuGrid, so the grid filter always reads the latest
 * rights. openNextPage turns a reply carrying a TFAS code into the AEPS, Aadhaar pay or
 * authentication screen. State is shared through the NPSession and RequestHelpers objects, and
 * storedText1 carries the message that finishWithMessage hands back to the caller. Every resume
 * first checks the device for root.
 */
package com.nornenix

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvalia.docReader.DialogClickListener
import com.dradazo.giftCard.GiftCardAdapter
import com.nornenix.BeansLib.HomeServiceItem
import com.nornenix.BeansLib.MenuEntry
import com.norvalia.NPSession
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class NPHomePage : MainActivity() {
    /**
     * Maps each service id from getServiceIds to its title and icon. It is rebuilt on every full
     * pass of setupMenuGrid.
     */
    var serviceItemMap: HashMap<String, HomeServiceItem>? = null
    /**
     * Holds only the last item built in the mapping loop; serviceItemMap keeps every item.
     */
    var currentItem: HomeServiceItem? = null
    /**
     * Starts as 13 zeros. After a grid build, the first count slots hold the icons of the allowed
     * services and the remaining slots stay 0.
     */
    var iconResIds = IntArray(13)
    /**
     * Raw comma-separated MRIGHTS text as received; the split copy in NPSession.menuRights is what
     * the grid filter reads.
     */
    var menuRights = ""
    /**
     * Comes from the IsBackDialog extra; when false, a back press skips the exit dialog.
     */
    var isBackDialogEnabled = true
    var messageToReturn: String? = null
    /**
     * Replaced with an empty builder each time a news fetch is started in onCreate.
     */
    var newsBuilder = StringBuilder("")
    lateinit var newsTextView: TextView

    /**
     * Must be assigned before setupMenuGrid runs, because that method reads its size first; an
     * empty list is what triggers a full rebuild.
     */
    lateinit var menuItems: ArrayList<MenuEntry>
    /**
     * Caches views by id from this activity's content view; only lookups that found a view are
     * stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    /**
     * Only sends the session-close request with HomePageAepsCallback as the receiver; callers such
     * as onCreate carry on straight after the call.
     */
    fun closeSession() {
        val sRequestID = "NPWASC"
        val structuredData = "<REQTYPE>$sRequestID</REQTYPE>"
        sendRequest(structuredData, "NPWA_SessionClose", this, HomePageAepsCallback(this, ZERO_VALUE))
    }

    /**
     * super is not called, so the default back handling never runs; the activity ends only through
     * the dialog or whatever follows the close request.
     */
    override fun onBackPressed() {
        if (!this.isBackDialogEnabled) {
            closeSession()
            return
        }
        // The No button has a null listener and only dismisses the dialog; the Yes button hands
        // the choice to DialogClickListener.
        AlertDialog.Builder(this)
            .setTitle(StringRes.app_name)
            .setMessage("Do you want to exit?")
            .setNegativeButton(android.R.string.no, null as DialogInterface.OnClickListener?)
            .setPositiveButton(android.R.string.yes, DialogClickListener( this, 7 )).create().show()
    }

    /**
     * Index-aligned with getMenuTitles and the icon array in setupMenuGrid. For example, index 0
     * pairs "101" with the utility title and icnp_utilityservice, and index 10 pairs "501" with
     * the KYC title and icnp_kyc. Reordering or resizing one of the three means changing all
     * three. A new array is built on every call.
     */
    fun getServiceIds(): Array<String> {
        // One-to-one mapping of SERVICE IDs
        return arrayOf(
            "101",
            "111",
            "121",
            "131",
            "141",
            "151",
            "161",
            "181",
            "171",
            "901",
            "501",
            "502",
            "503"
        )
    }

    /**
     * Order matters: session values are read and checked first, then the menu request is chosen
     * from NPSession.open and serviceType, and the news ticker is set up last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.np_home_page)

        val intent = intent
        // Defaults to true, so the exit dialog shows unless the caller turns it off.
        isBackDialogEnabled = intent.getBooleanExtra("IsBackDialog", true)
        if (intent.hasExtra("sesionkey")) {
            // A missing checked extra becomes "", so the empty checks below react both to
            // missing extras and to extras passed as empty strings. Sertype is the exception: the
            // live-services tile passes none, and a missing one stays the text "null" so the
            // whole menu opens.
            NPSession.sessionId = (intent.getStringExtra("sesionkey") as String?) ?: ""
            NPSession.accessKey = (intent.getStringExtra("accesskey") as String?) ?: ""
            NPSession.appName = (intent.getStringExtra("app_name") as String?) ?: ""
            NPSession.latitude = (intent.getStringExtra("Latitude") as String?) ?: ""
            NPSession.longitude = (intent.getStringExtra("Longitude") as String?) ?: ""
            NPSession.accuracy = (intent.getStringExtra("Accuracy") as String?) ?: ""
            // Like Sertype, a missing URL becomes the text "null" rather than an empty one, and
            // none of the checks below covers it.
            NPSession.baseUrl = (intent.getStringExtra("URL") as String?).toString()
            NPSession.themeColour = (intent.getStringExtra("Colour") as String?) ?: ""
            NPSession.serviceType = (intent.getStringExtra("Sertype") as String?).toString()
            intent.getBooleanExtra("isUAT", false)
            intent.getStringExtra("env")
            // open is false unless ATstatus is passed as true. It decides which menu request runs
            // further down.
            NPSession.open = if (intent.hasExtra("ATstatus")) {
                intent.getBooleanExtra("ATstatus", false)
            } else {
                false
            }
            NPSession.categoryDbVersion = 6

            // Only the first empty value is reported. Its message stays in storedText1 for
            // finishWithMessage, and onCreate continues past closeSession to the menu and news
            // steps.
            if (NPSession.sessionId.equals("")) {
                storedText1 = "Please provide sessionId"
                closeSession()
            } else if (NPSession.accessKey.equals("")) {
                storedText1 = "Please provide accessKey"
                closeSession()
            } else if (NPSession.appName.equals("")) {
                storedText1 = "Please provide app name"
                closeSession()
            } else if (NPSession.latitude == "") {
                storedText1 = "Please provide latitude"
                closeSession()
            } else if (NPSession.longitude == "") {
                storedText1 = "Please provide longitude"
                closeSession()
            } else if (NPSession.accuracy == "") {
                storedText1 = "Please provide geo location"
                closeSession()
            } else if (NPSession.themeColour.equals("")) {
                storedText1 = "Please provide Colour"
                closeSession()
            } else if (NPSession.serviceType.equals("")) {
                storedText1 = "Please select service"
                closeSession()
            }
        } else {
            // Without a session key, NPSession is not reassigned, so the menu step below reads
            // whatever values it already holds.
            storedText1 = "User exit from services"
        }
        val llContainer = findCachedView(IdRes.npllcontainer) as LinearLayout
        // parseColor throws for an empty text or anything that is not a colour it can parse. In
        // that case the container keeps its default background.
        try {
            llContainer.setBackgroundColor(Color.parseColor(NPSession.themeColour))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // For example, with ATstatus true and no Sertype, serviceType is "null", which is not
        // empty, so the first request is sent. With ATstatus absent, open is false and the second
        // request is sent.
        if (NPSession.open && (NPSession.serviceType != "")) {
            sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, com.journeyapps.barcodescanner.f(this as Any, 8))
        } else if (!NPSession.open) {
            sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, com.journeyapps.barcodescanner.ResponseDispatcher(this, 8))
        } else {
            // open with an empty serviceType sends no request. The grid is built from rights
            // already in NPSession, and only if at least one is stored.
            if ((NPSession.menuRights.size != 0)) {
                menuItems = ArrayList()
                setupMenuGrid()
            }
        }

        newsTextView = findViewById<View>(IdRes.tv_npnewslist) as TextView

        // The flag is cleared right after the request is sent, so later creations of this page
        // skip the fetch until something sets it again.
        if (com.norvalia.RequestHelpers.newsToFetch) {
            newsBuilder = StringBuilder()
            com.norvalia.RequestHelpers.newsItems = ArrayList<Any?>()
            sendRequest("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, com.google.zxing.maxicode.decoder.b(this, 9))
            com.norvalia.RequestHelpers.newsToFetch = false
        }
        // The ticker shows whatever newsLine holds at this moment; an empty line hides the view.
        // The progress indicator is dismissed in both cases.
        if (com.norvalia.RequestHelpers.newsLine.equals("")) {
            dismissProgress()
            newsTextView.visibility = View.GONE
        } else {
            dismissProgress()
            newsTextView.visibility = View.VISIBLE
            val tv = newsTextView
            // A TextView marquee scrolls only while the view is selected or focused, and the
            // single-line setting keeps the news on one line.
            tv.isSelected = true
            tv.setSingleLine(true)
            tv.text = com.norvalia.RequestHelpers.newsLine
        }
    }

    /**
     * The root check runs on every resume, not just the first, so the page closes even when it is
     * returned to later.
     */
    override fun onResume() {
        super.onResume()
        if (isDeviceRooted()) {
            storedText1 = "This device is rooted. You can't use this app."
            Toast.makeText(this, storedText1, Toast.LENGTH_LONG).show()
            // The result is still RESULT_OK; the caller tells this case apart only by the msg
            // text.
            finishWithMessage()
        }
    }

    /**
     * Returns true on the first hit across three checks in order: build tags containing test-keys,
     * any of the listed su paths existing, or `which su` printing a line. Any error during the
     * last check counts as not rooted.
     */
    private fun isDeviceRooted(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null && buildTags.contains("test-keys")) return true

        val pathsToCheck = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )
        for (path in pathsToCheck) {
            if (File(path).exists()) return true
        }

        // process is declared outside the try so the finally block can destroy it. If exec throws,
        // it stays null and the result is false.
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            // Only the first output line is read; any line at all means su was found on the path.
            BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Returns storedText1 under the msg extra with RESULT_OK and closes the page. Callers set
     * storedText1 before calling it.
     */
    fun finishWithMessage() {
        val resultIntent = Intent()
        resultIntent.putExtra("msg", storedText1)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Besides returning the titles, it refreshes the storedText2 to storedText13 fields from
     * string resources on every call. The settlement title is not stored in any field.
     */
    fun getMenuTitles(): Array<String> {
        val utility = getString(StringRes.utility)
        storedText2 = utility
        storedText3 = getString(StringRes.npotherutility)
        storedText7 = getString(StringRes.wallet)
        storedText6 = getString(StringRes.txt_npipcreditcard)
        storedText8 = getString(StringRes.aeps)
        storedText9 = getString(StringRes.aadharpay)
        storedText10 = getString(StringRes.miniatm)
        storedText11 = getString(StringRes.cms)
        storedText12 = getString(StringRes.paytmupi)
        storedText13 = getString(StringRes.report)
        storedText4 = getString(StringRes.txt_npkyc)
        storedText5 = getString(StringRes.txt_npmybank)
        val fundrequest = getString(StringRes.txt_npsettlemnet)
        // The array order differs from the numbering of the fields. For example, index 2 is the
        // wallet text from storedText7 and index 3 is the credit card text from storedText6,
        // matching service ids "121" and "131".
        return Array(13) { "" }.apply {
            this[0] = storedText2.toString()
            this[1] = storedText3.toString()
            this[2] = storedText7.toString()
            this[3] = storedText6.toString()
            this[4] = storedText8.toString()
            this[5] = storedText9.toString()
            this[6] = storedText10.toString()
            this[7] = storedText11.toString()
            this[8] = storedText12.toString()
            this[9] = storedText13.toString()
            this[10] = storedText4.toString()
            this[11] = storedText5.toString()
            this[12] = fundrequest
        }
    }

    /**
     * Rebuilds the tile list only when menuItems is empty; callers that want fresh rights assign
     * an empty list first. In every case it then attaches a new adapter over menuItems.
     */
    fun setupMenuGrid() {
        if (menuItems.size == 0) {
            serviceItemMap = HashMap()
            val titles = getMenuTitles()
            val icons = intArrayOf(
                DrawableIds.icnp_utilityservice, DrawableIds.icnp_other, DrawableIds.icnp_wallet,
                DrawableIds.icnp_creditcard, DrawableIds.icnp_aeps, DrawableIds.np_adhar,
                DrawableIds.icnp_atm, DrawableIds.icnp_cms, DrawableIds.icnp_paytmupi,
                DrawableIds.icnp_report, DrawableIds.icnp_kyc, DrawableIds.icnp_bank, DrawableIds.icnp_fund
            )

            // Pairs each title with its icon and service id by index, so all three arrays must be
            // the same length (13).
            for (i in titles.indices) {
                currentItem = HomeServiceItem().apply {
                    title = titles[i]
                    iconRes = icons[i]
                }
                serviceItemMap?.put(getServiceIds()[i], currentItem!!)
            }

            // Filter menu items based on available rights and icons
            getMenuTitles()
            val filteredTitles = arrayOfNulls<String>(titles.size)
            iconResIds = IntArray(titles.size)
            var count = 0

            // For example, menuRights ["101", "501"] gives count 2, with filteredTitles[0] set to
            // the utility title and filteredTitles[1] to the KYC title. Their icons fill
            // iconResIds[0] and iconResIds[1], and slots 2 to 12 stay 0.
            for (i in titles.indices) {
                // Array.contains needs an exact string match, so a right such as " 501" with a
                // leading space matches nothing.
                if (NPSession.menuRights.contains(getServiceIds()[i])) {
                    val item = serviceItemMap?.get(getServiceIds()[i]) // Look up the item by its service ID
                    filteredTitles[count] = item!!.title
                    iconResIds[count] = item.iconRes
                    count++
                }
            }

            // Populate menuItems with valid entries
            menuItems = ArrayList()
            // Only the first count slots are read, and a slot is skipped if its title is null or
            // its icon is 0.
            for (i in 0 until count) { // Only fill valid entries
                if (filteredTitles[i] != null && iconResIds[i] != 0) {
                    fieldList = MenuEntry().apply {
                        title = filteredTitles[i]
                        iconRes = iconResIds[i]
                    }
                    menuItems.add(fieldList!!)
                }
            }

            // Add the settings item
            fieldList = MenuEntry().apply {
                title = getString(StringRes.npsettings)
                iconRes = DrawableIds.npsettings
            }
            menuItems.add(fieldList!!)
        }

        Log.e("MENU_RIGHT->", "setmenuright: ${NPSession.menuRights}")

        val adapter = GiftCardAdapter(this, menuItems)
        // Two columns, so in the example above the three tiles fill two rows.
        val layoutManager = GridLayoutManager(this, 2)
        (findCachedView(IdRes.other_recycler_view) as RecyclerView).layoutManager = layoutManager
        com.norvalia.FieldHelpers.useDefaultAnimator(findCachedView(IdRes.other_recycler_view) as RecyclerView)
        (findCachedView(IdRes.other_recycler_view) as RecyclerView).adapter = adapter
    }


    /**
     * Returns null without caching when the view is not found, so a later call tries findViewById
     * again.
     */
    fun findCachedView(viewId: Int): View? {
        // The return inside the lambda leaves findCachedView itself, which skips the getOrPut
        // insert.
        return viewCache.getOrPut(viewId) { findViewById<View>(viewId) ?: return null }
    }

    companion object {
        /**
         * Passed to HomePageAepsCallback by closeSession.
         */
        const val ZERO_VALUE = 0

        /**
         * Handles the app-menu reply. A zero STCODE stores the rights, may forward to one service
         * screen, and always rebuilds the grid. Any other code shows STMSG. A missing key or parse
         * error shows a generic alert.
         */
        fun handleMenuRights(page: NPHomePage, json: JSONObject) {
            try {
                if (json.getInt("STCODE") == 0) {

                    fun setmenuright(str: String) {
                        page.menuRights = str
                        // The split keeps empty parts and spaces as they are. For example,
                        // "101,501" becomes ["101", "501"].
                        NPSession.menuRights = page.menuRights.split(",").toTypedArray()
                        page.fieldList = MenuEntry()
                        Log.e("MENU_RIGHT->", "setmenuright: ${page.menuRights}")
                    }

                    setmenuright(json.getString("MRIGHTS"))

                    // This check stands apart from the else-if chain below, so after it runs the
                    // chain is still evaluated.
                    if (NPSession.serviceType == page.resources.getString(StringRes.npelectricityserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    }
                    if (NPSession.serviceType == page.resources.getString(StringRes.billpaysertype)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.nplandserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npgasserviceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npinsuranceid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.nploanser)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npwaterid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.nppostpaid)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npaeps)) {
                        // The AEPS and Aadhaar branches only send the 2FA status request and do
                        // not finish the page here; the callback given with each request receives
                        // the reply.
                        page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, HomePageAepsCallback(page, 1))
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npaadharsertpe)) {
                        page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, HomePageAadharCallback(page, 1))
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npkyc)) {
                        val intent = Intent(page, NPEditeProfile::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npfastag)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.nplpggas)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npbillcreditcard)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.npotherutilitysertype)) {
                        val intent = Intent(page, NPUtilityCategory::class.java)
                        intent.putExtra("pagenm", page.resources.getString(StringRes.otherutility))
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.settingsertype)) {
                        val intent = Intent(page, NPSettingsList::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.live_credit_card)) {
                        val intent = Intent(page, NPIPCreditCardActivity::class.java)
                        intent.putExtra("isSerType", true)
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.txt_npkyc)) {
                        val intent = Intent(page, NPEditeProfile::class.java)
                        intent.putExtra("pagenm", "Home")
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.reportsertype)) {
                        val intent = Intent(page, NPReportList::class.java)
                        intent.putExtra("pagenm", "Home")
                        intent.putExtra("isSerType", true)
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    } else if (NPSession.serviceType == page.resources.getString(StringRes.default_code)) {
                        page.finish()
                    }
                    // Every zero-STCODE path reaches this reset, including those that have already
                    // called finish, so the grid is rebuilt from the new rights. A serviceType
                    // that matches nothing, such as "null", leaves the page showing this grid.
                    page.menuItems = ArrayList()
                    page.setupMenuGrid()
                } else {
                    MainActivity.showAlert(DrawableIds.nperror, page, json.getString("STMSG"))
                }
            } catch (e: Exception) {
                // Any failure above, including a missing STCODE or MRIGHTS key, ends here.
                e.printStackTrace()
                MainActivity.showAlert(DrawableIds.nperror, page, "Something goes wrong")
            }
        }

        /**
         * Routes a reply carrying STCODE, TFAS, AANO and AMNO. A nonzero STCODE shows STMSG and
         * stops. nextPageName is matched against the aeps and aadharpay title strings.
         */
        @JvmStatic
        fun openNextPage(page: NPHomePage, response: JSONObject, nextPageName: String) {
            try {
                if (response.getInt("STCODE") != 0) {
                    MainActivity.showAlert(DrawableIds.nperror, page, response.getString("STMSG"))
                    return
                }

                // All three keys are read before any branch, so a missing one throws before a
                // screen opens. The catch below only prints it, and the page stays as it is.
                val tfas = response.getInt("TFAS")
                val aadhaarNo = response.getString("AANO")
                val mobileNo = response.getString("AMNO")

                // TFAS values other than 0, 1 and 2 open nothing.
                when (tfas) {
                    // With TFAS 0, an aeps name opens NPAeps with isBack set, an aadharpay name
                    // opens NPAdharpay, and any other name opens nothing.
                    0 -> when (nextPageName) {
                        page.resources.getString(StringRes.aeps) -> {
                            val intent = Intent(page, NPAeps::class.java).apply {
                                putExtra("pagenm", "Home")
                                putExtra("isBack", true)
                            }
                            page.startActivity(intent)
                            page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                            page.finish()
                        }
                        page.resources.getString(StringRes.aadharpay) -> {
                            val intent = Intent(page, NPAdharpay::class.java).apply {
                                putExtra("pagenm", "Home")
                            }
                            page.startActivity(intent)
                            page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                            page.finish()
                        }
                    }
                    // Cases 1 and 2 both open NPAepsFAAuthentication and differ only in the Method
                    // extra. The target name and the Aadhaar and mobile values are passed on so
                    // that screen can continue to the requested page.
                    1 -> {
                        val intent = Intent(page, NPAepsFAAuthentication::class.java).apply {
                            putExtra("pagenm", "Home")
                            putExtra("nextpagenm", nextPageName)
                            putExtra("AANO", aadhaarNo)
                            putExtra("Mob", mobileNo)
                            putExtra("Method", "10")
                        }
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    }
                    2 -> {
                        val intent = Intent(page, NPAepsFAAuthentication::class.java).apply {
                            putExtra("pagenm", "Home")
                            putExtra("nextpagenm", nextPageName)
                            putExtra("AANO", aadhaarNo)
                            putExtra("Mob", mobileNo)
                            putExtra("Method", "11")
                        }
                        page.startActivity(intent)
                        page.overridePendingTransition(AnimationIds.pull_in_right, AnimationIds.push_out_left)
                        page.finish()
                    }
                }
            } catch (e: Exception) {
                // Unlike the other failure paths, no alert is shown here.
                e.printStackTrace()
            }
        }


    }
}
