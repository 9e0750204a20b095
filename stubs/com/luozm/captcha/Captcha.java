// Replacement for the slider-puzzle captcha view com.luozm.captcha.Captcha (not served by a registry):
// a picture with a gap, a piece that follows a slider, and a real check of where the slider is let go.
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.Random;

/**
 * The strings that the listener's onAccess, onFailed and onMaxFailed return are dropped in this
 * stub, while the library shows them as the view's tip text. Here a release within 3 steps of the
 * gap (placed at 20 to 95 on a 0 to 100 slider) passes. After the maximum number of failures the
 * slider is disabled until reset.
 */
public class Captcha extends LinearLayout {
    public interface CaptchaListener {
        String onAccess(long time);
        String onFailed(int failCount);
        String onMaxFailed();
    }

    private static final int TOLERANCE = 3;   // in slider steps of 100
    private final Random random = new Random();
    private final SeekBar seekBar;
    private CaptchaListener listener;
    private int gap;
    private int failCount;
    private int maxFailedCount = 3;
    private long startTime;

    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        final Paint paint = new Paint();
        View puzzle = new View(context) {
            @Override
            protected void onDraw(Canvas c) {
                float size = getHeight() / 3f, top = size, w = getWidth() - size;
                c.drawColor(Color.rgb(96, 125, 139));
                paint.setColor(Color.rgb(33, 33, 33));
                c.drawRect(w * gap / 100, top, w * gap / 100 + size, top + size, paint);
                paint.setColor(Color.rgb(255, 193, 7));
                float x = w * seekBar.getProgress() / 100;
                c.drawRect(x, top, x + size, top + size, paint);
            }
        };
        addView(puzzle, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (150 * getResources().getDisplayMetrics().density)));
        seekBar = new SeekBar(context);
        seekBar.setMax(100);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        final View p = puzzle;
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { p.invalidate(); }
            public void onStartTrackingTouch(SeekBar s) { startTime = System.currentTimeMillis(); }
            public void onStopTrackingTouch(SeekBar s) { check(s.getProgress()); }
        });
        reset(true);
    }

    private void check(int position) {
        if (listener == null) return;
        if (Math.abs(position - gap) <= TOLERANCE) {
            failCount = 0;
            listener.onAccess(System.currentTimeMillis() - startTime);
        } else if (++failCount >= maxFailedCount) {
            seekBar.setEnabled(false);
            listener.onMaxFailed();
        } else {
            listener.onFailed(failCount);
        }
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.listener = listener;
    }

    public void setMaxFailedCount(int count) {
        maxFailedCount = count;
    }

    /** Where the gap is, in slider steps. */
    public int getGap() {
        return gap;
    }

    /** Puts the piece back at the start; with newGap the gap moves to a new place. */
    public void reset(boolean newGap) {
        if (newGap) gap = 20 + random.nextInt(76);
        seekBar.setProgress(0);
        invalidate();
    }
}
