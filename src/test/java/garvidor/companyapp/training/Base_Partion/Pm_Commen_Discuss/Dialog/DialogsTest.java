package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import garvidor.companyapp.training.Await;
import garvidor.companyapp.training.Base_Partion.Bascket.Comment.Act_CommentProduct;
import garvidor.companyapp.training.Base_Partion.Bascket.CreateComment.Act_AddComment;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumCreate.Act_Forum_Create;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Act_SelectType;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage.Act_UploadMessage;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Dialog_Ok ok(int type) {
        return Robolectric.buildActivity(Dialog_Ok.class, new Intent().putExtra("type", type)).setup().get();
    }

    @Test
    public void okTextFollowsTheType() {
        // Type 0 uses a fixed text, while types 1 to 3 use string resources.
        assertEquals("با موفقیت ثبت شد", ok(0).after.getText().toString());
        assertEquals(app.getString(R.string.question_ok), ok(1).after.getText().toString());
        assertEquals(app.getString(R.string.answer_ok), ok(2).after.getText().toString());
        assertEquals(app.getString(R.string.review_ok), ok(3).after.getText().toString());
        assertTrue(ok(0).getWindow().isFloating());
    }

    @Test
    public void okReturnAndBackCloseTheFormThatLedThere() {
        ActivityController<Act_SelectType> select = Robolectric.buildActivity(Act_SelectType.class).setup();
        ActivityController<Act_UploadMessage> upload = Robolectric.buildActivity(Act_UploadMessage.class).setup();
        Dialog_Ok dialog = ok(1);
        click(dialog.findViewById(R.id.tv_return));
        // A type 1 dialog's return closes both the upload form and the type selection behind it.
        assertTrue(dialog.isFinishing() && upload.get().isFinishing() && select.get().isFinishing());
        upload.destroy();
        select.destroy();

        // The order is the priority: the back press of a type 2 dialog closes the earliest listed
        // form that is open.
        Class<?>[] chain = {Act_AddComment.class, Act_SelectType.class, Act_Forum_Create.class, Act_CommentProduct.class};
        for (int i = 0; i < chain.length; i++) {
            ActivityController<?>[] forms = new ActivityController<?>[chain.length - i];
            for (int j = i; j < chain.length; j++)
                forms[j - i] = Robolectric.buildActivity(chain[j].asSubclass(Activity.class)).setup();
            dialog = ok(2);
            dialog.onBackPressed();
            assertTrue(dialog.isFinishing());
            for (int j = 0; j < forms.length; j++) {
                // Only the first class of the chain that is still open may finish. The other forms
                // must stay open, and each form is destroyed so the next round starts clean.
                assertEquals(chain[i + j].getSimpleName(), j == 0, ((Activity) forms[j].get()).isFinishing());
                forms[j].destroy();
            }
        }
    }

    /**
     * Sets the preferences and the clip before the activity is built, because the dialog reads
     * them while it is being set up. commit() writes them before it returns.
     */
    private Dialog_Play_Voice open(String type, String linkName, String comment, String source) {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        app.getSharedPreferences("training_pref", 0).edit().putString("link_name", linkName)
                .putString("link_voice_comment", comment).commit();
        if (source != null)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(120000, 0));
        return Robolectric.buildActivity(Dialog_Play_Voice.class, new Intent().putExtra("type_voice", type)).setup().get();
    }

    private Dialog_Play_Voice play(String type, String linkName, String comment, String source) {
        Dialog_Play_Voice act = open(type, linkName, comment, source);
        click(act.rl_paly);
        // Playback starts asynchronously, so the test waits for the play label to appear instead
        // of checking at once.
        Await.until(() -> act.tv_play.getVisibility() == View.VISIBLE);
        return act;
    }

    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    private static ShadowMediaPlayer shadow(MediaPlayer player) {
        return Shadow.extract(player);
    }

    @Test
    public void chatVoicePlaysTheLocalFileTogglesFollowsSeeksAndEnds() throws Exception {
        // The chat type plays a file from this folder by name. Only the file's existence matters,
        // because the player is shadowed.
        File dir = new File(Global.getProviderFindFile().getLocalDirFileChannel());
        dir.mkdirs();
        File file = new File(dir, "v.mp3");
        file.createNewFile();
        Dialog_Play_Voice act = play("chat", "v.mp3", "", file.getPath());
        assertEquals(DataSource.toDataSource(file.getPath()), shadow(act.mPlayer).getDataSource());
        assertTrue(act.mPlayer.isPlaying());
        assertTrue(act.getWindow().isFloating());
        assertEquals(View.GONE, act.AVLoading.getVisibility());
        assertEquals("توقف فایل", text(act.tv_play));
        assertEquals(R.drawable.ic_pause_white_18dp, shadowOf(act.tv_play.getCompoundDrawables()[2]).getCreatedFromResId());

        // After 65500 ms of the 120000 ms clip, the elapsed time reads "1 : 5" and the total reads
        // "2 : 0". Progress is 65500 / 120000 * 100, about 54.6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(65500));
        assertEquals("1 : 5", text(act.tvPlayeFile_firstTime));
        assertEquals("2 : 0", text(act.tvPlayeFile_finalTime));
        assertEquals(54.5f, act.waveView.getProgress(), 0.2f);

        // Touches the centre of the wave's padded area, so the seek lands at half the clip: 120000
        // / 2 = 60000.
        int x = act.waveView.getPaddingLeft() + (act.waveView.getWidth() - act.waveView.getPaddingLeft() - act.waveView.getPaddingRight()) / 2;
        long now = SystemClock.uptimeMillis();
        act.waveView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        act.waveView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, act.mPlayer.getCurrentPosition());

        click(act.rl_paly);
        assertFalse(act.mPlayer.isPlaying());
        assertEquals("پخش فایل", text(act.tv_play));
        assertEquals(R.drawable.ic_play_white_18dp, shadowOf(act.tv_play.getCompoundDrawables()[2]).getCreatedFromResId());
        // While paused, 5000 ms of idle time must not move the position away from 60000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60000, act.mPlayer.getCurrentPosition());

        click(act.rl_paly);
        MediaPlayer player = act.mPlayer;
        // The remaining 60000 ms plus a 100 ms margin runs the clip to its end. Completion must
        // release the player, clear the field and finish the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60100));
        assertNull(act.mPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadow(player).getState());
        assertTrue(act.isFinishing());
    }

    @Test
    public void otherVoicesPlayTheCommentLinkAndCloseReleases() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("audio"));
        String link = server.url("/c.mp3").toString();
        Dialog_Play_Voice act = play("comment", null, link, link);
        MediaPlayer player = act.mPlayer;
        assertEquals(DataSource.toDataSource(link), shadow(player).getDataSource());
        assertTrue(player.isPlaying());
        click(act.findViewById(R.id.ivClose));
        assertNull(act.mPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadow(player).getState());
        assertTrue(act.isFinishing());
        // Blocks until the dialog's one request for the link reaches the server.
        server.takeRequest();
        server.shutdown();
    }

    @Test
    public void aChatVoiceWithNoNameOrNoFileIsToldAndClosesUnplayed() {
        for (String name : new String[]{null, "gone.mp3"}) {
            ShadowToast.reset();
            Dialog_Play_Voice missing = open("chat", name, "", null);
            // Calls the handler directly rather than through a click, and the player is never
            // given a source.
            missing.rl_paly();
            Await.until(missing::isFinishing);
            assertEquals("خطا در محتوای فایل", ShadowToast.getTextOfLatestToast());
            // The player was created but never given a source, so it stays IDLE.
            assertEquals(ShadowMediaPlayer.State.IDLE, shadow(missing.mPlayer).getState());
        }
    }

    @Test
    public void aVoiceThatFailsToLoadIsToldAndClosesUnplayed() {
        // Makes setting this source throw, which is the load failure this test needs.
        ShadowMediaPlayer.addException(DataSource.toDataSource("c.mp3"), new IOException("no clip"));
        Dialog_Play_Voice act = open("comment", null, "c.mp3", null);
        act.rl_paly();
        Await.until(act::isFinishing);
        assertEquals("خطا در محتوای فایل", ShadowToast.getTextOfLatestToast());
        assertFalse(act.mPlayer.isPlaying());
    }
}
