/*
 * Reads a TorvenorConfig from the launching intent, copies its fields into TorvenorViewModel and
 * TorvenorConfigHolder, then branches on the service mode. The offline KYC and UPI modes start a
 * module activity obtained from AvailableFeatureRegistrationInterfaces; every other mode shows a
 * toolbar and hosts a WebviewFragment. Results from launched activities, fragment results and the
 * close button all go through finishWithResult, which adds identifiers to the activity's own
 * intent and sets it as the result. A CrashHandler replaces the default uncaught-exception handler
 * from onCreate until onStop or the early exit restores the earlier handler.
 */
package `in`.torvenor.sdk.gateway

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

import com.payu.crashlogger.CrashHandler

import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.enums.ModuleType
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel

import java.util.HashMap

internal class TorvenorActivity : AppCompatActivity(R.layout.torvenor_activity) {
    /**
     * The numbers passed to TorvenorViewModelSupplier select the store (1), factory (0) and creation
     * extras (2).
     */
    private val viewModel: TorvenorViewModel by ViewModelLazy(
        TorvenorViewModel::class,
        TorvenorViewModelSupplier<ViewModelStore>(this, 1),
        TorvenorViewModelSupplier<ViewModelProvider.Factory>(this, 0),
        TorvenorViewModelSupplier<CreationExtras>(this, 2)
    )

    /**
     * Both buttons are looked up only in the toolbar branch of onCreate and stay null in the
     * module modes.
     */
    private var closeButton: ImageView? = null
    private var faqButton: ImageView? = null

    /**
     * This is captured during construction, before onCreate installs the CrashHandler, so it holds
     * the handler that was in place earlier.
     */
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    /**
     * On RESULT_OK, every extra of the returned data becomes part of this activity's result. Any
     * other result code leaves the result as it was.
     */
    private val torvenorResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent = result.data!!
                finishWithResult(intent.extras!!)
            }

        }

    /**
     * Only the comp_module_response extra is copied into a new bundle, and the module's other
     * extras are dropped. If that key is absent, no result is set.
     */
    private val moduleResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val responseKey = "comp_module_response"
                if (result.data!!.hasExtra(responseKey)) {
                    val response = result.data!!.getSerializableExtra(responseKey)

                    val intent = Intent()
                    intent.putExtras(Bundle().apply {
                        putSerializable(responseKey, response)
                    })
                    finishWithResult(intent.extras!!)
                }
            }
        }

    /**
     * The bars are hidden again on every touch before the event is dispatched normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideSystemBars()
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The config is read before super.onCreate. On Android 13 and later the typed overload is
     * used, and the existing view model config is kept when the extra is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.config = (intent.getSerializableExtra("config",
                TorvenorConfig::class.java) ?: viewModel.config) as TorvenorConfig?
        } else {
            viewModel.config = intent.getSerializableExtra("config") as TorvenorConfig?
        }
        // Missing config values become an empty map or empty strings. For mode, toString on a null
        // service mode yields the text "null".
        viewModel.additionalData = viewModel.config?.additionalData ?: HashMap()
        viewModel.company = applicationInfo.packageName
        viewModel.aarVersion = viewModel.config?.aarVersion ?: ""
        viewModel.documentId = viewModel.config?.requestId ?: ""
        viewModel.identifier = viewModel.config?.userIdentifier ?: ""
        viewModel.tokenId = viewModel.config?.gToken ?: ""
        viewModel.mode = viewModel.config?.serviceMode.toString()

        // The config is also published to TorvenorConfigHolder for code outside this activity.
        TorvenorConfigHolder.config = viewModel.config

        // The handler is installed before super.onCreate, so exceptions thrown during the rest of
        // setup reach it.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this, 1))
        super.onCreate(savedInstanceState)

        var torvenorIntent: Intent? = null

        // Fragments post "torvenor_result" to set the activity result. finishWithResult does not
        // finish the activity.
        supportFragmentManager.setFragmentResultListener("torvenor_result",
            this@TorvenorActivity) { _, result ->

            finishWithResult(result)
        }

        val config = viewModel.config

          // When the mode is null, the result carries only a message. getInt then returns 0 for
          // the missing response_code, which equals Activity.RESULT_CANCELED.
          when(viewModel.config?.serviceMode){
             null -> {
                 finishWithResult(Bundle().apply {
                     putString("message", "Service mode invalid")
                 })
                 Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
                 finish()
                 return
             }

             TorvenorServiceMode.AADHAAR_OFFLINE -> {
                 // If no feature interface is registered for the module type, the intent stays
                 // null and nothing is launched.
                 torvenorIntent = AvailableFeatureRegistrationInterfaces
                     .getFeatureInterfaceForModuleType(ModuleType.KYC_OFFLINE)?.getModuleIntent(this@TorvenorActivity)
                 torvenorIntent?.putExtra("config",viewModel.config)
                 torvenorIntent?.let { torvenorResultLauncher.launch(it) }

            }

            TorvenorServiceMode.UPI -> {
                torvenorIntent = AvailableFeatureRegistrationInterfaces
                    .getFeatureInterfaceForModuleType(ModuleType.UPI)
                    ?.getModuleIntent(this@TorvenorActivity)
                torvenorIntent?.putExtra("config", viewModel.config)
                // The UPI module receives requestId a second time, under the nach_id key, along
                // with the logo.
                torvenorIntent?.putExtra("nach_id", viewModel.config?.requestId)
                torvenorIntent?.putExtra("logo", viewModel.config?.logo)
                torvenorIntent?.let { moduleResultLauncher.launch(it) }

            }

            else -> {

                findViewById<View>(R.id.top_tool_bar).visibility = View.VISIBLE

                closeButton = findViewById(R.id.toolbar_close)

                faqButton = findViewById(R.id.toolbar_faq)

                // The configured faqButton and closeButton values are used as drawable resource
                // ids for the button backgrounds.
                if (config?.faqButton != null){

                    faqButton?.setBackgroundResource(config.faqButton!!)

                    faqButton?.visibility = View.VISIBLE

                    faqButton?.setOnClickListener {
                        sendFaqBroadcast(this)
                    }

                }else{
                    faqButton?.visibility = View.GONE
                }

                if(config?.closeButton != null){

                    closeButton?.setBackgroundResource(config.closeButton!!)

                    closeButton?.visibility = View.VISIBLE

                    closeButton?.setOnClickListener {
                        sendCancelBroadcast(this)
                    }

                }else{
                    closeButton?.visibility = View.GONE
                }

                // The fragment is added without a tag and without a back stack entry.
                supportFragmentManager.beginTransaction()
                    .add(R.id.nav_host_fragment_container_gateway, WebviewFragment(), null)
                    .commit()
            }
        }

    }

    /**
     * Hides the system bars; before Android R the immersive sticky flags are used.
     */
    private fun hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    /**
     * The bars are hidden again when the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    /**
     * The previous handler is restored here, so the CrashHandler covers only the span between
     * onCreate and onStop.
     */
    override fun onStop() {
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)
        super.onStop()
    }

    /**
     * The result is built on this activity's own intent. An identifier already on the intent takes
     * precedence over the view model value, and the bundle's extras are added last, so they
     * override any key of the same name. The bundle's response_code becomes the result code, for
     * example -1000 on cancel.
     */
    private fun finishWithResult(bundle: Bundle) {
        setResult(
            bundle.getInt("response_code"), this.intent.putExtra("document_id",
            intent.getStringExtra("document_id") ?: viewModel.documentId).putExtra("txn_id",
            viewModel.txnId).putExtra("customer_identifier",
            intent.getStringExtra("customer_identifier") ?: viewModel.identifier).putExtra("token_id",
            intent.getStringExtra("token_id") ?: viewModel.tokenId).putExtra("mode",
            intent.getStringExtra("mode") ?: viewModel.mode).putExtras(bundle)
        )
    }


    /**
     * setPackage limits the broadcast to this app's package. Receivers get itemClick "faq" and the
     * view model's current state.
     */
    private fun sendFaqBroadcast(activity: Activity) {
        val intent = Intent()
        intent.action = "toolbar_item_click"
        intent.putExtra("itemClick", "faq")
        intent.putExtra("currentState",viewModel.currentState.get())
        intent.setPackage(activity.packageName)
        activity.sendBroadcast(intent)
    }


    /**
     * After broadcasting "close", the result is set to -1000 with the user-cancel message, and the
     * activity finishes.
     */
    private fun sendCancelBroadcast(activity: Activity) {
        val intent = Intent()
        intent.action = "toolbar_item_click"
        intent.putExtra("itemClick", "close")
        intent.putExtra("currentState",viewModel.currentState.get())
        intent.setPackage(activity.packageName)
        activity.sendBroadcast(intent)
        finishWithResult(
            bundleOf(
                "response_code" to -1000, "message" to resources.getString(R.string.user_cancel)
            )
        )
        finish()
    }
}
