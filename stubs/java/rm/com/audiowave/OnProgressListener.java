// Stands in for rm.com.audiowave.OnProgressListener (AudioWave library, not served): the callbacks
// of AudioWaveView. Progress values are percentages, 0 to 100.
package rm.com.audiowave;

public interface OnProgressListener {

    void onStartTracking(float progress);

    void onStopTracking(float progress);

    /** fromUser is true while the user drags on the view, false for setProgress calls. */
    void onProgressChanged(float progress, boolean fromUser);
}
