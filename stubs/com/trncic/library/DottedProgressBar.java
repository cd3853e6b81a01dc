// Stand-in for the DottedProgressBar library view: a row of dots; while inProgress is true, Runnable
// step, posted on handler, moves the active dot (colour activeDotColor) one step and posts itself again.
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

    public boolean inProgress;
    public int activeDotColor = Color.DKGRAY;
    public final Handler handler = new Handler();
    public int activeDot;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (inProgress) {
                activeDot = (activeDot + 1) % DOTS;
                invalidate();
                handler.postDelayed(this, STEP_MILLIS);
            }
        }
    };

    /**
     * The attributes go only to View here; the library reads its dot drawables, size and jumping
     * speed from them.
     */
    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOTS;
        float radius = Math.min(step, getHeight()) / 4;
        for (int i = 0; i < DOTS; i++) {
            paint.setColor(i == activeDot ? activeDotColor : Color.GRAY);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }
}
