/*
 * Draws its drawable clipped to a circle. onDraw copies the bitmap and scales it to a square of
 * the view's width. It then paints an opaque circle on a transparent bitmap and draws the image
 * over it with SRC_IN, so only pixels inside the circle remain.
 */
package com.dradazo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedImage extends AppCompatImageView {
    public RoundedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        // Nothing is drawn without a drawable or before the view has a non-zero size.
        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The cast requires a BitmapDrawable; any other drawable type throws ClassCastException.
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        // A mutable ARGB_8888 copy is used so the drawable's own bitmap is never drawn on.
        Bitmap bitmap = b.copy(Bitmap.Config.ARGB_8888, true);

        int w = getWidth();
        getHeight();

        // Both sides are scaled to the view's width and the height is ignored; for example, a
        // 120×80 view gets a 120×120 bitmap.
        if(bitmap.getWidth() != w || bitmap.getHeight() != w) {
            bitmap = Bitmap.createScaledBitmap(bitmap, w, w, false);
        }

        Bitmap roundBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(roundBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        canvas1.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.parseColor("#BAB399"));
        // For a width of 120 the circle centre is (60.7, 60.7) and the radius is 60.1; the integer
        // division drops the half pixel on odd widths.
        canvas1.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f, bitmap.getWidth() / 2 + 0.1f, paint);
        // SRC_IN keeps image pixels only where the circle has alpha, so the circle's own color
        // never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas1.drawBitmap(bitmap, rect, rect, paint);

        // super.onDraw is not called, so this circle replaces the image view's normal drawing.
        canvas.drawBitmap(roundBitmap, 0, 0, null);
    }
}
