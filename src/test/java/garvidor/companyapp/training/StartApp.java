/*
 * Starts the app as its launcher would, with no assertions. Splash runs against StandInBackend
 * through the backend.url property, the intro clip's completion is fired, and then each started
 * activity is built with its intent. Every screen's visible texts and latest toast are printed.
 * Following stops at Act_Main, after five hops, or when no start appears within the wait. Failures
 * surface only as exceptions.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.StandInBackend;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;

/**
 * Starts the app as its launcher does: Splash under Robolectric against the stand-in backend, then
 * each activity it opens, printing what every screen shows. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInBackend backend = new StandInBackend();
        System.setProperty("backend.url", backend.start());
        try {
            Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
            show(screen);
            // The device plays the clip to its end.
            shadowOf(((Splash) screen).video_player).getOnCompletionListener().onCompletion(null);
            // At most five hops; the loop ends as soon as the current screen's simple name is
            // Act_Main.
            for (int step = 0; step < 5 && !screen.getClass().getSimpleName().equals("Act_Main"); step++) {
                Intent next = waitForNextActivity();
                // Returning here still runs finally, so the property is cleared and the backend
                // shut down.
                if (next == null) {
                    System.out.println("[app] no further screen was opened");
                    return;
                }
                System.out.println("[app] opens " + next.getComponent().getClassName());
                // The class is loaded by the started component's name, checked to be an Activity,
                // and built with the same intent so its extras carry over.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                show(screen);
            }
        } finally {
            System.clearProperty("backend.url");
            backend.shutdown();
        }
    }

    /** Lets the main thread run the network answers until a screen is started, for up to 20 s. */
    private static Intent waitForNextActivity() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            // idle runs the main-thread tasks posted so far, such as network callbacks; the sleep
            // lets background threads make progress between rounds.
            shadowOf(Looper.getMainLooper()).idle();
            // Each call removes one intent from the queue of started activities, or returns null
            // when it is empty.
            Intent next = shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    private static void show(Activity activity) {
        System.out.println("[app] screen " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        // The latest toast is never reset, so an earlier screen's toast is printed again under
        // later screens.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("[app]   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; the walk is depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[app]   text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
