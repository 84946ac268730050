/*
 * Acts as a thread's uncaught exception handler. It prints the stack trace, disables the
 * NetworkStateReceiver component, then hands the crash to the handler that was the default when
 * this one was built. A separate static helper, errorTransfer, builds an ERR request string from
 * session values and an error message.
 */
package com.dradazo.CrashingReport;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.norvalia.SessionGlobals;
import com.dradazo.BaseActivity;
import com.dradazo.NetworkStateReceiver;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Read at construction, so whichever handler was the default before this one was installed
     * finishes every crash.
     */
    private final Thread.UncaughtExceptionHandler defaultUEH;
    private Context myContext;
    String error;
    BaseActivity baseActivity;
    String methodName;
    String report;
    String resStr;
    String resString;
    String activity_name;


    public ExceptionHandler(final Context context, String activity_ame) {
        myContext = context;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        activity_name = activity_ame;
    }

    public ExceptionHandler(final Context context) {
        myContext = context;
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        baseActivity = new BaseActivity();
    }


    /**
     * Trims msgId, errMsg and SessionGlobals.smsPin, so each must be non-null, and REFNO is always
     * 0. For example, msgId " Login " gives <FNAME>Login</FNAME>.
     */
    public static String errorTransfer(String msgId, String errMsg) {

        StringBuilder builder = new StringBuilder();
        builder.append("<MRREQ><REQTYPE>ERR</REQTYPE>");
        builder.append("<MOBILENO>").append(SessionGlobals.mobileNo);
        builder.append("</MOBILENO><SMSPWD>").append(SessionGlobals.smsPin.trim());
        builder.append("</SMSPWD><FNAME>").append(msgId.trim());
        builder.append("</FNAME><REFNO>0");
        builder.append("</REFNO>");
        builder.append("<ERROR>").append(errMsg.trim());
        builder.append("</ERROR></MRREQ>");

        return builder.toString();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        e.printStackTrace();

        Boolean eneabled = BaseActivity.isEnabled;

        // Disable the network state receiver
        ComponentName component = new ComponentName(myContext, NetworkStateReceiver.class);
        // DONT_KILL_APP keeps the process alive through the state change, so the forwarding call
        // below still runs.
        myContext.getPackageManager().setComponentEnabledSetting(
                component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

        //call original handler
        defaultUEH.uncaughtException(t, e);
    }


}
