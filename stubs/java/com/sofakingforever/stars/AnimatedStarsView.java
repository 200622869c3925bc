// Stand-in for AnimatedStarsView (not served by any registry): draws ~40 white dots that slowly twinkle while started.
package com.sofakingforever.stars;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

public class AnimatedStarsView extends View {

    private static final int STAR_COUNT = 40;
    private static final long FRAME_DELAY_MS = 100;
    private static final long SEED = 42L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] starX = new float[STAR_COUNT];
    private final float[] starY = new float[STAR_COUNT];
    private final float[] starPhase = new float[STAR_COUNT];
    private boolean started;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (started) {
                invalidate();
                postDelayed(this, FRAME_DELAY_MS);
            }
        }
    };

    public AnimatedStarsView(Context context) {
        this(context, null);
    }

    public AnimatedStarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedStarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
        Random random = new Random(SEED);
        for (int i = 0; i < STAR_COUNT; i++) {
            starX[i] = random.nextFloat();
            starY[i] = random.nextFloat();
            starPhase[i] = random.nextFloat() * (float) (2 * Math.PI);
        }
    }

    public void onStart() {
        if (started) {
            return;
        }
        started = true;
        removeCallbacks(frame);
        post(frame);
    }

    public void onStop() {
        started = false;
        removeCallbacks(frame);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float radius = 1.5f * getResources().getDisplayMetrics().density;
        double seconds = SystemClock.uptimeMillis() / 1000.0;
        for (int i = 0; i < STAR_COUNT; i++) {
            int alpha = 200;
            if (started) {
                double wave = Math.sin(seconds + starPhase[i]);
                alpha = (int) (140 + 115 * wave);
            }
            paint.setAlpha(Math.max(0, Math.min(255, alpha)));
            canvas.drawCircle(starX[i] * width, starY[i] * height, radius, paint);
        }
    }
}
