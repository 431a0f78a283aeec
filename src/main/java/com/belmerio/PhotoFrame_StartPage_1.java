/*
 * Acts as the home screen: it loads the app wall strip when the device is online and routes to the
 * about screen, the saved creations list or a rating action. Start and My Creation each start
 * their target with CLEAR_TOP and SINGLE_TOP, request an interstitial and then finish this
 * activity. The back key leads to PhotoFrame_Exit.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.mobmatrix.mobmatrixappwall.AppWall.MobMatrixAppWall;
import com.mobmatrix.mobmatrixappwall.rest.AppStatus;

public class PhotoFrame_StartPage_1 extends Activity
{
	AdClass adClass = new AdClass();
	int exitValue = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adClass.StartAppAds(this);
		setContentView(R.layout.photoframe_layout_start_page_1);

		// The app wall strip is added only when AppStatus reports a connection; offline,
		// recyclerView_layout stays empty.
		if (AppStatus.getInstance(this).isOnline())
		{
			MobMatrixAppWall mobmatrixAppWall = new MobMatrixAppWall();
			// The wall is set up with the PF code before layout_recycle is asked for its view.
			mobmatrixAppWall.MobMatrixAppWall(PhotoFrame_StartPage_1.this, "PF");
			LinearLayout layout_ad = findViewById(R.id.recyclerView_layout);
			LinearLayout strip_ad = mobmatrixAppWall.layout_recycle(this);
			layout_ad.addView(strip_ad);
		}

		findViewById(R.id.start).setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				exitValue = 0;
				startActivity(new Intent(getApplicationContext(), PhotoFrame_About_4.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				// Start requests AdMobInterstitial1, while My Creation below requests
				// AdMobInterstitial.
				adClass.AdMobInterstitial1(PhotoFrame_StartPage_1.this);
				finish();
			}
		});

		findViewById(R.id.mycreation).setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				exitValue = 0;
				startActivity(new Intent(getApplicationContext(), PhotoFrame_MyCreation_2.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				adClass.AdMobInterstitial(PhotoFrame_StartPage_1.this);
				finish();
			}
		});

		findViewById(R.id.rateme).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unlike the other two buttons, rating does not finish this activity.
				adClass.rateMe(PhotoFrame_StartPage_1.this);
			}
		});
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		startActivity(new Intent(getApplicationContext(), PhotoFrame_Exit.class)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
		finish();
	}
}
