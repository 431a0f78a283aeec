/*
 * Builds a framed picture from three layers inside frame_layout: the photo picked from the
 * gallery, a frame background chosen by the FrameSelected preference, and a sticker chosen in
 * PhotoFrame_Sticker_6_1. The gallery and the sticker picker both report back through
 * onActivityResult, which tells them apart by result code rather than request code. The sticker
 * index arrives through the "sticker" preference, not the result intent. Save draws frame_layout
 * into a bitmap, writes it as a PNG into the app's Pictures folder, then opens the creations grid
 * and finishes this screen.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts a gallery picture under the chosen frame and a sticker over it, and saves the result.
 */
public class PhotoFrame_Working_6 extends Activity
{
	/**
	 * Index i is grid position i, so frames_(i+1). Tapping item 10 gives frames_11. An index of 11
	 * or more would be out of bounds.
	 */
	int[] photoframes = { R.drawable.frames_1, R.drawable.frames_2, R.drawable.frames_3, R.drawable.frames_4,
			R.drawable.frames_5, R.drawable.frames_6, R.drawable.frames_7, R.drawable.frames_8, R.drawable.frames_9,
			R.drawable.frames_10, R.drawable.frames_11 };
	/**
	 * Valid sticker indexes are 0 to 5. The picker's no-sticker marker, 99, is kept away from this
	 * array by onActivityResult.
	 */
	int[] stickers = { R.drawable.stickers_1, R.drawable.stickers_2, R.drawable.stickers_3, R.drawable.stickers_4,
			R.drawable.stickers_5, R.drawable.stickers_6 };

	/**
	 * Used here only to read preferences.
	 */
	AdClass adClass = new AdClass();

	/**
	 * Only what is drawn inside this container ends up in the saved file.
	 */
	FrameLayout frame_layout;
	ImageView photo;
	ImageView sticker_image;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoframe_layout_working_6);

		frame_layout = findViewById(R.id.frame_layout);
		photo = findViewById(R.id.photo);
		sticker_image = findViewById(R.id.sticker_image);
		// With no stored choice the index reads as 0, which gives frames_1.
		findViewById(R.id.frame).setBackgroundResource(photoframes[adClass.sharedPrefepenceReturningInteger(this, "FrameSelected")]);

		findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The request code is not checked on return; success is recognized by RESULT_OK.
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
			}
		});

		findViewById(R.id.sticker).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivityForResult(new Intent(getApplicationContext(), PhotoFrame_Sticker_6_1.class), 2);
			}
		});

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The bitmap matches the on-screen size, so the layout must already be measured. A
				// width or height of 0 makes createBitmap throw.
				Bitmap bitmap = Bitmap.createBitmap(frame_layout.getWidth(), frame_layout.getHeight(), Bitmap.Config.ARGB_8888);
				// Drawing the container renders the photo, frame and sticker together in their
				// view order.
				frame_layout.draw(new Canvas(bitmap));
				File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				// The name counts the folder's current entries: an empty folder gives
				// photoframe_0.png, two files give photoframe_2.png. try-with-resources closes the
				// stream whether or not writing fails.
				try (FileOutputStream out = new FileOutputStream(new File(folder, "photoframe_" + folder.list().length + ".png")))
				{
					// PNG is lossless, so the quality argument of 100 does not change the output.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				catch (IOException e)
				{
					Toast.makeText(getApplicationContext(), "Could not save", Toast.LENGTH_SHORT).show();
					// On failure the screen stays open, so the user can try again.
					return;
				}
				startActivity(new Intent(getApplicationContext(), PhotoFrame_MyCreation_2.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The sticker picker answers 5 both on a pick and on back, with 99 in "sticker" for none.
		int sticker = adClass.sharedPrefepenceReturningInteger(this, "sticker");
		// A cancelled pick returns RESULT_CANCELED and leaves the photo unchanged.
		if (resultCode == RESULT_OK && data != null)
		{
			photo.setImageURI(data.getData());
		}
		else if (resultCode == 5 && sticker != 99)
		{
			// The stored index selects the image, so 5 shows stickers_6.
			sticker_image.setImageResource(stickers[sticker]);
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Back returns to the frame grid rather than to the preview screen.
		startActivity(new Intent(getApplicationContext(), PhotoFrame_SelectPhoto_5.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
