/*
 * Builds an echo-style photo screen from one shared source bitmap. onCreate shrinks the bitmap to
 * 90 percent, makes a horizontally mirrored copy, and loads both into seventy-six image views
 * spread over twelve stacked layouts, with falling alpha on the later copies. selectBgs and
 * SetBackground then only switch which layout is visible and which drawable sits behind it.
 * Touches go to a ScaleGestureDetector first and then pan echoContainer, using zoomScale,
 * translation, panLocked and pendingUnlock as shared state. Setup order matters: views are looked
 * up before bitmaps are assigned, and resetTransform runs last so translation exists before any
 * touch arrives.
 */
package com.talsanor.nature.echo.mirror.crazy.echostyle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Shows the bitmap held in Globals.sourceBitmap in one of twelve echo layouts. Each layout repeats the
 * same image several times with a fading alpha, over a chosen background. The activity also
 * handles pinch zoom and drag panning of echoContainer, and shows an interstitial ad. View
 * property setters such as pivot, scale and translation need API 11, which is why NewApi is
 * suppressed here.
 */
@SuppressLint("NewApi") public class Activity_Mirror extends Activity 
{
	/**
	 * Created in onCreate and fed every touch event first in onTouchEvent, so a touch arriving
	 * before onCreate finishes would find it null.
	 */
	private ScaleGestureDetector scaleDetector;
	/**
	 * Current zoom factor applied to both axes of echoContainer; exactly 1 means unzoomed, and
	 * onTouchEvent pans only while it differs from 1.
	 */
	float zoomScale = 1f;
	/**
	 * Sets the point echoContainer scales around; resetTransform puts it at 0,0, so zooming from a
	 * reset state grows the container from its top-left corner.
	 */
	@SuppressLint("NewApi") final void setPivot(float x, float y) {
		echoContainer.setPivotX(x);
		echoContainer.setPivotY(y);
	}

	/**
	 * Pushes zoomScale to both axes, so the container always scales evenly; changing zoomScale
	 * alone has no visible effect until this runs.
	 */
	@SuppressLint("NewApi") final void applyScale() {
		echoContainer.setScaleX(zoomScale);
		echoContainer.setScaleY(zoomScale);
	}

	/**
	 * Raw screen position of the last ACTION_DOWN seen while zoomed and unlocked; it stays null
	 * until then, and the MOVE branches check for null before using it.
	 */
	private PointF touchStart;

	/**
	 * Copies the translation field onto echoContainer; it dereferences translation, so it must not
	 * run before resetTransform has created that PointF.
	 */
	@SuppressLint("NewApi") private void applyTranslation() {
		echoContainer.setTranslationX(translation.x);
		echoContainer.setTranslationY(translation.y);
	}

	/**
	 * Offset of echoContainer in pixels, measured from the position of the finger at ACTION_DOWN
	 * rather than added to an earlier offset.
	 */
	private PointF translation;
	/**
	 * While true, onTouchEvent skips panning; it is cleared by resetTransform or by a pointer-up
	 * once pendingUnlock is set.
	 */
	boolean panLocked;

	/**
	 * Returns echoContainer to its untransformed state: top-left pivot, scale 1, zero offset, and
	 * panning unlocked.
	 */
	private void resetTransform() {
		setPivot(0, 0);
		zoomScale = 1;
		applyScale();

		// A fresh PointF is created rather than zeroing the old one, which also means this is
		// where translation first gets a value.
		translation = new PointF(0, 0);
		applyTranslation();
		panLocked = false;
	}

	/**
	 * Built in onCreate before loadAd is first called; showAd tolerates null but loadAd does not.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Shows the interstitial only when one has finished loading; otherwise it starts a load, so a
	 * later call can show it.
	 */
	final void showAd() {
		if (interstitialAd != null && interstitialAd.isLoaded())
			interstitialAd.show();
		else
			loadAd();
	}

	/**
	 * Starts a new request only when no ad is ready, so repeated calls while an ad waits do not
	 * discard it.
	 */
	final void loadAd() {
		if (!interstitialAd.isLoaded()) {
			// tagForChildDirectedTreatment(true) marks every request from this screen as
			// child-directed.
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Physical display size in pixels, read once in onCreate from the resource display metrics.
	 */
	int screenWidth, screenHeight;

	private ImageView saveButton;
	private ImageView mirrorButton;
	private ImageView backgroundButton;
	private ImageView flipButton;

	LoadingDialog	loadingDialog;

	// echo style 1 image views
	private ImageView	echoView1Image1;
	private ImageView	echoView1Image2;
	private ImageView	echoView1Image3;
	private ImageView	echoView1Image4;
	private ImageView	echoView1Image5;
	private ImageView	echoView1Image6;

	// echo style 2 image views
	private ImageView	echoView2Image1;
	private ImageView	echoView2Image2;
	private ImageView	echoView2Image3;
	private ImageView	echoView2Image4;
	private ImageView	echoView2Image5;
	private ImageView	echoView2Image6;

	// echo style 3 image views
	private ImageView	echoView3Image1;
	private ImageView	echoView3Image2;
	private ImageView	echoView3Image3;
	private ImageView	echoView3Image4;
	private ImageView	echoView3Image5;

	// echo style 4 image views
	private ImageView	echoView4Image1;
	private ImageView	echoView4Image2;
	private ImageView	echoView4Image3;
	private ImageView	echoView4Image4;
	private ImageView	echoView4Image5;

	// echo style 5 image views
	private ImageView	echoView5Image1;
	private ImageView	echoView5Image2;
	private ImageView	echoView5Image3;
	private ImageView	echoView5Image4;
	private ImageView	echoView5Image5;
	private ImageView	echoView5Image6;
	private ImageView	echoView5Image7;
	private ImageView	echoView5Image8;
	private ImageView	echoView5Image9;

	// echo style 6 image views
	private ImageView	echoView6Image1;
	private ImageView	echoView6Image2;
	private ImageView	echoView6Image3;

	// echo style 7 image views
	private ImageView	echoView7Image1;
	private ImageView	echoView7Image2;
	private ImageView	echoView7Image3;

	// echo style 8 image views
	private ImageView	echoView8Image1;
	private ImageView	echoView8Image2;
	private ImageView	echoView8Image3;
	private ImageView	echoView8Image4;
	private ImageView	echoView8Image5;
	private ImageView	echoView8Image6;
	private ImageView	echoView8Image7;
	private ImageView	echoView8Image8;
	private ImageView	echoView8Image9;

	// echo style 9 image views
	private ImageView	echoView9Image1;
	private ImageView	echoView9Image2;
	private ImageView	echoView9Image3;
	private ImageView	echoView9Image4;
	private ImageView	echoView9Image5;
	private ImageView	echoView9Image6;

	// echo style 10 image views
	private ImageView	echoView10Image1;
	private ImageView	echoView10Image2;
	private ImageView	echoView10Image3;
	private ImageView	echoView10Image4;
	private ImageView	echoView10Image5;
	private ImageView	echoView10Image6;

	// echo style 11 image views
	private ImageView	echoView11Image1;
	private ImageView	echoView11Image2;
	private ImageView	echoView11Image3;
	private ImageView	echoView11Image4;
	private ImageView	echoView11Image5;
	private ImageView	echoView11Image6;
	private ImageView	echoView11Image7;
	private ImageView	echoView11Image8;
	private ImageView	echoView11Image9;

	// echo style 12 image views
	private ImageView	echoView12Image1;
	private ImageView	echoView12Image2;
	private ImageView	echoView12Image3;
	private ImageView	echoView12Image4;
	private ImageView	echoView12Image5;
	private ImageView	echoView12Image6;
	private ImageView	echoView12Image7;
	private ImageView	echoView12Image8;
	private ImageView	echoView12Image9;

	/**
	 * The drawable behind the echo copies; initViews sets it to echo_bg_1 and SetBackground
	 * replaces it.
	 */
	ImageView	backgroundImage;

	/**
	 * The twelve stacked echo arrangements; initViews and selectBgs keep exactly one of them
	 * VISIBLE at a time.
	 */
	RelativeLayout	echoLayout1;
	RelativeLayout	echoLayout2;
	RelativeLayout	echoLayout3;
	RelativeLayout	echoLayout4;
	RelativeLayout	echoLayout5;
	RelativeLayout	echoLayout6;
	RelativeLayout	echoLayout7;
	RelativeLayout	echoLayout8;
	RelativeLayout	echoLayout9;
	RelativeLayout	echoLayout10;
	RelativeLayout	echoLayout11;
	RelativeLayout	echoLayout12;

	/**
	 * Panel of echo style choices, hidden at start in onCreate.
	 */
	HorizontalScrollView	echoScroll;

	/**
	 * Same object as Globals.sourceBitmap, read once in onCreate; its width and height are cached
	 * in the next two fields.
	 */
	Bitmap	sourceBitmap;
	int		sourceWidth;
	int		sourceHeight;
	/**
	 * The 90 percent copy that fills the unmirrored image views.
	 */
	Bitmap	scaledBitmap;
	/**
	 * Horizontal mirror of scaledBitmap, so it has the same size; used only by the second half of
	 * styles 9 and 10.
	 */
	Bitmap	flippedBitmap;
	/**
	 * The view that pinch zoom and drag panning transform; it is looked up from relativeEcho2.
	 */
	RelativeLayout echoContainer;

	/**
	 * Renders the current look of relativeEcho1 into a new ARGB_8888 bitmap of the same size. The
	 * view must already be laid out, because a width or height of 0 makes Bitmap.createBitmap
	 * throw.
	 */
	final Bitmap captureEchoView() {
	RelativeLayout view = (RelativeLayout) findViewById(R.id.relativeEcho1);
	Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(bitmap);
	// View.draw paints the view and its children onto the canvas, including their alpha and
	// visibility, so hidden layouts stay out of the result.
	view.draw(canvas);
	return bitmap;
	}

	/**
	 * Redraws sourceBitmap at 90 percent of its size. For a 1000x800 source the result is 900x720;
	 * the int cast truncates, so 1001 wide gives 900.
	 */
	private Bitmap createScaledBitmap() 
	{
		// A source smaller than 2 pixels on either side scales to 0, and createBitmap rejects a
		// zero size.
		Bitmap bitmap = Bitmap.createBitmap((int) (sourceWidth * 0.9), (int)(sourceHeight * 0.9), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		Canvas canvas = new Canvas(bitmap);
		// The destination rectangle matches the new bitmap exactly, and the null source rectangle
		// means the whole source is stretched into it.
		Rect destRect = new Rect(0, 0, (int) ((sourceWidth * 0.9)), (int) ((sourceHeight * 0.9)));
		canvas.drawBitmap(sourceBitmap, null, destRect, paint);

		return bitmap;
	}

	/**
	 * Panel of background choices, hidden at start in onCreate.
	 */
	HorizontalScrollView	backgroundScroll;

	/**
	 * Maps the id of the clicked view to one of twenty background drawables. Only backgroundImage
	 * changes, so the chosen echo layout, zoom and pan stay as they were.
	 */
	public void SetBackground(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.ibEchoBackground1	:
			backgroundImage.setImageResource(R.drawable.echo_bg_1);
			break;

		case R.id.ibEchoBackground2	:
			backgroundImage.setImageResource(R.drawable.echo_bg_2);
			break;

		case R.id.ibEchoBackground3 :
			backgroundImage.setImageResource(R.drawable.echo_bg_3);
			break;

		case R.id.ibEchoBackground4	:
			backgroundImage.setImageResource(R.drawable.echo_bg_4);
			break;

		case R.id.ibEchoBackground5	:
			backgroundImage.setImageResource(R.drawable.echo_bg_5);
			break;

		case R.id.ibEchoBackground6	:
			backgroundImage.setImageResource(R.drawable.echo_bg_6);
			break;

		case R.id.ibEchoBackground7	:
			backgroundImage.setImageResource(R.drawable.echo_bg_7);
			break;

		case R.id.ibEchoBackground8	:
			backgroundImage.setImageResource(R.drawable.echo_bg_8);
			break;

		case R.id.ibEchoBackground9	:
			backgroundImage.setImageResource(R.drawable.echo_bg_9);
			break;

		case R.id.ibEchoBackground10:
			backgroundImage.setImageResource(R.drawable.echo_bg_10);
			break;

		case R.id.ibEchoBackground11:
			backgroundImage.setImageResource(R.drawable.echo_bg_11);
			break;

		case R.id.ibEchoBackground12:
			backgroundImage.setImageResource(R.drawable.echo_bg_12);
			break;

		case R.id.ibEchoBackground13:
			backgroundImage.setImageResource(R.drawable.echo_bg_13);
			break;

		case R.id.ibEchoBackground14:
			backgroundImage.setImageResource(R.drawable.echo_bg_14);
			break;

		case R.id.ibEchoBackground15:
			backgroundImage.setImageResource(R.drawable.echo_bg_15);
			break;

		case R.id.ibEchoBackground16:
			backgroundImage.setImageResource(R.drawable.echo_bg_16);
			break;

		case R.id.ibEchoBackground17:
			backgroundImage.setImageResource(R.drawable.echo_bg_17);
			break;

		case R.id.ibEchoBackground18:
			backgroundImage.setImageResource(R.drawable.echo_bg_18);
			break;

		case R.id.ibEchoBackground19:
			backgroundImage.setImageResource(R.drawable.echo_bg_19);
			break;

		case R.id.ibEchoBackground20:
			backgroundImage.setImageResource(R.drawable.echo_bg_20);
			break;

		// An id outside the twenty listed leaves the current background unchanged.
		default:
			break;
		}
	}

	/**
	 * Returns a new bitmap mirrored left to right with the same width and height as the input; the
	 * input is not changed.
	 */
	public Bitmap flipBitmap(Bitmap bitmap) 
	{
		Matrix matrix = new Matrix();
		// Scaling x by -1 mirrors around the vertical axis; y stays at 1, so the image is not
		// turned upside down.
		matrix.preScale(-1, 1);

		// filter is false, so pixels are copied without smoothing; a pure mirror maps each pixel
		// onto exactly one target pixel, so no blending is needed.
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		// The result is tagged with the default 160 dpi density, which Android uses when it scales
		// the bitmap for drawing.
		result.setDensity(DisplayMetrics.DENSITY_DEFAULT);

		return result;
	}

	/**
	 * Fills every echo view with a bitmap and sets the fade on the later copies. It needs
	 * initViews to have run, and scaledBitmap and flippedBitmap to be built first; onCreate calls
	 * it in that order.
	 */
	public void assignEchoImages() 
	{
		// set source images for each echo view
		echoView1Image1.setImageBitmap(scaledBitmap);
		echoView1Image2.setImageBitmap(scaledBitmap);
		echoView1Image3.setImageBitmap(scaledBitmap);
		echoView1Image4.setImageBitmap(scaledBitmap);
		echoView1Image5.setImageBitmap(scaledBitmap);
		echoView1Image6.setImageBitmap(scaledBitmap);

		echoView2Image1.setImageBitmap(scaledBitmap);
		echoView2Image2.setImageBitmap(scaledBitmap);
		echoView2Image3.setImageBitmap(scaledBitmap);
		echoView2Image4.setImageBitmap(scaledBitmap);
		echoView2Image5.setImageBitmap(scaledBitmap);
		echoView2Image6.setImageBitmap(scaledBitmap);

		echoView3Image1.setImageBitmap(scaledBitmap);
		echoView3Image2.setImageBitmap(scaledBitmap);
		echoView3Image3.setImageBitmap(scaledBitmap);
		echoView3Image4.setImageBitmap(scaledBitmap);
		echoView3Image5.setImageBitmap(scaledBitmap);

		echoView4Image1.setImageBitmap(scaledBitmap);
		echoView4Image2.setImageBitmap(scaledBitmap);
		echoView4Image3.setImageBitmap(scaledBitmap);
		echoView4Image4.setImageBitmap(scaledBitmap);
		echoView4Image5.setImageBitmap(scaledBitmap);

		echoView5Image1.setImageBitmap(scaledBitmap);
		echoView5Image2.setImageBitmap(scaledBitmap);
		echoView5Image3.setImageBitmap(scaledBitmap);
		echoView5Image4.setImageBitmap(scaledBitmap);
		echoView5Image5.setImageBitmap(scaledBitmap);
		echoView5Image6.setImageBitmap(scaledBitmap);
		echoView5Image7.setImageBitmap(scaledBitmap);
		echoView5Image8.setImageBitmap(scaledBitmap);
		echoView5Image9.setImageBitmap(scaledBitmap);

		echoView6Image1.setImageBitmap(scaledBitmap);
		echoView6Image2.setImageBitmap(scaledBitmap);
		echoView6Image3.setImageBitmap(scaledBitmap);

		echoView7Image1.setImageBitmap(scaledBitmap);
		echoView7Image2.setImageBitmap(scaledBitmap);
		echoView7Image3.setImageBitmap(scaledBitmap);

		echoView8Image1.setImageBitmap(scaledBitmap);
		echoView8Image2.setImageBitmap(scaledBitmap);
		echoView8Image3.setImageBitmap(scaledBitmap);
		echoView8Image4.setImageBitmap(scaledBitmap);
		echoView8Image5.setImageBitmap(scaledBitmap);
		echoView8Image6.setImageBitmap(scaledBitmap);
		echoView8Image7.setImageBitmap(scaledBitmap);
		echoView8Image8.setImageBitmap(scaledBitmap);
		echoView8Image9.setImageBitmap(scaledBitmap);

		echoView9Image1.setImageBitmap(scaledBitmap);
		echoView9Image2.setImageBitmap(scaledBitmap);
		echoView9Image3.setImageBitmap(scaledBitmap);
		// Style 9 shows the first three copies unmirrored and the last three mirrored; style 10
		// below follows the same split.
		echoView9Image4.setImageBitmap(flippedBitmap);
		echoView9Image5.setImageBitmap(flippedBitmap);
		echoView9Image6.setImageBitmap(flippedBitmap);

		echoView10Image1.setImageBitmap(scaledBitmap);
		echoView10Image2.setImageBitmap(scaledBitmap);
		echoView10Image3.setImageBitmap(scaledBitmap);
		echoView10Image4.setImageBitmap(flippedBitmap);
		echoView10Image5.setImageBitmap(flippedBitmap);
		echoView10Image6.setImageBitmap(flippedBitmap);

		echoView11Image1.setImageBitmap(scaledBitmap);
		echoView11Image2.setImageBitmap(scaledBitmap);
		echoView11Image3.setImageBitmap(scaledBitmap);
		echoView11Image4.setImageBitmap(scaledBitmap);
		echoView11Image5.setImageBitmap(scaledBitmap);
		echoView11Image6.setImageBitmap(scaledBitmap);
		echoView11Image7.setImageBitmap(scaledBitmap);
		echoView11Image8.setImageBitmap(scaledBitmap);
		echoView11Image9.setImageBitmap(scaledBitmap);

		echoView12Image1.setImageBitmap(scaledBitmap);
		echoView12Image2.setImageBitmap(scaledBitmap);
		echoView12Image3.setImageBitmap(scaledBitmap);
		echoView12Image4.setImageBitmap(scaledBitmap);
		echoView12Image5.setImageBitmap(scaledBitmap);
		echoView12Image6.setImageBitmap(scaledBitmap);
		echoView12Image7.setImageBitmap(scaledBitmap);
		echoView12Image8.setImageBitmap(scaledBitmap);
		echoView12Image9.setImageBitmap(scaledBitmap);

		// assign effect for echo view 1 images
		echoView1Image2.setAlpha(240);
		// ImageView.setAlpha(int) takes 0 for transparent up to 255 for opaque, so 127 is roughly
		// half. Image1 of styles 1 to 4 keeps full opacity, giving one solid copy with fainter
		// copies after it.
		echoView1Image3.setAlpha(210);
		echoView1Image4.setAlpha(167);
		echoView1Image5.setAlpha(127);
		echoView1Image6.setAlpha(100);
		// assign effect for echo view 2 images
		echoView2Image2.setAlpha(240);
		echoView2Image3.setAlpha(210);
		echoView2Image4.setAlpha(167);
		echoView2Image5.setAlpha(127);
		// Image5 and Image6 of style 2 both get 127, unlike styles 1, 3 and 4, whose last copy
		// drops to 100.
		echoView2Image6.setAlpha(127);
		// assign effect for echo view 3 images
		echoView3Image2.setAlpha(240);
		echoView3Image3.setAlpha(210);
		echoView3Image4.setAlpha(127);
		echoView3Image5.setAlpha(100);
		// assign effect for echo view 4 images
		echoView4Image2.setAlpha(240);
		echoView4Image3.setAlpha(210);
		echoView4Image4.setAlpha(127);
		echoView4Image5.setAlpha(100);
		// assign effect for echo view 5 images
		echoView5Image1.setAlpha(127);
		echoView5Image2.setAlpha(180);
		echoView5Image3.setAlpha(180);
		echoView5Image4.setAlpha(210);
		echoView5Image5.setAlpha(210);
		echoView5Image6.setAlpha(240);
		echoView5Image7.setAlpha(240);
		// assign effect for echo view 8 images
		echoView8Image4.setAlpha(220);
		echoView8Image5.setAlpha(220);
		echoView8Image6.setAlpha(180);
		echoView8Image7.setAlpha(180);
		echoView8Image8.setAlpha(127);
		echoView8Image9.setAlpha(127);
	}

	/**
	 * Looks up all twelve layouts, the background and the seventy-six echo views, and sets the
	 * start state. It must follow setContentView and come before assignEchoImages, which uses
	 * these fields.
	 */
	public void initViews() 
	{
		// initialize echo views
		echoLayout1 =	(RelativeLayout) findViewById(R.id.relativeEchoView1);
		echoLayout2 =	(RelativeLayout) findViewById(R.id.relativeEchoView2);
		echoLayout3 =	(RelativeLayout) findViewById(R.id.relativeEchoView3);
		echoLayout4 =	(RelativeLayout) findViewById(R.id.relativeEchoView4);
		echoLayout5 =	(RelativeLayout) findViewById(R.id.relativeEchoView5);
		echoLayout6 =	(RelativeLayout) findViewById(R.id.relativeEchoView6);
		echoLayout7 =	(RelativeLayout) findViewById(R.id.relativeEchoView7);
		echoLayout8 =	(RelativeLayout) findViewById(R.id.relativeEchoView8);
		echoLayout9 =	(RelativeLayout) findViewById(R.id.relativeEchoView9);
		echoLayout10 =	(RelativeLayout) findViewById(R.id.relativeEchoView10);
		echoLayout11 =	(RelativeLayout) findViewById(R.id.relativeEchoView11);
		echoLayout12 =	(RelativeLayout) findViewById(R.id.relativeEchoView12);

		// Start state: only style 1 is shown, which matches what selectBgs sets for the first type
		// button. INVISIBLE views still take their layout space, so switching styles does not
		// reflow the screen.
		echoLayout1.setVisibility(View.VISIBLE);
		echoLayout2.setVisibility(View.INVISIBLE);
		echoLayout3.setVisibility(View.INVISIBLE);
		echoLayout4.setVisibility(View.INVISIBLE);
		echoLayout5.setVisibility(View.INVISIBLE);
		echoLayout6.setVisibility(View.INVISIBLE);
		echoLayout7.setVisibility(View.INVISIBLE);
		echoLayout8.setVisibility(View.INVISIBLE);
		echoLayout9.setVisibility(View.INVISIBLE);
		echoLayout10.setVisibility(View.INVISIBLE);
		echoLayout11.setVisibility(View.INVISIBLE);
		echoLayout12.setVisibility(View.INVISIBLE);

		backgroundImage	=	(ImageView)	findViewById(R.id.imgEcho1);
		// Background 1 is the default, the same drawable SetBackground uses for its first button.
		backgroundImage.setImageResource(R.drawable.echo_bg_1);

		echoView1Image1 = (ImageView) findViewById(R.id.imageViewEchoView1_1);
		echoView1Image2 = (ImageView) findViewById(R.id.imageViewEchoView1_2);
		echoView1Image3 = (ImageView) findViewById(R.id.imageViewEchoView1_3);
		echoView1Image4 = (ImageView) findViewById(R.id.imageViewEchoView1_4);
		echoView1Image5 = (ImageView) findViewById(R.id.imageViewEchoView1_5);
		echoView1Image6 = (ImageView) findViewById(R.id.imageViewEchoView1_6);

		echoView2Image1 = (ImageView) findViewById(R.id.imageViewEchoView2_1);
		echoView2Image2 = (ImageView) findViewById(R.id.imageViewEchoView2_2);
		echoView2Image3 = (ImageView) findViewById(R.id.imageViewEchoView2_3);
		echoView2Image4 = (ImageView) findViewById(R.id.imageViewEchoView2_4);
		echoView2Image5 = (ImageView) findViewById(R.id.imageViewEchoView2_5);
		echoView2Image6 = (ImageView) findViewById(R.id.imageViewEchoView2_6);

		echoView3Image1 = (ImageView) findViewById(R.id.imageViewEchoView3_1);
		echoView3Image2 = (ImageView) findViewById(R.id.imageViewEchoView3_2);
		echoView3Image3 = (ImageView) findViewById(R.id.imageViewEchoView3_3);
		echoView3Image4 = (ImageView) findViewById(R.id.imageViewEchoView3_4);
		echoView3Image5 = (ImageView) findViewById(R.id.imageViewEchoView3_5);

		echoView4Image1 = (ImageView) findViewById(R.id.imageViewEchoView4_1);
		echoView4Image2 = (ImageView) findViewById(R.id.imageViewEchoView4_2);
		echoView4Image3 = (ImageView) findViewById(R.id.imageViewEchoView4_3);
		echoView4Image4 = (ImageView) findViewById(R.id.imageViewEchoView4_4);
		echoView4Image5 = (ImageView) findViewById(R.id.imageViewEchoView4_5);

		echoView5Image1 = (ImageView) findViewById(R.id.imageViewEchoView5_1);
		echoView5Image2 = (ImageView) findViewById(R.id.imageViewEchoView5_2);
		echoView5Image3 = (ImageView) findViewById(R.id.imageViewEchoView5_3);
		echoView5Image4 = (ImageView) findViewById(R.id.imageViewEchoView5_4);
		echoView5Image5 = (ImageView) findViewById(R.id.imageViewEchoView5_5);
		echoView5Image6 = (ImageView) findViewById(R.id.imageViewEchoView5_6);
		echoView5Image7 = (ImageView) findViewById(R.id.imageViewEchoView5_7);
		echoView5Image8 = (ImageView) findViewById(R.id.imageViewEchoView5_8);
		echoView5Image9 = (ImageView) findViewById(R.id.imageViewEchoView5_9);

		echoView6Image1 = (ImageView) findViewById(R.id.imageViewEchoView6_1);
		echoView6Image2 = (ImageView) findViewById(R.id.imageViewEchoView6_2);
		echoView6Image3 = (ImageView) findViewById(R.id.imageViewEchoView6_3);

		echoView7Image1 = (ImageView) findViewById(R.id.imageViewEchoView7_1);
		echoView7Image2 = (ImageView) findViewById(R.id.imageViewEchoView7_2);
		echoView7Image3 = (ImageView) findViewById(R.id.imageViewEchoView7_3);

		echoView8Image1 = (ImageView) findViewById(R.id.imageViewEchoView8_1);
		echoView8Image2 = (ImageView) findViewById(R.id.imageViewEchoView8_2);
		echoView8Image3 = (ImageView) findViewById(R.id.imageViewEchoView8_3);
		echoView8Image4 = (ImageView) findViewById(R.id.imageViewEchoView8_4);
		echoView8Image5 = (ImageView) findViewById(R.id.imageViewEchoView8_5);
		echoView8Image6 = (ImageView) findViewById(R.id.imageViewEchoView8_6);
		echoView8Image7 = (ImageView) findViewById(R.id.imageViewEchoView8_7);
		echoView8Image8 = (ImageView) findViewById(R.id.imageViewEchoView8_8);
		echoView8Image9 = (ImageView) findViewById(R.id.imageViewEchoView8_9);

		echoView9Image1 = (ImageView) findViewById(R.id.imageViewEchoView9_1);
		echoView9Image2 = (ImageView) findViewById(R.id.imageViewEchoView9_2);
		echoView9Image3 = (ImageView) findViewById(R.id.imageViewEchoView9_3);
		echoView9Image4 = (ImageView) findViewById(R.id.imageViewEchoView9_4);
		echoView9Image5 = (ImageView) findViewById(R.id.imageViewEchoView9_5);
		echoView9Image6 = (ImageView) findViewById(R.id.imageViewEchoView9_6);

		echoView10Image1 = (ImageView) findViewById(R.id.imageViewEchoView10_1);
		echoView10Image2 = (ImageView) findViewById(R.id.imageViewEchoView10_2);
		echoView10Image3 = (ImageView) findViewById(R.id.imageViewEchoView10_3);
		echoView10Image4 = (ImageView) findViewById(R.id.imageViewEchoView10_4);
		echoView10Image5 = (ImageView) findViewById(R.id.imageViewEchoView10_5);
		echoView10Image6 = (ImageView) findViewById(R.id.imageViewEchoView10_6);

		echoView11Image1 = (ImageView) findViewById(R.id.imageViewEchoView11_1);
		echoView11Image2 = (ImageView) findViewById(R.id.imageViewEchoView11_2);
		echoView11Image3 = (ImageView) findViewById(R.id.imageViewEchoView11_3);
		echoView11Image4 = (ImageView) findViewById(R.id.imageViewEchoView11_4);
		echoView11Image5 = (ImageView) findViewById(R.id.imageViewEchoView11_5);
		echoView11Image6 = (ImageView) findViewById(R.id.imageViewEchoView11_6);
		echoView11Image7 = (ImageView) findViewById(R.id.imageViewEchoView11_7);
		echoView11Image8 = (ImageView) findViewById(R.id.imageViewEchoView11_8);
		echoView11Image9 = (ImageView) findViewById(R.id.imageViewEchoView11_9);

		echoView12Image1 = (ImageView) findViewById(R.id.imageViewEchoView12_1);
		echoView12Image2 = (ImageView) findViewById(R.id.imageViewEchoView12_2);
		echoView12Image3 = (ImageView) findViewById(R.id.imageViewEchoView12_3);
		echoView12Image4 = (ImageView) findViewById(R.id.imageViewEchoView12_4);
		echoView12Image5 = (ImageView) findViewById(R.id.imageViewEchoView12_5);
		echoView12Image6 = (ImageView) findViewById(R.id.imageViewEchoView12_6);
		echoView12Image7 = (ImageView) findViewById(R.id.imageViewEchoView12_7);
		echoView12Image8 = (ImageView) findViewById(R.id.imageViewEchoView12_8);
		echoView12Image9 = (ImageView) findViewById(R.id.imageViewEchoView12_9);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// setContentView must come before any findViewById call, including those in initViews.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mirror);

		// The ad object is built and given its unit id and listener before loadAd, which
		// dereferences it.
		interstitialAd =	new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		interstitialAd.setAdListener(new MirrorAdListener(this));

		loadAd();

		// widthPixels and heightPixels are physical pixels, not dp.
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		new MyView(getApplicationContext());

		// Both option panels start hidden, so only the echo image and the buttons show at first.
		echoScroll	=	(HorizontalScrollView)	findViewById(R.id.hscEchoView);
		echoScroll.setVisibility(View.INVISIBLE);

		initViews();

		backgroundScroll	=	(HorizontalScrollView)	findViewById(R.id.hscCropImage);
		backgroundScroll.setVisibility(View.INVISIBLE);

		// Globals.sourceBitmap must be set before this activity starts. A null value fails at
		// getWidth on the next line.
		sourceBitmap = com.lib.common.Globals.sourceBitmap;

		// The sizes must be cached before createScaledBitmap, which reads them.
		sourceWidth = sourceBitmap.getWidth();
		sourceHeight = sourceBitmap.getHeight();

		scaledBitmap = createScaledBitmap();

		saveButton =	(ImageView) findViewById(R.id.ibEchoSave);
		flipButton	=	(ImageView) findViewById(R.id.ibEchoFlip);
		mirrorButton	=	(ImageView) findViewById(R.id.ibEchoMirror);
		backgroundButton	= (ImageView)	findViewById(R.id.ibEchoBackground);

		echoContainer	=	(RelativeLayout) findViewById(R.id.relativeEcho2);

		// The mirrored bitmap is made from scaledBitmap, not the source, so mirrored and
		// unmirrored copies are the same 90 percent size.
		flippedBitmap	=	flipBitmap(scaledBitmap);

		assignEchoImages();

		// Each button gets a listener object holding this activity, so the listeners can reach its
		// fields and methods.
		saveButton.setOnClickListener(new MirrorEditorClickListener(this));

		
		mirrorButton.setOnClickListener(new MirrorEchoPanelToggleListener(this));

		
		backgroundButton.setOnClickListener(new MirrorBackgroundPanelToggleListener(this));
		
		flipButton.setOnClickListener(new MirrorFlipClickListener(this));

		// MirrorScaleListener receives the gestures this detector recognizes from the events
		// onTouchEvent passes in.
		scaleDetector = new ScaleGestureDetector(this, new MirrorScaleListener(this));

		// This runs last because it needs echoContainer set, and it creates the translation object
		// that onTouchEvent and applyTranslation read.
		resetTransform();
	}

	/**
	 * Handles every touch that reaches the activity: pinch events go to the detector, and
	 * single-finger drags move echoContainer when zoomed and unlocked.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Raw coordinates are screen positions, so the offset does not shift as echoContainer
		// itself moves under the finger.
		float x = event.getRawX();
		float y = event.getRawY();
		// At zoom 1 nothing pans, so a drag on an unzoomed image leaves it in place.
		if (zoomScale != 1f && !panLocked) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				touchStart = new PointF(x, y);
			else if (event.getAction() == MotionEvent.ACTION_MOVE && touchStart != null) {
				// The offset is measured from the touch-down point alone. Down at (100, 200) then
				// move to (130, 180) gives translation (30, -20); a new drag from (50, 50) to (60,
				// 50) sets (10, 0), not (40, -20).
				translation.x = x - touchStart.x;
				translation.y = y - touchStart.y;
				applyTranslation();
			}
		}

		if (zoomScale != 1f && !panLocked && event.getAction() == MotionEvent.ACTION_MOVE && touchStart != null) {
			translation.x = x - touchStart.x;
			translation.y = y - touchStart.y;
			applyTranslation();
		}

		// While locked, the only event that matters is a pointer-up, and only after pendingUnlock
		// has been set; that pointer-up clears both flags so panning resumes.
		if (panLocked) {
			if (pendingUnlock) {
				if (event.getAction() == MotionEvent.ACTION_POINTER_UP) {
					pendingUnlock = false;
					panLocked = false;
				}
			}
		}

		// Returning true marks every event as consumed, so the activity keeps getting the rest of
		// each gesture.
		return true;
	}

	/**
	 * Consulted only while panLocked is true, to allow unlocking on the next ACTION_POINTER_UP.
	 */
	boolean pendingUnlock;

	/**
	 * Shows the echo layout matching the clicked type button and hides the other eleven. Zoom, pan
	 * and background are left as they are.
	 */
	public void selectBgs(View v) {
		// An id matching none of the twelve type buttons changes no visibility.
		switch (v.getId()) {

		case R.id.ibEchoMirrorType1:
			echoLayout1.setVisibility(View.VISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType2:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.VISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType3:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.VISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType4:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.VISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType5:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.VISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType6:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.VISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType7:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.VISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType8:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.VISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType9:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.VISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType10:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.VISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType11:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.VISIBLE);
			echoLayout12.setVisibility(View.INVISIBLE);
			break;

		case R.id.ibEchoMirrorType12:
			echoLayout1.setVisibility(View.INVISIBLE);
			echoLayout2.setVisibility(View.INVISIBLE);
			echoLayout3.setVisibility(View.INVISIBLE);
			echoLayout4.setVisibility(View.INVISIBLE);
			echoLayout5.setVisibility(View.INVISIBLE);
			echoLayout6.setVisibility(View.INVISIBLE);
			echoLayout7.setVisibility(View.INVISIBLE);
			echoLayout8.setVisibility(View.INVISIBLE);
			echoLayout9.setVisibility(View.INVISIBLE);
			echoLayout10.setVisibility(View.INVISIBLE);
			echoLayout11.setVisibility(View.INVISIBLE);
			echoLayout12.setVisibility(View.VISIBLE);
			// With no default branch, every layout keeps its visibility when the id is not listed.
			break;
		}
	}
}
