// Stands in for rm.com.audiowave.AudioWaveView (AudioWave library, not served): a view that draws
// a waveform as vertical bars, one per byte given to setScaledData, with the part before the
// progress (a percentage, 0 to 100) drawn solid and the rest faded. Dragging on it moves the
// progress and reports onStartTracking, onProgressChanged(progress, true) and onStopTracking.
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AudioWaveView extends View {

    private static final int WAVE_COLOR = 0xFF3F51B5;

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private byte[] scaledData = new byte[0];
    private float progress = 0f;
    private OnProgressListener onProgressListener;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The AudioWave library reads the wave colour from XML attributes such as waveColor; this
        // stub passes attrs only to View and reads none of them, so every instance paints with the
        // fixed WAVE_COLOR, opaque before the progress point and at alpha 80 after it.
        playedPaint.setColor(WAVE_COLOR);
        restPaint.setColor(WAVE_COLOR);
        restPaint.setAlpha(80);
    }

    /** Each byte is one bar; bar heights are relative to the largest value. */
    public void setScaledData(byte[] data) {
        scaledData = data == null ? new byte[0] : data.clone();
        invalidate();
    }

    public byte[] getScaledData() {
        return scaledData;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
        if (onProgressListener != null) onProgressListener.onProgressChanged(this.progress, false);
    }

    public float getProgress() {
        return progress;
    }

    public void setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = scaledData.length;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (n == 0 || w <= 0 || h <= 0) return;
        int max = 1;
        for (byte b : scaledData) max = Math.max(max, b & 0xFF);
        float step = w / n;
        float barWidth = Math.max(1f, step * 0.6f);
        float centre = getPaddingTop() + h / 2f;
        float playedX = getPaddingLeft() + w * progress / 100f;
        for (int i = 0; i < n; i++) {
            float x = getPaddingLeft() + i * step;
            float half = Math.max(1f, h / 2f * (scaledData[i] & 0xFF) / max);
            canvas.drawRect(x, centre - half, x + barWidth, centre + half,
                    x < playedX ? playedPaint : restPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float p = w <= 0 ? 0f : (event.getX() - getPaddingLeft()) * 100f / w;
        p = Math.max(0f, Math.min(100f, p));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (onProgressListener != null) onProgressListener.onStartTracking(p);
                moveTo(p);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(p);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(p);
                if (onProgressListener != null) onProgressListener.onStopTracking(progress);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(float p) {
        progress = p;
        invalidate();
        if (onProgressListener != null) onProgressListener.onProgressChanged(progress, true);
    }
}
