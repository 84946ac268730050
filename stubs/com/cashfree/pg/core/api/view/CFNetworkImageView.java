// Stands in for the Cashfree payment SDK's CFNetworkImageView (com.cashfree.pg.core.api.view): an
// image view that shows downloaded image bytes; a() shows its placeholder, b() the bytes, loadUrl()
// the placeholder, since no image is downloaded here.
package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CFNetworkImageView extends AppCompatImageView {
    public int c;

    public CFNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(CFNetworkImageView view) {
        if (view.c != 0) {
            view.setImageResource(view.c);
        }
    }

    public void loadUrl(String url, int placeholder) {
        c = placeholder;
        a(this);
    }

    public static void b(CFNetworkImageView view, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else {
            a(view);
        }
    }
}
