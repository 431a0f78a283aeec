/*
 * Previews one frame at full size and lets the user step through the set by swiping horizontally
 * before confirming. The starting index comes from the FrameSelected value written by the grid
 * screen. onTouchEvent moves the index within the bounds of photoframes, redraws the background
 * and fires ads at certain indices. Select writes the current index back under FrameSelected and
 * opens PhotoFrame_Working_6, so that screen sees the frame the user swiped to rather than the one
 * first tapped. A help dialog is shown on each visit while the stored swipe flag is true.
 */
package com.belmerio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class PhotoFrame_SelectedPhoto_5_1 extends Activity
{
	/**
	 * Must keep the same order as the grid screen's array, because the stored index is applied to
	 * both.
	 */
	int[] photoframes = { R.drawable.frames_1, R.drawable.frames_2, R.drawable.frames_3, R.drawable.frames_4,
			R.drawable.frames_5, R.drawable.frames_6, R.drawable.frames_7, R.drawable.frames_8, R.drawable.frames_9,
			R.drawable.frames_10, R.drawable.frames_11 };

	AdClass adClass = new AdClass();

	ImageSwitcher imageSwitcher;
	ImageView photoframe_selected_image;
	Bitmap b;

	SharedPreferences preferences;
	Dialog dialog;

	/**
	 * X coordinate at finger down, kept until the matching finger up to judge the swipe direction.
	 */
	float initialX;
	/**
	 * Index into photoframes; the swipe checks keep it within 0..length-1.
	 */
	int frameImageselected;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adClass.StartAppAds(this);
		setContentView(R.layout.photoframe_layout_selectphoto_5_1);

		LinearLayout layout_ad = findViewById(R.id.Ad);
		LinearLayout strip_ad = adClass.layout_strip(this);
		layout_ad.addView(strip_ad);
		adClass.AdMobBanner1(PhotoFrame_SelectedPhoto_5_1.this);

		// The help dialog appears on every visit until its no button stores false under swipe.
		if(adClass.sharedPrefepenceReturningBoolean(this, "swipe"))
		{
			customDailog();
		}

		frameImageselected = adClass.sharedPrefepenceReturningInteger(this, "FrameSelected");

		imageSwitcher = findViewById(R.id.imageSwitcher);
		photoframe_selected_image = findViewById(R.id.photoframe_selected_image);
		// The stored index is used unchecked here, so it must lie in 0..10 for the eleven-entry
		// array.
		photoframe_selected_image.setBackgroundResource(photoframes[frameImageselected]);

		Button select = findViewById(R.id.select);
		select.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The index is written back because swipes may have moved it away from the value
				// the grid stored.
				adClass.sharedPrefepenceAceptingInteger(PhotoFrame_SelectedPhoto_5_1.this, "FrameSelected", frameImageselected);
				startActivity(new Intent(getApplicationContext(), PhotoFrame_Working_6.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});

		Button back = findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(getApplicationContext(), PhotoFrame_SelectPhoto_5.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
	}

	// Horizontal swipe moves to the next or previous frame
	@Override
	public boolean onTouchEvent(MotionEvent touchEvent)
	{
		// Only finger down and finger up are handled; move events pass through the switch
		// untouched.
		switch (touchEvent.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				initialX = touchEvent.getX();
				break;

			case MotionEvent.ACTION_UP:
				float finalX = touchEvent.getX();

				// Finger ended left of where it started, so advance. Example: at index 1 a left
				// swipe makes it 2 and triggers AdMobInterstitial1.
				if (initialX > finalX)
				{
					// At the last index, 10, nothing advances and a toast is shown instead.
					if (frameImageselected < photoframes.length - 1)
					{
						imageSwitcher.showNext();
						frameImageselected++;

						photoframe_selected_image.setBackgroundResource(photoframes[frameImageselected]);

						// Moving forward, ads fire only on arriving at index 2, 6 or 10, each with
						// a different ad call.
						if (frameImageselected == 2)
						{
							adClass.AdMobInterstitial1(this);
						}
						else if (frameImageselected == 6)
						{
							adClass.StartAppFullPage(this);
						}
						else if(frameImageselected == 10)
						{
							adClass.AdMobInterstitial(this);
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					// Every other release steps back, including one at the same x as the press. At
					// index 0 the toast is shown instead.
					if (frameImageselected > 0)
					{
						imageSwitcher.showPrevious();
						frameImageselected--;

						photoframe_selected_image.setBackgroundResource(photoframes[frameImageselected]);
						
						// Moving backward, only arriving at index 8 triggers an ad.
						if(frameImageselected == 8)
						{
							adClass.AdMobInterstitial1(this);
						}
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No More Images To Swipe", Toast.LENGTH_SHORT).show();
					}
				}
		}
		return false;
	}

	public void customDailog()
	{
		// Builds a full-screen, no-title dialog with a transparent window background, so the
		// swipe_dailog layout is drawn over the current screen.
		dialog = new Dialog(this, android.R.style.Theme_NoTitleBar_Fullscreen);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.swipe_dailog);
		Button button = dialog.findViewById(R.id.no);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Storing false is what stops the dialog on later visits, since onCreate checks
				// the same key.
				adClass.sharedPrefepenceAceptingBoolean(PhotoFrame_SelectedPhoto_5_1.this, "swipe", false);
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), PhotoFrame_SelectPhoto_5.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
