/*
 * Custom view that draws a stroked arc, starting at the top and sweeping clockwise, and keeps
 * animating it as an indeterminate spinner while attached to a window. On attach a ValueAnimator
 * runs from 0 to 1 over one second and restarts forever, with an update listener of type w built
 * around this view. onDraw turns the progress field into the arc's sweep. The animator is
 * cancelled on detach, and each attach replaces any earlier animator with a new one.
 */
package in.torvenor.sdk.gateway.ui.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.w;

import in.torvenor.sdk.gateway.ColorResources;
import in.torvenor.sdk.gateway.Styleable;

/**
 * ProgressBar to show indeterminate circular animation
 */
public final class TorvenorCircularProgress extends View {
    public final Paint paint = new Paint();
    public float progress;
    public final float strokeWidth = 5f;
    public ValueAnimator animator;

    /**
     * @param context Context
     * @param attrs Attribute set
     */
    public TorvenorCircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.InfiniteCircularProgressBar);
        paint.setColor(typedArray.getColor(Styleable.InfiniteCircularProgressBar_progressColor, ContextCompat.getColor(context, ColorResources.torvenor_blue)));
        // TypedArray must be recycled after reading; the color defaults to torvenor_blue.
        typedArray.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Cancels any animator left over from an earlier attach so that two never run at once.
        if (animator != null) {
            animator.cancel();
        }

        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(1000L);
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (animator != null) {
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (animator != null) {
            animator.addUpdateListener(new w(this, 3));
        }
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Draws the arc for the current animation progress
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        float ovalSize = strokeWidth;

        // The rect is inset by the stroke width on the top and left, and by 1.5 times it on the
        // right and bottom. For example, a 90px view gives a rect running from 5 to 82.5.
        RectF rectF = new RectF(0 + ovalSize, 0 + ovalSize,
                getWidth() - (ovalSize * 1.5f),
                getHeight() - (ovalSize * 1.5f));
        // The sweep is 360 times progress degrees, starting at -90 (twelve o'clock). A progress of
        // 0.25 draws a quarter arc ending at three o'clock.
        canvas.drawArc(rectF, -90f, (360 * progress), false, paint);
    }

    /**
     * Sets the circular view to be 30 dp
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's measure specs are ignored and the view is always 30dp square. At density
        // 2.0 both sides are 60px.
        int width = (int) (30 * getContext().getResources().getDisplayMetrics().density);
        int height = (int) (30 * getContext().getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, height);
    }

    public static final int defaultValue = 0;
}
