/*
 * Demo run under Robolectric. It builds an activity holding a BALayout and pauses the
 * choreographer, so animation frames advance only when the main looper is idled. It then shows a
 * TitanicTextViewWrapper sinking twice, once through its own start() and once through
 * TitanicView.start(textView), and prints the mask position three times per run.
 */
package b4a.example;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;

import anywheresoftware.b4a.*;

import java.time.Duration;

import mjt.wrapper.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

/** A B4A activity's part. Run with: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private final TitanicTextViewWrapper titanic = new TitanicTextViewWrapper();

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BALayout layout = new BALayout(activity);
        activity.setContentView(layout);
        // While paused, frames come only from the idleFor calls in watch(), so the printed
        // positions follow those 500 ms steps.
        ShadowChoreographer.setPaused(true);

        titanic.Initialize(new BA(activity), "Titanic");
        titanic.AddToParent(layout, 20, 40, 400, 120);
        titanic.setTextstring("Titanic");
        titanic.setTextsize(40);
        titanic.settextcolor(Color.BLUE);
        titanic.setMaskX(400);
        titanic.start();
        watch("TitanicTextView start()");
        titanic.cancel();
        System.out.println("cancel(): sinking ends");

        TitanicView animation = new TitanicView();
        // Set again because the first run left maskX partway through its sweep when it was
        // cancelled.
        titanic.setMaskX(400);
        animation.start(titanic.getObject());
        watch("AnimationTitanic start(textView)");
        animation.stop();
        System.out.println("stop(): sinking ends");
    }

    /**
     * Idles the main looper three times, 500 ms each, printing after 500, 1000 and 1500 ms. MaskX
     * is read from the view and MaskY through the wrapper.
     */
    private void watch(String what) {
        System.out.println(what);
        for (int ms = 500; ms <= 1500; ms += 500) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            System.out.println("  " + ms + " ms: MaskX " + titanic.getObject().getMaskX() + ", MaskY " + titanic.getMaskY());
        }
    }
}
