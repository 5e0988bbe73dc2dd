/*
 * Tracks a cumulative zoom factor in scale beside the image matrix. Each pinch step clamps the new
 * factor to the range 1 to 4; a result of 1 snaps back to FIT_CENTER, and anything larger switches
 * to MATRIX and scales the current matrix around the pinch focus.
 */
package com.valrora.baca.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view of the single-image screen: the image starts fitted to the view and can be zoomed
 * with two fingers, between its fitted size and four times that.
 */
public class BacaMatrixImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted size; 1 means fitted.
     */
    private float scale = 1f;

    public BacaMatrixImageView(Context context) {
        this(context, null);
    }

    public BacaMatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale 3 with a step factor of 1.5 gives 4.5, clamped to 4.
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                if (next == 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                } else {
                    // While FIT_CENTER is active, getImageMatrix returns the fitting transform, so
                    // the first zoom starts from the fitted picture; the copy keeps the view's own
                    // matrix from being changed in place.
                    Matrix matrix = new Matrix(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                    // Only the change is applied to the existing matrix: going from 2 to 3
                    // multiplies by 1.5, not by 3.
                    float factor = next / scale;
                    matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    setImageMatrix(matrix);
                }
                scale = next;
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Always true, so the view receives the whole gesture and never passes touches to its
        // parent; only scaling is handled, with no dragging.
        return true;
    }
}
