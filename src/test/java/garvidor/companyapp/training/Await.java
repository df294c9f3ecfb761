/*
 * Lets work that the app posts to the main thread, such as network answers, run during a test, and
 * waits for its effect instead of letting the test hang.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper, where network answers arrive, until a condition holds (10 s at most). */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier condition) {
        // The limit is measured in wall-clock time. A condition that is already true returns after
        // a single idle, so until(() -> true) simply flushes the work already queued.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idling before the check means the condition sees the effects of every callback
            // posted so far.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 10 s");
    }
}
