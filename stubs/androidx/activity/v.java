// Stands in for androidx.activity's FullyDrawnReporter under its R8 name (androidx.activity): a reports
// the activity fully drawn once no reporter is still holding it back, and only once.
package androidx.activity;

public final class v {
    public int reporterCount;
    public boolean reported;
    public final Runnable onReportFullyDrawn;

    public v(Runnable onReportFullyDrawn) {
        this.onReportFullyDrawn = onReportFullyDrawn;
    }

    public static void a(v reporter) {
        synchronized (reporter) {
            if (reporter.reporterCount == 0 && !reporter.reported) {
                reporter.onReportFullyDrawn.run();
                reporter.reported = true;
            }
        }
    }
}
