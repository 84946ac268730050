/*
 * Declares public static int fields named after view and font attributes, each set to a fixed
 * value that other code reads by name; the class is abstract and has no methods.
 */
package androidx.recyclerview;

/**
 * The fields are not final, so a read returns whatever value was last assigned, not necessarily
 * the one written here.
 */
public abstract class a {
    public static int alpha = 2130968631;
    public static int fastScrollEnabled = 2130969158;
    public static int fastScrollHorizontalThumbDrawable = 2130969159;
    public static int fastScrollHorizontalTrackDrawable = 2130969160;
    public static int fastScrollVerticalThumbDrawable = 2130969161;
    public static int fastScrollVerticalTrackDrawable = 2130969162;
    public static int font = 2130969201;
    public static int fontProviderAuthority = 2130969204;
    public static int fontProviderCerts = 2130969205;
    public static int fontProviderFetchStrategy = 2130969207;
    public static int fontProviderFetchTimeout = 2130969208;
    public static int fontProviderPackage = 2130969209;
    public static int fontProviderQuery = 2130969210;
    public static int fontStyle = 2130969212;
    public static int fontVariationSettings = 2130969213;
    public static int fontWeight = 2130969214;
    /**
     * Names run in alphabetical order and the values rise with them, from alpha through ttcIndex.
     */
    public static int layoutManager = 2130969354;
    public static int recyclerViewStyle = 2130969728;
    public static int reverseLayout = 2130969735;
    public static int spanCount = 2130969817;
    public static int stackFromEnd = 2130969832;
    public static int ttcIndex = 2130970073;
}
