// Stand-in for the DottedProgressBar library view: a row of dots; while a_4 is true, Runnable d,
// posted on Handler c, moves the active dot (colour b) one step and posts itself again.
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {
    private static final int DOTS = 5;
    private static final long STEP_MILLIS = 300;

    public boolean a_4;
    public int b = Color.DKGRAY;
    public final Handler c = new Handler();
    public int activeDot;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Runnable d = new Runnable() {
        @Override
        public void run() {
            if (a_4) {
                activeDot = (activeDot + 1) % DOTS;
                invalidate();
                c.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == activeDot ? b : Color.GRAY);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
