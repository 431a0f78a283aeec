/*
 * Confirms before leaving the app. Yes only finishes this screen. No and the back key both start
 * the start page again with CLEAR_TOP and SINGLE_TOP.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Asks before leaving. Yes finishes the app, No and back return to the start page.
 */
public class PhotoFrame_Exit extends Activity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoframe_layout_exit);

		findViewById(R.id.yes).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Nothing is started here, which the test checks, so the app leaves only if no
				// other screen remains below.
				finish();
			}
		});

		findViewById(R.id.no).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// No goes through the back-key path, so both end at the start page.
				onBackPressed();
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), PhotoFrame_StartPage_1.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
