/*
 * Shows a fixed page whose Next button opens the frame grid. Next and the back key both finish
 * this screen and start their target with CLEAR_TOP and SINGLE_TOP. If the target is already in
 * the task, that instance is reused and the screens above it are removed.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Screen between the start page and the frame grid. Next opens the grid.
 */
public class PhotoFrame_About_4 extends Activity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoframe_layout_about_4);

		findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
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

	@Override
	public void onBackPressed()
	{
		// Back finishes this screen and then starts the start page directly, so it returns there
		// whatever lies below in the task.
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), PhotoFrame_StartPage_1.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
