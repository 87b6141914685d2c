/*
 * Container view that pans and zooms all of its children together through one Matrix, driven by
 * touch. A drag translates; a two-finger pinch, or a double tap followed by a vertical drag,
 * scales about a pivot. Each step rebuilds matrix from the snapshot taken when the gesture began.
 * dispatchDraw applies the matrix's translation and scale to the canvas, and dispatchTouchEvent
 * maps touches back through inverseMatrix so children get coordinates in their own unzoomed space.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

@SuppressLint("ClickableViewAccessibility")
public class MyView extends ViewGroup {
    /**
     * Current pan and zoom; only translations and scales are ever applied to it, which
     * dispatchDraw relies on because it reads just those four entries.
     */
    private Matrix matrix = new Matrix();
    /**
     * Inverse of matrix, recomputed right after each change during a move; identity until the
     * first move.
     */
    private Matrix inverseMatrix = new Matrix();
    /**
     * Copy of matrix taken when a gesture starts; moves rebuild from it, so each step applies the
     * total offset or factor since the start instead of compounding.
     */
    private Matrix savedMatrix = new Matrix();
    // 0 = idle, 1 = drag, 2 = zoom
    private byte mode = 0;
    /**
     * Point of the last ACTION_DOWN; it anchors drag deltas, the one-finger zoom factor and the
     * double-tap distance test.
     */
    private PointF lastTouch = new PointF();
    /**
     * Scale centre: the second tap of a double tap, or the midpoint between two fingers.
     */
    private PointF pivot = new PointF();
    /**
     * Finger spread at ACTION_POINTER_DOWN, the divisor for two-finger zoom; 1 until the first
     * pinch.
     */
    private float initialSpacing = 1f;
    /**
     * Holds x of pointer 0, x of pointer 1, y of pointer 0, y of pointer 1; null when no zoom or
     * multi-pointer gesture is in progress.
     */
    private float[] touchPoints = null;
    /**
     * These two are reused one-point arrays, so no array is allocated per touch event.
     */
    private float[] mappedTouch = new float[2];
    private float[] rawTouch = new float[2];

    public MyView(Context context) {
        super(context);
        init(context);
    }

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context c) {
    }

    /**
     * Straight-line distance between pointers 0 and 1, so the event needs at least two pointers;
     * offsets of 30 px and 40 px give 50.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Down time of a tap that may become a double tap; 0 means none is pending. It is cleared
     * after a double tap and after a drag of more than 20 dp.
     */
    private long lastTapTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dispatchTouchEvent has already mapped this location through inverseMatrix; mapping it
        // forward through matrix brings it back to screen coordinates, so the gesture math is not
        // distorted by the current zoom.
        rawTouch[0] = event.getX();
        rawTouch[1] = event.getY();
        rawTouch = transformPoints(rawTouch);
        event.setLocation(rawTouch[0], rawTouch[1]);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                mode = 1;
                touchPoints = null;
                long currentTime = event.getDownTime();
                // A down less than 300 ms after the pending tap's down time is a double-tap
                // candidate.
                if ((currentTime - lastTapTime) < 300) {
                    float screenDensity = getResources().getDisplayMetrics().density;
                    // The second tap must land within 40 dp of the first on both axes; at density
                    // 2.0 the limit is 80 px, so offsets of 50 and 90 px fail because the larger
                    // one, 90, is not below 80.
                    float touchRadius = 40.0f * screenDensity;
                    float touchDistanceX = Math.abs(lastTouch.x - event.getX());
                    float touchDistanceY = Math.abs(lastTouch.y - event.getY());

                    // a second tap close to the first one starts a one-finger zoom
                    if (Math.max(touchDistanceX, touchDistanceY) < touchRadius) {
                        savedMatrix.set(matrix);
                        pivot.set(event.getX(), event.getY());
                        mode = 2;
                        touchPoints = new float[4];
                        touchPoints[0] = touchPoints[1] = event.getX();
                        touchPoints[2] = touchPoints[3] = event.getY();
                    }
                    // Cleared whether or not the distance test passed, so the next down counts as
                    // a new first tap, not another zoom.
                    lastTapTime = 0;
                } else {
                    lastTapTime = currentTime;
                }
                lastTouch.set(event.getX(), event.getY());
                break;
            // Lifting any finger ends the gesture; a finger left down does not drag again until a
            // new ACTION_DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = 0;
                touchPoints = null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                initialSpacing = spacing(event);
                // Only a spread above 10 px, not scaled by density, switches to zoom and moves the
                // pivot; closer fingers leave the mode unchanged.
                if (initialSpacing > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(pivot, event);
                    mode = 2;
                }
                touchPoints = new float[4];
                touchPoints[0] = event.getX(0);
                touchPoints[1] = event.getX(1);
                touchPoints[2] = event.getY(0);
                touchPoints[3] = event.getY(1);
                break;
            case MotionEvent.ACTION_MOVE: {
                float screenDensity = getResources().getDisplayMetrics().density;
                if (mode == 1) {
                    matrix.set(savedMatrix);
                    // The delta is measured from the down point, not from the previous move, which
                    // is why it is applied to savedMatrix rather than to matrix.
                    float deltaX = event.getX() - lastTouch.x;
                    float deltaY = event.getY() - lastTouch.y;
                    matrix.postTranslate(deltaX, deltaY);
                    matrix.invert(inverseMatrix);
                    float touchRadius = 20.0f * screenDensity;
                    float touchDistanceX = Math.abs(lastTouch.x - event.getX());
                    float touchDistanceY = Math.abs(lastTouch.y - event.getY());
                    // Moving more than 20 dp from the down point cancels a pending double tap, so
                    // a drag followed by a quick tap does not zoom.
                    if (Math.max(touchDistanceX, touchDistanceY) > touchRadius) {
                        lastTapTime = 0;
                    }

                } else if (mode == 2) {
                    // The factor is the current spread over the initial spread, so 200 px growing
                    // to 300 px gives 1.5 about the pivot; spreads of 10 dp or less keep the
                    // previous matrix.
                    if (event.getPointerCount() > 1) {
                        float newSpacing = spacing(event);
                        if (newSpacing > 10f * screenDensity) {
                            matrix.set(savedMatrix);
                            float zoomFactor = newSpacing / initialSpacing;
                            matrix.postScale(zoomFactor, zoomFactor, pivot.x, pivot.y);
                            matrix.invert(inverseMatrix);
                        }
                    } else {
                        matrix.set(savedMatrix);
                        // A one-finger zoom divides the finger's y by the tap's y: a tap at y 400
                        // dragged to 600 gives 1.5, and dragged to 200 gives 0.5.
                        float zoomFactor = event.getY() / lastTouch.y;
                        matrix.postScale(zoomFactor, zoomFactor, pivot.x, pivot.y);
                        matrix.invert(inverseMatrix);
                    }
                }
                break;
            }
        }
        invalidate();
        return true;
    }

    /**
     * Writes the midpoint of pointers 0 and 1 into pointF; (100, 200) and (300, 400) give (200,
     * 300).
     */
    private void midPoint(PointF pointF, MotionEvent motionEvent) {
        float x0 = motionEvent.getX(0);
        float x1 = motionEvent.getX(1);
        float y0 = motionEvent.getY(0);
        float y1 = motionEvent.getY(1);
        pointF.set((x0 + x1) / 2, (y0 + y1) / 2);
    }

    /**
     * Both mappers transform in place and return their argument, so the one-point arrays stay the
     * same objects.
     */
    private float[] transformPoints(float[] points) {
        matrix.mapPoints(points);
        return points;
    }

    private float[] inverseTransformPoints(float[] points) {
        inverseMatrix.mapPoints(points);
        return points;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        canvas.save();
        // Entries 2 and 5 hold the translation and entries 0 and 4 the scale; translating and then
        // scaling the canvas gives s*p + t, which matches matrix because it holds no rotation or
        // skew.
        canvas.translate(matrixValues[2], matrixValues[5]);
        canvas.scale(matrixValues[0], matrixValues[4]);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    /**
     * With scale 2 and translation (100, 0), a touch at (300, 50) reaches children as (100, 25),
     * matching where they are drawn.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mappedTouch[0] = event.getX();
        mappedTouch[1] = event.getY();
        mappedTouch = inverseTransformPoints(mappedTouch);
        event.setLocation(mappedTouch[0], mappedTouch[1]);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Every visible child is placed at the same origin at its measured size, so the
                // children overlap rather than sit side by side.
                final int childLeft = l;
                final int childTop = t;
                final int childRight = childLeft + child.getMeasuredWidth();
                final int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure sets this view's own size from the specs, and then the children are
        // measured against those same specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }
}
