package in.torvenor.sdk.gateway;

/**
 * Color ids copied from R. The fields are not final, so they are read at run time.
 */
public abstract class ColorResources {
    public static int google_green = R.color.google_green;
    public static int google_red = R.color.google_red;
    public static int google_yellow = R.color.google_yellow;
    public static int torvenor_blue = R.color.torvenor_blue;
}
