/*
 * A TextView that can paint its text through a repeating wave bitmap used as a shader. The shader
 * is made once, on the first size change; that marks the view as set up and fires any registered
 * setup callback. ObjectAnimator finds the maskX and maskY setters by name, and each setter
 * invalidates the view. onDraw then translates the shader to the current mask position while
 * sinking is true, and clears it otherwise.
 */
package com.romainpiel.titanic.library;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.widget.TextView;

public class TitanicTextView extends TextView {

    public interface AnimationSetupCallback {
        void onSetupAnimation(TitanicTextView target);
    }

    private AnimationSetupCallback animationSetupCallback;
    /**
     * Pixel offsets of the wave bitmap's origin within the text.
     */
    private float maskX, maskY;
    private boolean sinking;
    private BitmapShader shader;
    private final Matrix shaderMatrix = new Matrix();

    public TitanicTextView(Context context) {
        super(context);
    }

    public float getMaskX() {
        return maskX;
    }

    public void setMaskX(float maskX) {
        this.maskX = maskX;
        invalidate();
    }

    public float getMaskY() {
        return maskY;
    }

    public void setMaskY(float maskY) {
        this.maskY = maskY;
        invalidate();
    }

    /**
     * This setter doesn't invalidate; callers repaint themselves, as Titanic's end listener does
     * with postInvalidateOnAnimation.
     */
    public void setSinking(boolean sinking) {
        this.sinking = sinking;
    }

    public boolean isSetUp() {
        return shader != null;
    }

    public void setAnimationSetupCallback(AnimationSetupCallback animationSetupCallback) {
        this.animationSetupCallback = animationSetupCallback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shader == null) {
            // The mask repeats across the text and is clamped up and down.
            shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), R.drawable.wave),
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            // The callback fires only on this first size change, while the shader is still null; a
            // callback set later is never called.
            if (animationSetupCallback != null) {
                animationSetupCallback.onSetupAnimation(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While sinking, the text is painted through the mask placed at (maskX, maskY).
        if (sinking && isSetUp()) {
            shaderMatrix.setTranslate(maskX, maskY);
            shader.setLocalMatrix(shaderMatrix);
            getPaint().setShader(shader);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
    }
}
