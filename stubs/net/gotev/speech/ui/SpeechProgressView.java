// Stand-in for the speech library's progress view: one bar per colour, its height following the voice level.
package net.gotev.speech.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SpeechProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = {Color.GRAY};
    private float level;

    public SpeechProgressView(Context context) {
        super(context);
    }

    public SpeechProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** level from 0 (silent, dots) to 1 (full height) */
    public void setLevel(float level) {
        this.level = Math.max(0f, Math.min(1f, level));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = getWidth() / (float) colors.length;
        float w = Math.min(slot / 2, getHeight());
        float mid = getHeight() / 2f;
        for (int i = 0; i < colors.length; i++) {
            // Neighbouring bars differ in height so the row moves like a wave.
            float h = w + (getHeight() - w) * level * (i % 2 == 0 ? 0.6f : 1f);
            float x = slot * i + (slot - w) / 2;
            paint.setColor(colors[i]);
            canvas.drawRoundRect(x, mid - h / 2, x + w, mid + h / 2, w / 2, w / 2, paint);
        }
    }
}
