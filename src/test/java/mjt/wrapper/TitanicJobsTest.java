/*
 * Robolectric tests of TitanicTextViewWrapper and TitanicView, called as a B4A app calls them.
 * Each test starts from the wrapper set up in setUp(), initialized and added to a BALayout at (10,
 * 20) with size 300 by 100. The choreographer is paused, so layout and animation advance only
 * through idle(). drawnShader() draws the view and reads back the paint's shader, which shows
 * whether the wave mask is applied. The animation tests check mask values sampled after fixed idle
 * steps.
 */
package mjt.wrapper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.*;
import android.app.Activity;
import android.graphics.*;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import anywheresoftware.b4a.*;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.romainpiel.titanic.library.TitanicTextView;

import java.time.Duration;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

/** The jobs of JOBS.md, called as a B4A app calls them. */
@RunWith(RobolectricTestRunner.class)
public class TitanicJobsTest {

    private BA ba;
    private BALayout parent;
    private final TitanicTextViewWrapper wrapper = new TitanicTextViewWrapper();
    private TitanicTextView view;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new BALayout(activity);
        activity.setContentView(parent);
        ba = new BA(activity);
        wrapper.Initialize(ba, "Title");
        view = wrapper.getObject();
        wrapper.AddToParent(parent, 10, 20, 300, 100);
        // Paused after AddToParent, so no layout has run yet: the view has no size and no shader
        // until the first idle().
        ShadowChoreographer.setPaused(true);
    }

    // one animation frame per call
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Shader drawnShader() {
        // Drawing runs onDraw, which sets or clears the paint's shader; the shader is read back
        // from getPaint() afterwards.
        view.draw(new Canvas());
        return view.getPaint().getShader();
    }

    private void assertBounds(int left, int top, int right, int bottom) {
        assertSame(parent, view.getParent());
        assertEquals(List.of(left, top, right, bottom), List.of(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
    }

    @Test
    public void addToParentPlacesTheView() {
        idle(16);
        // Width 300 and height 100 from setUp give right 10 + 300 = 310 and bottom 20 + 100 = 120.
        assertBounds(10, 20, 310, 120);
    }

    @Test
    public void designerCreateViewTakesThePlaceholdersPlace() {
        FrameLayout placeholder = new FrameLayout(ba.context);
        parent.addView(placeholder, new BALayout.LayoutParams(5, 6, 70, 80));
        PanelWrapper base = new PanelWrapper();
        base.setObject(placeholder);
        TitanicTextViewWrapper designed = new TitanicTextViewWrapper();
        designed._initialize(ba, null, "Title");
        view = designed.getObject();
        // The new view is expected to take the placeholder's bounds, (5, 6) with size 70 by 80, so
        // right 75 and bottom 86, and the placeholder should leave the parent.
        designed.DesignerCreateView(base, null, null);
        idle(16);
        assertNull(placeholder.getParent());
        assertBounds(5, 6, 75, 86);
    }

    @Test
    public void textLookReachesTheTextView() {
        wrapper.settextcolor(Color.RED);
        wrapper.setTextstring("Titanic");
        wrapper.setTexttypeface(Typeface.MONOSPACE);
        wrapper.setTextsize(30);
        wrapper.setTextgravity(Gravity.CENTER);
        wrapper.setElevation(4);
        assertEquals(List.of(Color.RED, "Titanic", Typeface.MONOSPACE, Gravity.CENTER, 4f),
                List.of(view.getCurrentTextColor(), view.getText().toString(), view.getTypeface(), view.getGravity(), view.getElevation()));
        // The size is given in scaled pixels, so the TextView holds 30 times scaledDensity.
        assertEquals(30 * view.getResources().getDisplayMetrics().scaledDensity, view.getTextSize(), 0.01);
    }

    @Test
    public void sinkingPaintsTheTextThroughTheWaveAtTheMask() {
        // Lets the first layout create the shader; without it, onDraw skips the mask even with
        // sinking on.
        idle(16);
        wrapper.setMaskX(12);
        wrapper.setMaskY(34);
        assertEquals(34, wrapper.getMaskY(), 0);
        wrapper.setSinking(true);
        Matrix mask = new Matrix();
        ((BitmapShader) drawnShader()).getLocalMatrix(mask);
        // The local matrix is a plain translation by (maskX, maskY) = (12, 34).
        assertEquals("[1.0, 0.0, 12.0][0.0, 1.0, 34.0][0.0, 0.0, 1.0]", mask.toShortString());
        wrapper.setSinking(false);
        assertNull(drawnShader());
    }

    @Test
    public void positionAndSizeMoveTheViewOnTheNextLayout() {
        wrapper.setLeft(15);
        wrapper.setTop(25);
        wrapper.setWidth(200);
        wrapper.setHeight(50);
        // Bounds change only once this idle lets layout run: left 15 plus width 200 gives right
        // 215, and top 25 plus height 50 gives bottom 75.
        idle(16);
        assertEquals(List.of(15, 25, 200, 50), List.of(wrapper.getLeft(), wrapper.getTop(), wrapper.getWidth(), wrapper.getHeight()));
        assertBounds(15, 25, 215, 75);
    }

    @Test
    public void startAfterSetUpSweepsAtOnceAndCancelEndsItForTheListener() {
        List<String> heard = new ArrayList<>();
        wrapper.setAnimatorListener(new AnimatorListenerAdapter() {
            public void onAnimationStart(Animator animation) { heard.add("start"); }
            public void onAnimationCancel(Animator animation) { heard.add("cancel"); }
            public void onAnimationEnd(Animator animation) { heard.add("end"); }
        });
        idle(16);
        wrapper.setMaskX(200);
        wrapper.start();
        // Start is heard at once because the view was already set up, so nothing waited for the
        // setup callback.
        assertEquals(List.of("start"), heard);
        idle(16);
        idle(2500);
        // From Titanic's animators: maskX sweeps 0 to 200 every 2000 ms, so 2500 ms in it is at
        // 200 × 500 / 2000 = 50. maskY runs 50 to -50 over 10000 ms, giving 50 − 100 × 0.25 = 25.
        assertEquals(50, view.getMaskX(), 0.01);
        assertEquals(25, wrapper.getMaskY(), 0.01);
        assertTrue(drawnShader() instanceof BitmapShader);
        wrapper.cancel();
        // Cancel and end both arrive during cancel(), and sinking is already off by then, so the
        // next draw has no shader.
        assertEquals(List.of("start", "cancel", "end"), heard);
        assertNull(drawnShader());
    }

    @Test
    public void startBeforeTheFirstLayoutWaitsForSetUp() {
        wrapper.start();
        assertNull(drawnShader());
        idle(16);
        // Start waited for setup; the first frame after layout puts maskY at its start value, half
        // of the height 100.
        assertEquals(50, wrapper.getMaskY(), 0);
        assertTrue(drawnShader() instanceof BitmapShader);
    }

    @Test
    public void animationTitanicWaitsForSetUpThenRunsTheSameAnimation() {
        view.setMaskX(200);
        TitanicView titanicView = new TitanicView();
        titanicView.start(view);
        // No layout has run yet, so start() only registered the setup callback and nothing is
        // drawn through the wave.
        assertNull(drawnShader());
        idle(16);
        idle(2500);
        assertEquals(50, view.getMaskX(), 0.01);
        assertEquals(25, view.getMaskY(), 0.01);
        assertTrue(drawnShader() instanceof BitmapShader);
        titanicView.stop();
        assertNull(drawnShader());
    }

    @Test
    public void cancelOrStopBeforeStartDoesNothing() {
        // The only check is that neither call throws when nothing was started.
        wrapper.cancel();
        new TitanicView().stop();
    }
}
