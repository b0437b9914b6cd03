package lorlevik.analog.film.filtereffect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawn seek bar around a default value: a track line, a highlighted line from the default point
 * to the current value, and a thumb circle. Values are in range units, snapped to the step.
 */
public class TwoLineSeekBar extends View {

    private static final int TRACK_COLOR = 0xFF9E9E9E;
    private static final int HIGHLIGHT_COLOR = 0xFFFFA000;
    private static final int THUMB_COLOR = 0xFFFFFFFF;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float thumbRadius;

    private float min = 0f;
    private float max = 100f;
    private float defaultValue = 0f;
    private float step = 1f;
    private float value = 0f;
    private OnSeekChangeListener listener;

    /**
     * Receives the value (as both arguments) when a touch starts and whenever it changes.
     */
    public interface OnSeekChangeListener {
        void onSeekStart(float startValue, float endValue);

        void onSeekChanged(float startValue, float endValue);
    }

    public TwoLineSeekBar(Context context) {
        super(context);
        init();
    }

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(TRACK_COLOR);
        trackPaint.setStrokeWidth(2f * density);
        highlightPaint.setColor(HIGHLIGHT_COLOR);
        highlightPaint.setStrokeWidth(4f * density);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(THUMB_COLOR);
        thumbRadius = 8f * density;
    }

    /**
     * Puts the value back on the default point, without telling the listener.
     */
    public void reset() {
        value = defaultValue;
        invalidate();
    }

    /**
     * Sets the range, its default point and the step; the value moves to the default point.
     */
    public void setRange(float min, float max, float defaultValue, float step) {
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
        this.step = step;
        this.value = defaultValue;
        invalidate();
    }

    /**
     * Sets the value (clamped and snapped) and reports it through onSeekChanged.
     */
    public void setValue(float value) {
        this.value = snap(value);
        invalidate();
        if (listener != null) {
            listener.onSeekChanged(this.value, this.value);
        }
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamps to [min, max] and rounds to the nearest step counted from min.
     */
    private float snap(float raw) {
        float v = Math.max(min, Math.min(max, raw));
        if (step > 0f) {
            v = min + Math.round((v - min) / step) * step;
            v = Math.max(min, Math.min(max, v));
        }
        return v;
    }

    private float trackLeft() {
        return getPaddingLeft();
    }

    private float trackWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private float valueToX(float v) {
        return trackLeft() + (v - min) / (max - min) * trackWidth();
    }

    private float xToValue(float x) {
        float fraction = (x - trackLeft()) / trackWidth();
        return min + fraction * (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float valueX = valueToX(value);
        canvas.drawLine(trackLeft(), y, trackLeft() + trackWidth(), y, trackPaint);
        canvas.drawLine(valueToX(defaultValue), y, valueX, y, highlightPaint);
        canvas.drawCircle(valueX, y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onSeekStart(value, value);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Maps a touch x to a value and reports it when it changed.
     */
    private void moveTo(float x) {
        float newValue = snap(xToValue(x));
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (listener != null) {
                listener.onSeekChanged(value, value);
            }
        }
    }
}
