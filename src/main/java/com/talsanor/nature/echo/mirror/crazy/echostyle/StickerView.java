/*
 * Interactive sticker that draws a bitmap through a Matrix and lets the user move, resize, rotate,
 * mirror and delete it by touch. setBitmap loads the image, derives scale limits and icon sizes,
 * and places it. onDraw maps the bitmap's four corners through the matrix and draws the image; in
 * edit mode it also draws a border and four corner icons, and on every draw it stores their hit
 * boxes for onTouchEvent. The first finger picks a mode (delete, rotate-and-scale from the zoom
 * corner, flip, select or drag), and a second finger starts pinch scaling. Move events then post
 * changes to the matrix and redraw, and results go out through StickerOperationListener.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.support.v4.view.MotionEventCompat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

@SuppressLint("ClickableViewAccessibility")
public class StickerView extends ImageView {

	private final long lastTapTime = 0;
	/**
	 * Damping for pinch scaling: each move applies 1 + 0.09 times (span ratio minus 1).
	 */
	private final float scaleStep = 0.09f;

	/**
	 * Starting values only; setupBitmaps replaces both from the bitmap size.
	 */
	private float minScale = 0.5f, maxScale = 1.2f;
	/**
	 * Finger distance captured when the second pointer goes down; the pinch ratio divides by it.
	 */
	private float initialSpan;
	private float lastX, lastY;
	/**
	 * Distance from the pivot to the finger at the last accepted rotate-scale step; the next
	 * step's scale is measured against it.
	 */
	private float initialDistance;
	/**
	 * Angle in degrees of the finger around the mapped bitmap origin at the last rotate step.
	 */
	private float startAngle;
	/**
	 * The bitmap's own width, set by setBitmap, used to turn the icon-box distance into a size
	 * ratio.
	 */
	private float baseWidth = 0;

	/**
	 * Display size divided by 1.2; maxHeight also bounds the sticker size and sets its start
	 * position.
	 */
	private int maxWidth, maxHeight;
	private int deleteWidth, deleteHeight;
	private int zoomWidth, zoomHeight;
	private int flipWidth, flipHeight;
	private int rotateWidth, rotateHeight;

	private boolean unflippedFlag;
	private boolean scaling = false;
	private boolean rotating = false;
	private boolean dragging;
	private boolean inEdit = true;
	private boolean flipped = false;

	private Bitmap bitmap;
	private Bitmap deleteBitmap;
	private Bitmap zoomBitmap;
	private Bitmap rotateBitmap;
	private Bitmap flipBitmap;

	/**
	 * Screen-space hit boxes, rewritten on every draw around the mapped bitmap corners.
	 */
	private Rect deleteRect;
	private Rect zoomRect;
	private Rect flipRect;
	private Rect rotateRect;

	private DisplayMetrics displayMetrics;
	private StickerOperationListener operationListener;
	/**
	 * Pivot for scaling and rotation, set when a rotate or pinch gesture starts.
	 */
	private PointF center = new PointF();
	/**
	 * Pixels added around the zoom box for hit testing; also the smallest two-finger span that
	 * counts as a pinch.
	 */
	private final float touchPadding = 20;

	/**
	 * Maps bitmap coordinates to view coordinates; every movement is applied by posting to it.
	 */
	private Matrix matrix = new Matrix();
	/**
	 * Half the bitmap's diagonal in its own pixels, the reference length for the rotate-scale
	 * limits.
	 */
	private double radius;

	private Paint borderPaint;

	public StickerView(Context context) {
		super(context);
		initialize();
	}

	/**
	 * Allocates the hit boxes and border paint and derives the size limits from the display; a
	 * 1080x1920 display gives maxWidth 900 and maxHeight 1600.
	 */
	private void initialize() {
		deleteRect = new Rect();
		zoomRect = new Rect();
		flipRect = new Rect();
		rotateRect = new Rect();

		borderPaint = new Paint();
		borderPaint.setColor(Color.BLACK);
		borderPaint.setAntiAlias(true);
		borderPaint.setDither(true);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);

		displayMetrics = getResources().getDisplayMetrics();
		maxHeight = (int) (displayMetrics.heightPixels / 1.2);
		maxWidth = (int) (displayMetrics.widthPixels / 1.2);
	}

	/**
	 * Puts the bitmap's on-screen center into point, as the midpoint of the mapped corners (0,0)
	 * and (width,height); a bitmap must already be set.
	 */
	private void calculateCenter(PointF point) {
		float[] mValues = new float[9];
		matrix.getValues(mValues);

		// The matrix maps (x, y) to (MSCALE_X*x + MSKEW_X*y + MTRANS_X, MSKEW_Y*x + MSCALE_Y*y +
		// MTRANS_Y); the zero terms give the origin corner.
		float x1 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X] * 0
				+ mValues[Matrix.MTRANS_X];
		float x2 = mValues[Matrix.MSCALE_X] * bitmap.getWidth()
				+ mValues[Matrix.MSKEW_X] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_X];
		float y1 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y] * 0
				+ mValues[Matrix.MTRANS_Y];
		float y2 = mValues[Matrix.MSKEW_Y] * bitmap.getWidth()
				+ mValues[Matrix.MSCALE_Y] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_Y];
		point.set((x1 + x2) / 2, (y1 + y2) / 2);
	}

	/**
	 * Tests the first pointer against the bitmap's mapped quadrilateral, so a rotated or mirrored
	 * sticker is hit where it is drawn.
	 */
	private boolean isInsideImage(MotionEvent event) {

		float[] mValues = new float[9];
		matrix.getValues(mValues);

		float x1 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X] * 0
				+ mValues[Matrix.MTRANS_X];
		float y1 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y] * 0
				+ mValues[Matrix.MTRANS_Y];
		float x2 = mValues[Matrix.MSCALE_X] * bitmap.getWidth() + mValues[Matrix.MSKEW_X] * 0
				+ mValues[Matrix.MTRANS_X];
		float y2 = mValues[Matrix.MSKEW_Y] * bitmap.getWidth() + mValues[Matrix.MSCALE_Y] * 0
				+ mValues[Matrix.MTRANS_Y];
		float x3 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_X];
		float y3 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_Y];
		float x4 = mValues[Matrix.MSCALE_X] * bitmap.getWidth()
				+ mValues[Matrix.MSKEW_X] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_X];
		float y4 = mValues[Matrix.MSKEW_Y] * bitmap.getWidth()
				+ mValues[Matrix.MSCALE_Y] * bitmap.getHeight()
				+ mValues[Matrix.MTRANS_Y];

		// Corners are listed around the edge as (0,0), (w,0), (w,h), (0,h), because isPointInQuad
		// needs consecutive vertices.
		float[] X = { x1, x2, x4, x3 };
		float[] Y = { y1, y2, y4, y3 };
		if (isPointInQuad(X, Y, event.getX(0), event.getY(0))) {
			return true;
		}
		return false;
	}

	/**
	 * Inclusive on all four edges, and only the first pointer is tested.
	 */
	private boolean isInsideRect(MotionEvent event, Rect rect) {
		int left = rect.left;
		int right = rect.right;
		int top = rect.top;
		int bottom = rect.bottom;

		if (event.getX(0) >= left && event.getX(0) <= right
				&& event.getY(0) >= top && event.getY(0) <= bottom) {
			return true;
		} else {
			return false;
		}
	}

	/** Check Point inside Image Bitmap **/
	private boolean isPointInQuad(float[] x, float[] y, float event_px,
			float event_py) {
		// a1 to a4 are the side lengths; b1 to b4 are the distances from the touch to each corner.
		double a1 = Math.hypot(x[0] - x[1], y[0] - y[1]);
		double a2 = Math.hypot(x[1] - x[2], y[1] - y[2]);
		double a3 = Math.hypot(x[3] - x[2], y[3] - y[2]);
		double a4 = Math.hypot(x[0] - x[3], y[0] - y[3]);

		double b1 = Math.hypot(event_px - x[0], event_py - y[0]);
		double b2 = Math.hypot(event_px - x[1], event_py - y[1]);
		double b3 = Math.hypot(event_px - x[2], event_py - y[2]);
		double b4 = Math.hypot(event_px - x[3], event_py - y[3]);

		// u1 to u4 are the semi-perimeters of the triangles formed by the touch and each pair of
		// adjacent corners.
		double u1 = (a1 + b1 + b2) / 2;
		double u2 = (a2 + b2 + b3) / 2;
		double u3 = (a3 + b3 + b4) / 2;
		double u4 = (a4 + b4 + b1) / 2;

		// Rectangle area compared with the sum of the four triangles (Heron's formula)
		double s = a1 * a2;
		double ss = Math.sqrt(u1 * (u1 - a1) * (u1 - b1) * (u1 - b2)) +
				Math.sqrt(u2 * (u2 - a2) * (u2 - b2) * (u2 - b3)) +
				Math.sqrt(u3 * (u3 - a3) * (u3 - b3) * (u3 - b4)) +
				Math.sqrt(u4 * (u4 - a4) * (u4 - b4) * (u4 - b1));

		// Inside, the four triangles tile the shape exactly: for a 100x100 square touched at its
		// center, each triangle is 2500 and the sum equals s = 10000. Outside, the sum exceeds s,
		// with 0.5 square pixels allowed for rounding.
		return Math.abs(s - ss) < 0.5;
	}

	/**
	 * A 300x400 bitmap gives radius 500 / 2 = 250.
	 */
	private void computeRadius() {
		radius = Math.hypot(bitmap.getWidth(), bitmap.getHeight()) / 2;
	}

	/**
	 * Tests the zoom icon box grown by touchPadding on every side, the area that starts and
	 * sustains a rotate-scale gesture.
	 */
	private boolean isInsideBorder(MotionEvent event) {
		int left = zoomRect.left - (int) touchPadding;
		int right = zoomRect.right + (int) touchPadding;
		int top = zoomRect.top - (int) touchPadding;
		int bottom = zoomRect.bottom + (int) touchPadding;
		if (event.getX(0) >= left && event.getX(0) <= right
				&& event.getY(0) >= top && event.getY(0) <= bottom) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets minScale and maxScale from the bitmap's longer side, then loads the four icons at 70%
	 * size. minSide is maxHeight / 8 in integer arithmetic: with maxHeight 1600, minSide is 200,
	 * and a bitmap 400 wide by 300 high gets minScale 0.5 and maxScale 4.
	 */
	private void setupBitmaps() {
		float minSide = maxHeight / 8;
		if (bitmap.getWidth() >= bitmap.getHeight()) {
			// A side already shorter than minSide may not shrink below its natural size.
			if (bitmap.getWidth() < minSide) {
				minScale = 1f;
			} else {
				minScale = minSide * 1.0f / bitmap.getWidth();
			}

			// A side longer than maxHeight may not grow past its natural size.
			if (bitmap.getWidth() > maxHeight) {
				maxScale = 1.0f;
			} else {
				maxScale = maxHeight * 1.0f / bitmap.getWidth();
			}

		} else {

			if (bitmap.getHeight() < minSide) {
				minScale = 1f;
			} else {
				minScale = minSide * 1.0f / bitmap.getHeight();
			}

			if (bitmap.getHeight() > maxHeight) {
				maxScale = 1.0f;
			} else {
				maxScale = maxHeight * 1.0f / bitmap.getHeight();
			}
		}

		rotateBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.stickerview_rotate);
		deleteBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.stickerview_delete);
		flipBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.stickerview_flip);
		zoomBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.stickerview_zoom);

		final float controlsScale = 0.7f;
		deleteWidth = (int) (controlsScale * deleteBitmap.getWidth());
		deleteHeight = (int) (controlsScale * deleteBitmap.getHeight());
		zoomWidth = (int) (controlsScale * zoomBitmap.getWidth());
		zoomHeight = (int) (controlsScale * zoomBitmap.getHeight());
		flipWidth = (int) (controlsScale * flipBitmap.getWidth());
		flipHeight = (int) (controlsScale * flipBitmap.getHeight());
		rotateWidth = (int) (controlsScale * rotateBitmap.getWidth());
		rotateHeight = (int) (controlsScale * rotateBitmap.getHeight());
	}

	/**
	 * Sets the pivot halfway between the mapped bitmap origin and the first pointer; origin
	 * (100,100) and touch (300,500) give (200,300).
	 */
	private void updateMidPoint(MotionEvent event) {
		float[] mValues = new float[9];
		matrix.getValues(mValues);
		float x1 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X] * 0
				+ mValues[Matrix.MTRANS_X];
		float y1 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y] * 0
				+ mValues[Matrix.MTRANS_Y];
		float midX = x1 + event.getX(0);
		float midY = y1 + event.getY(0);
		center.set(midX / 2, midY / 2);
	}

	/**
	 * Angle of the first pointer around the mapped origin corner, from atan2, in degrees from -180
	 * to 180; callers use only differences between calls.
	 */
	private float calculateRotation(MotionEvent event) {
		float[] mValues = new float[9];
		matrix.getValues(mValues);
		float x1 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X] * 0
				+ mValues[Matrix.MTRANS_X];
		float y1 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y] * 0
				+ mValues[Matrix.MTRANS_Y];

		float x = event.getX(0) - x1;
		float y = event.getY(0) - y1;
		double radians = Math.atan2(y, x);
		return (float) Math.toDegrees(radians);
	}

	private float calculateDistanceFromCenter(MotionEvent event) {
		float x = event.getX(0) - center.x;
		float y = event.getY(0) - center.y;
		return (float) Math.hypot(x, y);
	}

	private float calculateSpan(MotionEvent event) {
		float mSpan = 0;
		// Only exactly two pointers count; one or three give 0, which callers treat as no pinch.
		if (event.getPointerCount() == 2) {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			mSpan = (float) Math.sqrt(x * x + y * y);
		}
		return mSpan;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// With no bitmap set, nothing is drawn and the hit boxes keep their previous values.
		if (bitmap != null) {

			float[] mValues = new float[9];
			matrix.getValues(mValues);

			float x1 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X]
					* 0 + mValues[Matrix.MTRANS_X];
			float y1 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y]
					* 0 + mValues[Matrix.MTRANS_Y];
			float x2 = mValues[Matrix.MSCALE_X] * bitmap.getWidth()
					+ mValues[Matrix.MSKEW_X] * 0 + mValues[Matrix.MTRANS_X];
			float y2 = mValues[Matrix.MSKEW_Y] * bitmap.getWidth()
					+ mValues[Matrix.MSCALE_Y] * 0 + mValues[Matrix.MTRANS_Y];
			float x3 = mValues[Matrix.MSCALE_X] * 0 + mValues[Matrix.MSKEW_X]
					* bitmap.getHeight() + mValues[Matrix.MTRANS_X];
			float y3 = mValues[Matrix.MSKEW_Y] * 0 + mValues[Matrix.MSCALE_Y]
					* bitmap.getHeight() + mValues[Matrix.MTRANS_Y];
			float x4 = mValues[Matrix.MSCALE_X] * bitmap.getWidth()
					+ mValues[Matrix.MSKEW_X] * bitmap.getHeight()
					+ mValues[Matrix.MTRANS_X];
			float y4 = mValues[Matrix.MSKEW_Y] * bitmap.getWidth()
					+ mValues[Matrix.MSCALE_Y] * bitmap.getHeight()
					+ mValues[Matrix.MTRANS_Y];

			canvas.save();
			canvas.drawBitmap(bitmap, matrix, null);

			// Boxes are recomputed on every draw, so touch tests use positions from the last
			// frame: delete at (w,0), zoom at (w,h), rotateRect at the origin, flipRect at (0,h).
			deleteRect.left = (int) (x2 - (deleteWidth / 2));
			deleteRect.right = (int) (x2 + (deleteWidth / 2));
			deleteRect.top = (int) (y2 - (deleteHeight / 2));
			deleteRect.bottom = (int) (y2 + (deleteHeight / 2));

			zoomRect.left = (int) (x4 - (zoomWidth / 2));
			zoomRect.right = (int) (x4 + (zoomWidth / 2));
			zoomRect.top = (int) (y4 - (zoomHeight / 2));
			zoomRect.bottom = (int) (y4 + (zoomHeight / 2));

			rotateRect.left = (int) (x1 - (flipWidth / 2));
			rotateRect.right = (int) (x1 + (flipWidth / 2));
			rotateRect.top = (int) (y1 - (flipHeight / 2));
			rotateRect.bottom = (int) (y1 + (flipHeight / 2));

			flipRect.left = (int) (x3 - (rotateWidth / 2));
			flipRect.right = (int) (x3 + (rotateWidth / 2));
			flipRect.top = (int) (y3 - (rotateHeight / 2));
			flipRect.bottom = (int) (y3 + (rotateHeight / 2));

			// Border and icons are drawn only in edit mode, but their boxes are set regardless, so
			// hit tests on them work either way.
			if (inEdit) {
				// draw borders
				canvas.drawLine(x1, y1, x2, y2, borderPaint);
				canvas.drawLine(x2, y2, x4, y4, borderPaint);
				canvas.drawLine(x3, y3, x4, y4, borderPaint);
				canvas.drawLine(x3, y3, x1, y1, borderPaint);

				// draw icons
				canvas.drawBitmap(deleteBitmap, null, deleteRect, null);
				canvas.drawBitmap(zoomBitmap, null, zoomRect, null);
				canvas.drawBitmap(flipBitmap, null, flipRect, null);
				canvas.drawBitmap(rotateBitmap, null, rotateRect, null);
			}

			canvas.restore();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Stays true except when a first touch hits nothing; returning false then lets the gesture
		// pass to views below, and its later events do not come here.
		boolean handled = true;

		switch (MotionEventCompat.getActionMasked(event)) {
		case MotionEvent.ACTION_DOWN:
			// Checks run in this order, so where boxes overlap, delete wins over the zoom area,
			// then flip, then the rotate box, then the image body.
			if (isInsideRect(event, deleteRect)) {
				if (operationListener != null) {
					operationListener.onDelete();
				}
			} else if (isInsideBorder(event)) {
				// Records the start angle, pivot and start distance that ACTION_MOVE compares
				// against.
				rotating = true;

				startAngle = calculateRotation(event);
				updateMidPoint(event);
				initialDistance = calculateDistanceFromCenter(event);
			} else if (isInsideRect(event, flipRect)) {
				PointF bitmapCenter = new PointF();
				calculateCenter(bitmapCenter);
				// Mirrors horizontally about the current on-screen center, applied after every
				// earlier transform.
				matrix.postScale(-1.0F, 1.0F, bitmapCenter.x, bitmapCenter.y);
				// With unflippedFlag left false, this toggles flipped on each tap.
				flipped = !flipped ? true : unflippedFlag;
				invalidate();
			} else if (isInsideRect(event, rotateRect)) {
				// Raises this view above its siblings in the parent before reporting the
				// selection.
				bringToFront();
				if (operationListener != null) {
					operationListener.onSelected(this);
				}
			} else if (isInsideImage(event)) {
				dragging = true;
				lastX = event.getX(0);
				lastY = event.getY(0);
			} else {
				handled = false;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Lifting or cancelling ends every mode, so the next gesture must start from
			// ACTION_DOWN.
			rotating = false;
			dragging = false;
			scaling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Modes are exclusive: pinch scaling takes precedence over rotation, and rotation over
			// dragging.
			if (scaling) {
				float scale;
				float mSpan = calculateSpan(event);
				// A span under 20 pixels, or 0 when there are not exactly two pointers, leaves the
				// size unchanged.
				if (mSpan == 0 || mSpan < touchPadding) {
					scale = 1.0F;
				} else {
					// initialSpan is not reset, so the factor applies again on each move: fingers
					// twice as far apart as at the start grow the sticker by 9% per move event.
					scale = 1.0f + scaleStep * ((mSpan / initialSpan) - 1);
				}

				// The distance between the flip and zoom boxes, which sit at the two bottom
				// corners, times the candidate scale and divided by baseWidth, estimates the
				// resulting size ratio.
				float w = (float) Math.hypot(this.flipRect.left - this.zoomRect.left, this.flipRect.top - this.zoomRect.top)
						* scale / baseWidth;
				// Shrinking is refused at or below minScale and growing at or above maxScale; in
				// either case this step keeps the current size.
				if ((w <= this.minScale && scale < 1.0f)
						|| (w >= this.maxScale && scale > 1.0f)) {
					scale = 1.0f;
				} else {
					initialDistance = calculateDistanceFromCenter(event);
				}

				matrix.postScale(scale, scale, center.x, center.y);
				invalidate();

			} else if (rotating) {
				// Turns by twice the change in the finger's angle around the origin corner, so a
				// 10-degree finger move rotates 20 degrees; then it stores the new angle.
				matrix.postRotate((calculateRotation(event) - startAngle) * 2,
						center.x, center.y);
				startAngle = calculateRotation(event);
				// Ratio of the finger's current distance from the pivot to the last one: 150 over
				// 100 gives 1.5.
				float scale = calculateDistanceFromCenter(event)
						/ initialDistance;
				// Limits compare the finger's distance from the pivot against radius; at a limit
				// the size holds, and a finger outside the padded zoom box ends rotate-scale.
				if ((calculateDistanceFromCenter(event) / radius <= minScale && scale < 1.0f)
						|| (calculateDistanceFromCenter(event) / radius >= maxScale && scale > 1.0f)) {
					scale = 1.0f;
					if (!isInsideBorder(event)) {
						rotating = false;
					}
				} else {
					initialDistance = calculateDistanceFromCenter(event);
				}

				matrix.postScale(scale, scale, center.x, center.y);
				invalidate();
			} else if (dragging) {
				float currentX = event.getX(0);
				float currentY = event.getY(0);
				// Moves by the finger's change since the last event, so the sticker follows the
				// finger without jumping.
				matrix.postTranslate((currentX - lastX), (currentY - lastY));
				lastX = currentX;
				lastY = currentY;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_POINTER_DOWN:

			// A second finger starts a pinch only when the two fingers are more than 20 pixels
			// apart; any drag or rotation ends either way.
			if (calculateSpan(event) > touchPadding) {
				initialSpan = calculateSpan(event);
				scaling = true;
				updateMidPoint(event);
			} else {
				scaling = false;
			}

			dragging = false;
			rotating = false;
			break;
		default:
			break;
		}

		// Every handled event, including moves and lifts, is reported, so the listener hears about
		// the whole gesture.
		if (handled && operationListener != null) {
			operationListener.onTouched(this);
		}
		return handled;

	}

	/**
	 * Replaces the image and discards all transforms. It must run before touches reach
	 * isInsideImage, which reads the bitmap size, and computeRadius and setupBitmaps read the new
	 * bitmap, so it is stored first.
	 */
	public void setBitmap(Bitmap mBitmap) {
		matrix.reset();
		bitmap = mBitmap;
		computeRadius();
		setupBitmaps();

		final  int width = bitmap.getWidth();
		final int height = this.bitmap.getHeight();
		baseWidth = width;

		// Starts halfway between the limits, scaled about the bitmap's own center, then moved so
		// that center sits at (maxHeight/2, maxHeight/2) using integer division. With maxHeight
		// 1600 and limits 0.5 and 4, a 400x300 bitmap starts at 2.25 times its size, centered at
		// (800,800).
		float scale = (this.minScale + this.maxScale) / 2;
		this.matrix.postScale(scale, scale, (width / 2), (height / 2));
		this.matrix.postTranslate((this.maxHeight / 2) - (width / 2),
				(this.maxHeight / 2) - (height / 2));

		invalidate();
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		setBitmap(bitmap);
	}

	@Override
	public void setImageResource(int drawableResId) {
		// Decodes the resource to a bitmap before handing it to setBitmap.
		final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
		setBitmap(bitmap);
	}

	/**
	 * Redraws at once so the border and icons appear or vanish immediately.
	 */
	public void setInEdit(boolean bool) {
		inEdit = bool;
		invalidate();
	}

	/**
	 * Holds a single listener, so a new one replaces the old; every callback site checks for null,
	 * so null turns the callbacks off.
	 */
	public void setOperationListener(
			StickerOperationListener stickerOperationListener) {
		operationListener = stickerOperationListener;
	}
}
