/*
 * Plays one voice clip in a dialog-style activity. A tap on the play area checks permissions,
 * creates a MediaPlayer and prepares it on a background thread in Asynccreate. The source is a
 * local file found by the stored link name when "type_voice" is "chat", and otherwise the stored
 * comment URL streamed through a caching proxy. onPostExecute shows the button again, installs a
 * completion handler that releases the player and closes the screen, and starts playback. Later
 * taps toggle pause and resume. While the clip plays, a runnable posts itself again every 100 ms
 * to update the wave progress and the two time labels. Close, completion, pause and onDestroy
 * remove that runnable.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.danikula.videocache.HttpProxyCacheServer;
import com.wang.avi.AVLoadingIndicatorView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rm.com.audiowave.AudioWaveView;
import rm.com.audiowave.OnProgressListener;

import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Dialog_Play_Voice extends AppCompatActivity {
    /**
     * Source of the local file's link name and of the voice comment URL read by initPlayFile.
     */
    private ClsSharedPreference sharedPreference;
    private Context contInst;
    /**
     * Null until the first play tap with permissions granted; close and onDestroy cancel it.
     */
    public Asynccreate createTask;
    @BindView(R.id.wave)
    public AudioWaveView waveView;
    @BindView(R.id.tvPlayeFile_finalTime)
    public TextView tvPlayeFile_finalTime;
    @BindView(R.id.tvPlayeFile_firstTime)
    public TextView tvPlayeFile_firstTime;
    @BindView(R.id.rl_paly)
    public RelativeLayout rl_paly;
    @BindView(R.id.tv_play)
    public TextView tv_play;
    @BindView(R.id.AVLoading)
    public AVLoadingIndicatorView AVLoading;

    /**
     * Both values are in milliseconds and are refreshed on each tick of updateSeekBarTime.
     */
    private long timeElapsed = 0;
    private long finalTime = 0;

    /**
     * After the user grants the permissions, nothing starts playback; the user has to tap the play
     * area again.
     */
    public int permissionRequestCode = 1;
    public String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
            , Manifest.permission.WRITE_EXTERNAL_STORAGE
            , Manifest.permission.WAKE_LOCK};
    /**
     * Created on the UI thread with the activity, so the ticker runnable runs on the main looper.
     */
    private Handler durationHandler = new Handler();
    public String voiceType;
    /**
     * Null means no clip is prepared. The first tap creates the player, and completion or close
     * release it and set it back to null, so the next tap builds a new one.
     */
    public MediaPlayer mPlayer;
    private HttpProxyCacheServer proxy;


    /**
     * true shows the pause icon and its label, false the play icon and its label; both keep 4 px
     * padding between the text and the icon.
     */
    private void ChangeiconPlayPause(boolean playing) {
        if (playing) {
            tv_play.setText("\u062a\u0648\u0642\u0641 \u0641\u0627\u06cc\u0644");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_pause_white_18dp, 0);
            tv_play.setCompoundDrawablePadding(4);

        } else {
            tv_play.setText("\u067e\u062e\u0634 \u0641\u0627\u06cc\u0644");
            tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
            tv_play.setCompoundDrawablePadding(4);
        }

    }


    /**
     * Progress is a percentage, e.g. position 30000 of a 120000 ms clip gives 25. Each label is
     * minutes, then the seconds left over, without zero padding: 125000 ms gives 2 minutes and 125
     * - 120 = 5 seconds, shown as "2 : 5".
     */
    private Runnable updateSeekBarTime = new Runnable() {
        public void run() {
            //get current position
            timeElapsed = (mPlayer != null) ? mPlayer.getCurrentPosition() : 0;
            //get total duration
            finalTime = (mPlayer != null) ? mPlayer.getDuration() : 0;
            waveView.setProgress((float) (mPlayer.getCurrentPosition() * 100) / mPlayer.getDuration());

            tvPlayeFile_firstTime.setText(String.format("%d : %d"
                    , TimeUnit.MILLISECONDS.toMinutes(timeElapsed)
                    , TimeUnit.MILLISECONDS.toSeconds(timeElapsed) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeElapsed))));

            tvPlayeFile_finalTime.setText(String.format("%d : %d"
                    , TimeUnit.MILLISECONDS.toMinutes(finalTime)
                    , TimeUnit.MILLISECONDS.toSeconds(finalTime) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(finalTime))));


            //repeat yourself that again in 100 miliseconds
            durationHandler.postDelayed(this, 100);
        }
    };

    /**
     * Returns true below API 23 or when the context or array is null, and also for an empty array.
     * Otherwise it returns false at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Runs inside doInBackground. It sets the data source, prepares synchronously, sets the wake
     * mode and attaches the seek listener. Any IOException ends in the toast and finish() below.
     */
    private void initPlayFile() {
        try {
            if (voiceType != null && voiceType.equals("chat")) {

                File file = sharedPreference.getLinkName() == null ? null
                        : Global.getProviderFindFile().getFileByType(sharedPreference.getLinkName(), -1);
                // No name or no file: the catch below closes before prepare, and onPostExecute
                // starts nothing.
                if (file == null || !file.exists())
                    throw new FileNotFoundException(sharedPreference.getLinkName());
                mPlayer.setDataSource(file.getPath());
            } else {
                // Non-chat clips stream through the proxy, which serves a cached local copy once
                // one has been fetched.
                HttpProxyCacheServer proxy = getProxy(this);
                String proxyUrl = proxy.getProxyUrl(sharedPreference.getLinkVoiceComment());
                mPlayer.setDataSource(proxyUrl);
            }


            // prepare() blocks until the source is ready, which is why this whole method runs off
            // the UI thread.
            mPlayer.prepare();
            // A partial wake lock keeps the CPU running during playback with the screen off;
            // WAKE_LOCK is one of the requested permissions.
            mPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            waveView.setOnProgressListener(new OnProgressListener() {
                @Override
                public void onStartTracking(float progress) {

                }

                @Override
                public void onStopTracking(float progress) {

                }

                @Override
                public void onProgressChanged(float progress, boolean fromUser) {
                    if (fromUser) {
                        // Maps the wave's 0 to 100 progress to milliseconds: dragging to 40 on a
                        // 120000 ms clip seeks to 48000.
                        mPlayer.seekTo((int) (mPlayer.getDuration() * progress / 100));
                    }
                }
            });


        } catch (IOException e) {
            e.printStackTrace();
            // A missing file or a failed preparation is told and closes, so nothing starts. This runs
            // on the background thread, which has no looper to toast from.
            runOnUiThread(() -> { Toast.makeText(this, "\u062e\u0637\u0627 \u062f\u0631 \u0645\u062d\u062a\u0648\u0627\u06cc \u0641\u0627\u06cc\u0644", Toast.LENGTH_SHORT).show(); finish(); });
        }
    }

    /**
     * Cancels preparation, stops and releases the player, stops the ticker, then finishes the
     * activity.
     */
    @OnClick(R.id.ivClose)
    public void close(View v) {

        if (createTask != null) {
            // cancel(true) interrupts the background thread, and a cancelled AsyncTask calls
            // onCancelled instead of onPostExecute, so playback never starts after close.
            createTask.cancel(true);
            if (createTask.isCancelled()) {

            }
        }
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        durationHandler.removeCallbacks(updateSeekBarTime);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (createTask != null) {
            createTask.cancel(true);
            if (createTask.isCancelled()) {

            }
        }
        // stop() runs only on a player that is playing.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        // Released here too, unless the background task is still preparing it.
        if (mPlayer != null && createTask.getStatus() == AsyncTask.Status.FINISHED) {
            mPlayer.release();
            mPlayer = null;
        }
        // Stops the local caching server that was started by getProxy.
        if (proxy != null)
            proxy.shutdown();
        durationHandler.removeCallbacks(updateSeekBarTime);
        super.onDestroy();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setFinishOnTouchOutside(false);
        setContentView(R.layout.dialog_play_voice);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);
        // "chat" selects the local file; any other value, or a missing extra, streams the URL.
        voiceType = getIntent().getStringExtra("type_voice");
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // fixed waveform shape shown in the wave view
        byte[] bytes = new byte[] {96,0,15,91,49,77,1,1,122,96,10,38,121,14,37,29,92,18,24,21,
                0x40,6,61,25,10,95,25,21,19,19,89,113,14,34,
                92,105,65,49,22,120,3,18,124,2,45,23,90,32,
                0,122,1,14,13,99,36,21,123,18,32,60,87,98,78,
                31,13,72,38,5,76,18,65,67,12,20,15,15,105,51,
                91,8,54,78,105,62,63,50,16,78,9,56,66,25,51,
                95,55,5,67,65,99,57,126,113,71,37,28,71,101,
                37,20,67,9,11,117,15,108,33,10,5,99,60,102,
                68,49,117,25,24,34,60,112,126,93,7,30,65,18,
                124,2,45,23,90,32,0,122,1,14,13,99,36,21,123,
                18,32,60,87,98,78,31,13,72,38,5,76,18,65,67};
        // The wave's shape never comes from the clip; only its progress fill follows playback.
        waveView.setScaledData(bytes);
    }

    @OnClick(R.id.rl_paly)
    public void rl_paly() {
        // Permissions are requested first, and this tap does nothing more.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        } else {
            if (mPlayer == null) {
                mPlayer = new MediaPlayer();
                //play
                AVLoading.setVisibility(View.VISIBLE);
                tv_play.setVisibility(View.INVISIBLE);
                // Blocks further taps while the task prepares, so a second task is never started
                // against the same player. onPostExecute re-enables the area.
                rl_paly.setClickable(false);

                createTask = new Asynccreate();
                createTask.execute();
            } else {
                startPlayStopFile();
            }
        }
    }

    public HttpProxyCacheServer getProxy(Context context) {
        // Proxy is created lazily once per activity and reused after that; onDestroy shuts it down.
        return proxy == null ? (proxy = newProxy(context)) : proxy;
    }

    private static HttpProxyCacheServer newProxy(Context context) {
        return new HttpProxyCacheServer.Builder(context)
                .maxCacheSize(1024 * 1024 * 1024) // 1 Gb for cache
                .build();
    }

    /**
     * Prepares mPlayer away from the UI thread, then starts playback on it. mPlayer must already
     * be assigned before execute().
     */
    public class Asynccreate extends AsyncTask<Void, Void, Void> {


        @Override
        public Void doInBackground(Void... voids) {
            initPlayFile();
            return null;

        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Skips all UI and player work once the activity is finishing, for example after a
            // failed preparation's finish() or a close during loading.
            if (isFinishing())
                return;
            rl_paly.setClickable(true);
            AVLoading.setVisibility(View.GONE);
            tv_play.setVisibility(View.VISIBLE);
            // On completion the player is released and the activity closes, so a clip plays only
            // once per opening.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.release();
                        mPlayer = null;
                        tv_play.setText("\u067e\u062e\u0634 \u0641\u0627\u06cc\u0644");
                        tv_play.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_play_white_18dp, 0);
                        tv_play.setCompoundDrawablePadding(4);

                    }
                    durationHandler.removeCallbacks(updateSeekBarTime);
                    finish();
                }
            });
            // Seeds the time fields before the first tick overwrites them.
            finalTime = mPlayer.getDuration();
            timeElapsed = mPlayer.getCurrentPosition();
            startPlayStopFile();
        }
    }

    /**
     * Toggles between pause and start on a prepared, non-null player. Pausing also stops the
     * ticker, so the labels freeze at the paused position.
     */
    private void startPlayStopFile() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            durationHandler.removeCallbacks(updateSeekBarTime);
            ChangeiconPlayPause(false);
        } else {
            mPlayer.start();
            durationHandler.postDelayed(updateSeekBarTime, 0);
            ChangeiconPlayPause(true);
        }
    }


}
