/*
 * Custom horizontal bar that fills a track from the left in proportion to a percentage.
 * setProgress stores the percentage as a fraction and invalidates the view. onDraw then paints the
 * full-width track followed by the filled part, using one shared Paint and switching its color
 * between the two.
 */
package in.torvenor.sdk.gateway.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import in.torvenor.sdk.gateway.ColorResources;
import in.torvenor.sdk.gateway.Styleable;

/**
 * ProgressBar to show progress of a linear value
 */
public final class TorvenorLinearProgress extends View {
    public final Paint paint = new Paint();
    public float progress;
    public int progressColor;
    public int trackColor;

    /**
     * @param context Context
     * @param attrs Attribute set
     */
    public TorvenorLinearProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor = Color.BLUE;
        trackColor = Color.GRAY;

        // Colors from the XML attributes override the defaults set above; the fill falls back to
        // torvenor_blue and the track to gray.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.LinearProgressBar);
        progressColor =
            typedArray.getColor(Styleable.LinearProgressBar_linearProgressColor, ContextCompat.getColor(context, ColorResources.torvenor_blue));
        trackColor =
            typedArray.getColor(Styleable.LinearProgressBar_trackColor, Color.GRAY);

        typedArray.recycle();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(progressColor);
        paint.setAlpha(255);
    }

    /**
     * Draws the track and the filled part for the current progress
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = this.paint;

        // When the two colors match, painting the track would make the whole bar look full, so
        // only the fill is drawn.
        if (trackColor != progressColor) {
            RectF rectF = new RectF(0f, 0f, getWidth(), getHeight());
            paint.setColor(trackColor);

            canvas.drawRect(rectF, paint);
        }

        // The fill width is the view width times the fraction: a 200px bar at 40 percent fills
        // 80px. Values outside 0 to 100 are not clamped.
        float progressPx = getWidth() * progress;
        paint.setColor(progressColor);

        RectF rectF = new RectF(0f, 0f, progressPx, getHeight());

        canvas.drawRect(rectF, paint);
    }

    /**
     * Sets progress of the progress bar
     *
     * @param value Value of progress in percent
     */
    public final void setProgress(float value) {
        // Divides by 100, so 40 becomes 0.4, the fraction that onDraw multiplies by the width.
        progress = value / 100.0f;
        invalidate();
    }
}
