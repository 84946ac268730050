package in.torvenor.sdk.gateway;

/**
 * Styleable attribute arrays and their indexes copied from R. The fields are not final, so they
 * are read at run time.
 */
public abstract class Styleable {
    public static int[] InfiniteCircularProgressBar = R.styleable.InfiniteCircularProgressBar;
    public static int InfiniteCircularProgressBar_progressColor = R.styleable.InfiniteCircularProgressBar_progressColor;
    public static int[] LinearProgressBar = R.styleable.LinearProgressBar;
    public static int LinearProgressBar_linearProgressColor = R.styleable.LinearProgressBar_linearProgressColor;
    public static int LinearProgressBar_trackColor = R.styleable.LinearProgressBar_trackColor;
}
