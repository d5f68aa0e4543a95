/*
 * Puts a "pro" badge on a RoundedImageView: each bitmap passed to setImageBitmap is copied, and a
 * triangle in a colour from resources, with centred white text, is drawn at its bottom centre.
 * createTriangle paints the badge into its own transparent bitmap, sized from the view's current
 * width and height, and setImageBitmap then draws that badge over the copy with the mode field.
 * The text, text size and colour are read once in each constructor and held in final fields.
 * Software rendering is set so the Porter-Duff transfer modes used in drawing are applied to a
 * software layer.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talbebex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * User pro Image View
 */

public class UserProView extends RoundedImageView{

    private final String PRO_TEXT;
    private final float TEXT_SIZE;
    private final int TRIANGLE_COLOR;
    private PorterDuff.Mode mode = PorterDuff.Mode.SRC_OVER;
    private boolean isPro = true;

    public UserProView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        PRO_TEXT = context.getResources().getString(R.string.pro);
        TEXT_SIZE = context.getResources().getDimension(R.dimen.user_pro);
        TRIANGLE_COLOR = ContextCompat.getColor(context, R.color.GCUIPink);
    }

    public UserProView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        PRO_TEXT = context.getResources().getString(R.string.pro);
        TEXT_SIZE = context.getResources().getDimension(R.dimen.user_pro);
        TRIANGLE_COLOR = ContextCompat.getColor(context, R.color.GCUIPink);
    }

    public UserProView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        PRO_TEXT = context.getResources().getString(R.string.pro);
        TEXT_SIZE = context.getResources().getDimension(R.dimen.user_pro);
        TRIANGLE_COLOR = ContextCompat.getColor(context, R.color.GCUIPink);
    }

    /**
     * Apex at top centre and base along the bottom edge; for 100x50 the points are (0,50),
     * (100,50) and (50,0).
     */
    private Bitmap createTriangle(int width, int height) {
        Point a = new Point(0, height);
        Point b = new Point(width, height);
        Point c = new Point(width / 2, 0);

        // ARGB_8888 keeps an alpha channel, so the area outside the triangle stays transparent
        // when the badge is drawn onto the photo.
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        // CLEAR sets every pixel of the badge to fully transparent before the triangle is drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), paint);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Where the canvas is transparent, DST_ATOP leaves the paint's own colour, so the triangle
        // shows in TRIANGLE_COLOR.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        paint.setColor(TRIANGLE_COLOR);
        Path triangle = new Path();
        triangle.setFillType(Path.FillType.EVEN_ODD);

        triangle.moveTo(a.x, a.y);
        triangle.lineTo(b.x, b.y);
        triangle.lineTo(c.x, c.y);
        triangle.lineTo(a.x, a.y);
        triangle.close();

        Paint proTextPaint = new Paint();
        proTextPaint.setColor(Color.WHITE);
        proTextPaint.setTextSize(TEXT_SIZE);
        proTextPaint.setTextAlign(Paint.Align.CENTER);

        int xPos = (canvas.getWidth() / 2);
        // Centres the glyphs vertically: the baseline moves down by half of descent plus ascent.
        // For a height of 50, ascent -30 and descent 8, this gives 25 + 11 = 36.
        int yPos = (int) ((canvas.getHeight() / 2) - ((proTextPaint.descent() + proTextPaint.ascent()) / 2)) ;

        // The path is drawn first so the text lies on top of the triangle.
        canvas.drawPath(triangle, paint);
        canvas.drawText(PRO_TEXT, xPos, yPos, proTextPaint);
        return image;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // The badge is half the view's width and a third of its height. For a 200x150 view it is
        // 100x50, drawn at x 50 and y 100 (bottom centre). Before the view is laid out these sizes
        // are zero, and the bitmap is shown without the badge.
        int width = (int) (getWidth() / 2.0);
        int height = (int) (getHeight() / 3.0);
        if (width == 0 || height == 0) {
            super.setImageBitmap(bm);
            return;
        }
        Bitmap triangle = createTriangle(width, height);

        // Drawing into a new bitmap leaves the caller's bitmap unchanged.
        Bitmap image = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawBitmap(bm, 0, 0, new Paint());

        Paint paint = new Paint();
        // With SRC_OVER the triangle is drawn over the photo, which stays visible through the
        // transparent corners of the badge rectangle.
        paint.setXfermode(new PorterDuffXfermode(mode));
        // The offsets come from the view's size but are used in the bitmap's pixel grid, so the
        // badge sits at the view's bottom centre only when the bitmap and the view have the same
        // size.
        canvas.drawBitmap(triangle, (int)((getWidth() - width) / 2.0), getHeight() - height, paint);

        super.setImageBitmap(image);
    }

}
