/*
 * Draws a checkerboard by painting a two-by-two cell bitmap once in the constructor and tiling it
 * through a repeating shader on the paint. draw then spreads that paint over the whole canvas.
 */
package app.ui.overlay;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A drawable that fills its bounds with a repeating checkerboard pattern.
 */
public final class CheckerboardDrawable extends Drawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int cellSize = 25;
    public int lightColor = Color.WHITE;
    public int darkColor = 0xffcbcbcb;

    public CheckerboardDrawable() {
        // Cell size and colors are read only here, so changing those fields after construction
        // does not change what is drawn.
        Bitmap bm = Bitmap.createBitmap(cellSize * 2, cellSize * 2, Bitmap.Config.ARGB_8888);
        Canvas bmCanvas = new Canvas(bm);
        Rect r = new Rect(0, 0, cellSize, cellSize);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);

        p.setColor(lightColor);
        r.offset(0, 0);
        bmCanvas.drawRect(r, p);
        // With cellSize 25 the rect moves from (0,0,25,25) to (25,25,50,50), so the light cells
        // are top-left and bottom-right.
        r.offset(cellSize, cellSize);
        bmCanvas.drawRect(r, p);

        p.setColor(darkColor);
        // The rect then moves to (0,25,25,50) and (25,0,50,25), so the dark cells fill the other
        // diagonal.
        r.offset(-cellSize, 0);
        bmCanvas.drawRect(r, p);
        r.offset(cellSize, -cellSize);
        bmCanvas.drawRect(r, p);

        paint.setShader(new BitmapShader(bm, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawPaint(paint);
    }

    @Override
    public final void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
