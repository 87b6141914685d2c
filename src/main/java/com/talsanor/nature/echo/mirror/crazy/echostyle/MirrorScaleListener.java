/*
 * Pinch handler for Activity_Mirror: while a pinch is active it keeps panLocked set and
 * pendingUnlock clear, and each scale callback moves zoomScale one fixed step before calling
 * applyScale.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

class MirrorScaleListener implements android.view.ScaleGestureDetector.OnScaleGestureListener {
    final Activity_Mirror activity;

    MirrorScaleListener(Activity_Mirror activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(android.view.ScaleGestureDetector detector) {
        activity.panLocked = true;
        activity.pendingUnlock = false;
        // Only the direction counts: factors of 0.8 and 0.99 both subtract 0.02, factors above 1.0
        // add 0.02, and exactly 1.0 changes nothing, though applyScale still runs.
        if (detector.getScaleFactor() < 1.0f) {
            activity.zoomScale = activity.zoomScale - 0.02f;
        } else if (detector.getScaleFactor() > 1.0f) {
            activity.zoomScale = activity.zoomScale + 0.02f;
        }
        activity.applyScale();
        return true;
    }

    @Override
    public boolean onScaleBegin(android.view.ScaleGestureDetector detector) {
        // The focal point goes to setPivot once, when the pinch starts.
        activity.setPivot(detector.getFocusX(), detector.getFocusY());
        activity.panLocked = true;
        activity.pendingUnlock = false;
        return true;
    }

    @Override
    public void onScaleEnd(android.view.ScaleGestureDetector detector) {
        // Ending the pinch leaves panLocked true and only sets pendingUnlock.
        activity.pendingUnlock = true;
    }
}
