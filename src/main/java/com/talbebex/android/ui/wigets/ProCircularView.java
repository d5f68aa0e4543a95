/*
 * Rounded image view that shows a bitmap with a PRO badge. displayPro passes the bitmap to
 * getProDrawable, which draws a pink triangle and white PRO text along the lower edge of a mutable
 * copy. displayPro then sets that copy as the image.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.talbebex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProCircularView extends RoundedImageView {
    public ProCircularView(Context context) {
        super(context);
    }

    public ProCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProCircularView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void displayPro(Bitmap bitmap){
        this.setImageBitmap(getProDrawable(bitmap));
    }

    private Bitmap getProDrawable(Bitmap bitmap){
        Bitmap circularBitmap;
        // Drawing happens on an ARGB_8888 copy, so the caller's bitmap is left unchanged.
        circularBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(circularBitmap);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.GCUIPink));
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL);
        Path path = new Path();

        // For a 100 by 100 bitmap, the triangle runs (20,100), (50,66.7), (75,100) and back. The
        // divisions are integer except the one by 1.5.
        path.moveTo(bitmap.getWidth() / 5, bitmap.getHeight());
        path.lineTo(bitmap.getWidth() / 2, (float) (bitmap.getHeight() / 1.5));
        path.lineTo(bitmap.getWidth() - bitmap.getWidth() / 4, bitmap.getHeight());
        path.lineTo(bitmap.getWidth() / 5, bitmap.getHeight());
        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);
        // For the same 100-pixel bitmap, the text size is 11, centred at x 50 with baseline y 91.
        paint.setTextSize(bitmap.getWidth()/9);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("PRO", bitmap.getWidth()/2, bitmap.getHeight() - bitmap.getHeight()/11 , paint);

        return circularBitmap;
    }
}
