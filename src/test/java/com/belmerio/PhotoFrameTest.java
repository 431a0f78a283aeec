/*
 * Drives the whole app under Robolectric by building each screen from the intent the previous one
 * started. No screen is launched by hand, so every test also checks the navigation targets.
 * Helpers chain into full journeys: launch, then preview through the about page and frame grid,
 * then working by selecting frame 0, then sticker through the picker. Results have to be passed
 * back by hand with receiveResult. Each journey starts from the launcher again, while preferences
 * and saved files persist within a test.
 */
package com.belmerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode is needed so that frame_layout.draw produces real pixels and saving writes
 * a real PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameTest
{
	/**
	 * The launcher intent comes from the manifest, so this also checks that the start page is the
	 * launch screen. setup runs create, start and resume.
	 */
	static PhotoFrame_StartPage_1 launch()
	{
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.belmerio");
		assertEquals(PhotoFrame_StartPage_1.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(PhotoFrame_StartPage_1.class, launcher).setup().get();
	}

	/** Opens the screen that the given one started last, if it is the expected one. */
	static <T extends Activity> T next(Activity from, Class<T> expected)
	{
		// The shadow hands back each recorded start once, so a later call will not see the same
		// intent again.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static void tap(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	/**
	 * Scrolling brings the item into place, and idling the main looper lets the layout pass run.
	 * Without it, the item's holder may not exist yet and the lookup would give null.
	 */
	static void tapItem(Activity activity, int position)
	{
		RecyclerView grid = activity.findViewById(R.id.recycler_view);
		grid.scrollToPosition(position);
		shadowOf(Looper.getMainLooper()).idle();
		grid.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	/**
	 * Walks start, then about, then the frame grid, and taps grid position frame to open the
	 * preview.
	 */
	static PhotoFrame_SelectedPhoto_5_1 preview(int frame)
	{
		PhotoFrame_StartPage_1 start = launch();
		tap(start, R.id.start);
		PhotoFrame_About_4 about = next(start, PhotoFrame_About_4.class);
		tap(about, R.id.next);
		PhotoFrame_SelectPhoto_5 grid = next(about, PhotoFrame_SelectPhoto_5.class);
		tapItem(grid, frame);
		return next(grid, PhotoFrame_SelectedPhoto_5_1.class);
	}

	static PhotoFrame_Working_6 working()
	{
		PhotoFrame_SelectedPhoto_5_1 preview = preview(0);
		tap(preview, R.id.select);
		return next(preview, PhotoFrame_Working_6.class);
	}

	/**
	 * Returns the resource id the view's background was created from, as Robolectric's drawable
	 * shadow records it.
	 */
	static int shown(Activity activity, int id)
	{
		return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
	}

	/**
	 * Sends only a down and an up event at height 100, with no move events between them, so only
	 * the two x values differ.
	 */
	static void swipe(Activity activity, float fromX, float toX)
	{
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	/** Picks the given sticker, or with 99 leaves the picker by the back key. */
	static ImageView sticker(PhotoFrame_Working_6 working, int sticker)
	{
		tap(working, R.id.sticker);
		IntentForResult request = shadowOf(working).getNextStartedActivityForResult();
		PhotoFrame_Sticker_6_1 picker = Robolectric.buildActivity(PhotoFrame_Sticker_6_1.class, request.intent).setup().get();
		if (sticker == 99)
		{
			picker.onBackPressed();
		}
		else
		{
			tapItem(picker, sticker);
		}
		assertEquals(5, shadowOf(picker).getResultCode());
		shadowOf(working).receiveResult(request.intent, 5, shadowOf(picker).getResultIntent());
		return working.findViewById(R.id.sticker_image);
	}

	/**
	 * Online, the start page's app-wall container holds one child. With no active network, the
	 * AppStatus stub reports offline, and the container stays empty.
	 */
	@Test
	public void startPageShowsTheAppWallOnlyOnline()
	{
		assertEquals(1, ((ViewGroup) launch().findViewById(R.id.recyclerView_layout)).getChildCount());
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(0, ((ViewGroup) launch().findViewById(R.id.recyclerView_layout)).getChildCount());
	}

	@Test
	public void rateOpensTheStorePage()
	{
		PhotoFrame_StartPage_1 start = launch();
		tap(start, R.id.rateme);
		Intent rate = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.belmerio", rate.getDataString());
	}

	/**
	 * First checks that No leads back to the start page. Then, after Yes, the exit screen is
	 * finishing and has started nothing.
	 */
	@Test
	public void backKeyAsksBeforeLeaving()
	{
		PhotoFrame_StartPage_1 start = launch();
		start.onBackPressed();
		PhotoFrame_Exit exit = next(start, PhotoFrame_Exit.class);
		tap(exit, R.id.no);
		next(exit, PhotoFrame_StartPage_1.class);

		start.onBackPressed();
		exit = next(start, PhotoFrame_Exit.class);
		tap(exit, R.id.yes);
		assertTrue(exit.isFinishing());
		assertNull(shadowOf(exit).getNextStartedActivity());
	}

	@Test
	public void backKeysLeadBack()
	{
		PhotoFrame_StartPage_1 start = launch();
		tap(start, R.id.start);
		PhotoFrame_About_4 about = next(start, PhotoFrame_About_4.class);
		about.onBackPressed();
		next(about, PhotoFrame_StartPage_1.class);

		PhotoFrame_Working_6 working = working();
		working.onBackPressed();
		PhotoFrame_SelectPhoto_5 grid = next(working, PhotoFrame_SelectPhoto_5.class);
		grid.onBackPressed();
		next(grid, PhotoFrame_StartPage_1.class);
	}

	/**
	 * Starting at the last frame, a right-to-left swipe keeps frames_11 and shows the end toast.
	 * The toast count covers the whole test, including that toast. Selecting afterwards shows that
	 * the working screen uses the frame the preview ended on.
	 */
	@Test
	public void gridOpensTheTappedFrameAndSwipesStopAtBothEnds()
	{
		PhotoFrame_SelectedPhoto_5_1 preview = preview(10);
		swipe(preview, 300, 100);
		assertEquals(R.drawable.frames_11, shown(preview, R.id.photoframe_selected_image));
		assertEquals("No More Images To Swipe", ShadowToast.getTextOfLatestToast());

		preview = preview(0);
		swipe(preview, 100, 300);
		swipe(preview, 300, 100);
		swipe(preview, 300, 100);
		swipe(preview, 100, 100);
		assertEquals(R.drawable.frames_2, shown(preview, R.id.photoframe_selected_image));
		assertEquals(2, ShadowToast.shownToastCount());

		tap(preview, R.id.select);
		assertEquals(R.drawable.frames_2, shown(next(preview, PhotoFrame_Working_6.class), R.id.frame));
	}

	/**
	 * reset clears Robolectric's record of dialogs. The null result then shows that the second
	 * preview opened no hint after the first was dismissed.
	 */
	@Test
	public void swipeHintShowsUntilItsButtonIsTapped()
	{
		preview(0);
		Dialog hint = ShadowDialog.getLatestDialog();
		hint.findViewById(R.id.no).performClick();
		assertFalse(hint.isShowing());
		ShadowDialog.reset();
		preview(0);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void workingScreenFramesAPhotoWithAStickerAndSavesIt() throws Exception
	{
		PhotoFrame_Working_6 working = working();
		tap(working, R.id.gallery);
		Intent pick = shadowOf(working).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri photo = Uri.parse("android.resource://com.belmerio/" + R.drawable.stickers_6);
		shadowOf(working).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
		assertNotNull(((ImageView) working.findViewById(R.id.photo)).getDrawable());
		assertEquals(R.drawable.stickers_6, shadowOf(sticker(working, 5).getDrawable()).getCreatedFromResId());

		tap(working, R.id.save);
		File[] saved = working.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
		assertEquals("\u0089PNG", new String(Files.readAllBytes(saved[0].toPath()), 0, 4, "ISO-8859-1"));
		next(working, PhotoFrame_MyCreation_2.class);
	}

	@Test
	public void leavingTheStickerPickerByBackAddsNone()
	{
		// Passing 99 makes the picker leave by the back key, and the sticker view must then stay
		// empty.
		assertNull(sticker(working(), 99).getDrawable());
	}

	@Test
	public void myCreationsListsEverySavedPicture()
	{
		// Each working() call walks the whole journey again, and both saves write into the same
		// folder with no photo picked. The count-based names make them photoframe_0.png and
		// photoframe_1.png.
		tap(working(), R.id.save);
		tap(working(), R.id.save);
		PhotoFrame_StartPage_1 start = launch();
		tap(start, R.id.mycreation);
		PhotoFrame_MyCreation_2 creations = next(start, PhotoFrame_MyCreation_2.class);
		RecyclerView grid = creations.findViewById(R.id.recycler_view);
		assertEquals(2, grid.getAdapter().getItemCount());
		assertNotNull(((ImageView) grid.getChildAt(1)).getDrawable());

		tap(creations, R.id.back);
		next(creations, PhotoFrame_StartPage_1.class);
	}
}
