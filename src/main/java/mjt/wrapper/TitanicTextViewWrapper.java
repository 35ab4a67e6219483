package mjt.wrapper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Typeface;
import android.os.Build;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.romainpiel.titanic.library.Titanic;
import com.romainpiel.titanic.library.TitanicTextView;

@BA.ActivityObject
@BA.Version(1.6f)

@BA.ShortName("TitanicTextView")
public class TitanicTextViewWrapper extends ViewWrapper<TitanicTextView> implements Common.DesignerCustomView {

    private BA ba;

    private TitanicTextView textView;

    private Titanic titanic;

    private String eventName;


    public void Initialize(final BA ba, String EventName) {
        _initialize(ba,null,EventName);

    }

    @BA.Hide
    public void _initialize(BA ba,Object activityClass, String EventName) {
        // The event name is kept in lower case, using the culture B4A supplies.
        this.eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;

        // Every setter and getter below uses textView, so Initialize must run before any of them.
        textView = new TitanicTextView (ba.context);

        // wrap the same view that is added to the parent
        setObject(textView);


    }


    /**
     * Sets the color of the text.
     */
    public void settextcolor(int colors) {
        textView.setTextColor(colors);
    }


    /**
     * Sets the x position of the mask bitmap.
     */
    public void setMaskX(float maskX) {
        textView.setMaskX(maskX);
    }


    /**
     * Sets the y position of the mask bitmap.
     */
    public void setMaskY(float maskY) {
        textView.setMaskY(maskY);
    }



    /**
     * When set, "sinking" text effect will be applied to this TextView.
     *
     * @param sinking
     */
    public void setSinking(boolean sinking) {
        textView.setSinking(sinking);
    }


    /**
     * Sets the String specified as the text to be displayed.
     */
    public void setTextstring(CharSequence text) {
        textView.setText(text);
    }


    public void setTexttypeface(Typeface font) {
        textView.setTypeface(font);
    }

    public void setTextsize(float size) {
        textView.setTextSize(size);
    }

    public void setTextgravity(int gravity) {
        textView.setGravity(gravity);
    }


    /**
     * Sets the base elevation of the view in pixels.
     *
     * @param Shadow The new elevation, in pixels
     */
    public void setElevation(float Shadow) {
        textView.setElevation(Shadow);
    }



    /**
     * Add view to a parent container.
     */
    public void AddToParent (ViewGroup Parent,@BA.Pixel int left,@BA.Pixel int top,@BA.Pixel int width,@BA.Pixel int height) {
        // Position and size are absolute pixel bounds, and the position getters and setters cast
        // back to this type. So the view has to be added through AddToParent or DesignerCreateView
        // before they are used.
        final BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
        Parent.addView(textView, lp);
    }


    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The designer's placeholder panel is swapped out: its parent and bounds are read first,
        // then the text view is added there. Only after that is the placeholder removed.
        ViewGroup vg = (ViewGroup) base.getObject().getParent();
        AddToParent(vg, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }


    /**
     * Set left position
     */
    public void setLeft(int left) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        lp.left = left;
        // Changing the layout-param fields alone does not move the view, so the parent is asked to
        // lay out again.
        textView.getParent().requestLayout();
    }

    /**
     * Get left position
     */
    public int getLeft() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        return lp.left;
    }


    /**
     * Set top position
     */
    public void setTop(int top) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        lp.top = top;
        textView.getParent().requestLayout();
    }

    /**
     * Get top position
     */
    public int getTop() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        return lp.top;
    }


    /**
     * Set layout_width
     */
    public void setWidth(int Width) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        lp.width = Width;
        textView.getParent().requestLayout();
    }

    /**
     * Get layout_width
     */
    public int getWidth() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        return lp.width;
    }


    /**
     * Set layout_height
     */
    public void setHeight(int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        lp.height = height;
        textView.getParent().requestLayout();
    }

    /**
     * Get layout_height
     */
    public int getHeight() {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) textView.getLayoutParams();
        return lp.height;
    }


    /**
     * Gets the y position of the mask bitmap.
     */
    public float getMaskY() {
        return textView.getMaskY();
    }

      private Animator.AnimatorListener animatorListener;

    public Animator.AnimatorListener getAnimatorListener() {
        return animatorListener;
    }

    public void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }


    private AnimatorSet animatorSet;
    /**
     * Starts ta-da-style animation.
    */
    public void start(){

        Runnable animate = new Runnable() {
            @Override
            public void run() {
                // Sinking is switched on before the mask animators start and off again in
                // onAnimationEnd. A running animation is cancelled first.
                cancel();
                textView.setSinking(true);

                // the first part of the animation : move the mask horizontally
                final ObjectAnimator maskXAnimator = ObjectAnimator.ofFloat(textView, "maskX", new float[]{0, textView.getMaskX()});
                // The mask sweeps from 0 to the current maskX, restarting every 2 seconds.
                maskXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                maskXAnimator.setDuration(2000);
                maskXAnimator.setStartDelay(0);



                // the second part of the animation : move the gradient up
                final int h = textView.getHeight();
                // The height is read when the animation starts, so the view must already be laid
                // out. Integer division applies: h = 101 gives 50 to -50.
                final ObjectAnimator maskYAnimator = ObjectAnimator.ofFloat(textView, "maskY", new float[]{h / 2, -h / 2});
                maskYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                maskYAnimator.setDuration(10000);
                maskYAnimator.setStartDelay(0);

                // assemble the two parts
                animatorSet = new AnimatorSet();
                animatorSet.playTogether(maskXAnimator, maskYAnimator);
                // Set on the set, the linear interpolator applies to both parts so the mask moves
                // at constant speed.
                animatorSet.setInterpolator(new LinearInterpolator());
                animatorSet.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Both parts repeat forever, so the set reaches this only through
                        // cancel(), which reports end after cancel.
                        textView.setSinking(false);
                        // postInvalidateOnAnimation exists only from Jelly Bean on.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            textView.postInvalidate();
                        } else {
                            textView.postInvalidateOnAnimation();
                        }
                        // Clearing the reference makes a later cancel() do nothing.
                        animatorSet = null;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                // The caller's listener is read when the animation starts, so setAnimatorListener
                // must come before start().
                if (animatorListener != null) {
                    animatorSet.addListener(animatorListener);
                }
                animatorSet.start();
            }
        };



        // Until the text view reports itself set up, the animation waits for its callback. After
        // that it starts at once.
        if (!textView.isSetUp()) {
            textView.setAnimationSetupCallback(new TitanicTextView.AnimationSetupCallback() {
                @Override
                public void onSetupAnimation(TitanicTextView target) {
                    // set up the animation here
                    animate.run();
                }


            });

        } else {
            animate.run();
        }


    }


    public void cancel() {

        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }







}
