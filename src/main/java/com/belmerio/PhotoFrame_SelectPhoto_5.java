/*
 * Shows the eleven frame drawables as a two-column grid and lets the user pick one. Tapping a cell
 * hands its index to adClass under the key FrameSelected, then opens PhotoFrame_SelectedPhoto_5_1
 * and finishes this screen. That screen reads the same key to know which frame to preview. The
 * back button and the system back key both return to PhotoFrame_StartPage_1. Grid position N
 * stands for photoframes[N], and the preview screen keeps its own array in the same order, so the
 * two must change together.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PhotoFrame_SelectPhoto_5 extends Activity
{
	SharedPreferences preferences;
	/**
	 * Drawable ids in display order, so index 0 is the first grid cell. The array length sets
	 * getItemCount, so adding an id adds a cell.
	 */
	int[] photoframes = { R.drawable.frames_1, R.drawable.frames_2, R.drawable.frames_3, R.drawable.frames_4,
			R.drawable.frames_5, R.drawable.frames_6, R.drawable.frames_7, R.drawable.frames_8, R.drawable.frames_9,
			R.drawable.frames_10, R.drawable.frames_11};

	AdClass adClass = new AdClass();

	private RecyclerView mRecyclerView;
	private RecyclerView.Adapter mAdapter;
	private GridLayoutManager gLayoutManager;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adClass.StartAppAds(this);
		setContentView(R.layout.photoframe_layout_selectphoto_5);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		LinearLayout layout_ad = findViewById(R.id.Ad);
		LinearLayout strip_ad = adClass.layout_strip(this);
		layout_ad.addView(strip_ad);
		adClass.AdMobBanner(PhotoFrame_SelectPhoto_5.this);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// CLEAR_TOP with SINGLE_TOP reuses a start page that is already in the task and
				// removes the activities above it, instead of stacking a new copy.
				startActivity(new Intent(getApplicationContext(), PhotoFrame_StartPage_1.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
				finish();
			}
		});

		mRecyclerView = findViewById(R.id.recycler_view);
		mRecyclerView.setHasFixedSize(true);
		// Two columns, so the eleven frames fill six rows and the last row holds one cell.
		gLayoutManager = new GridLayoutManager(PhotoFrame_SelectPhoto_5.this, 2);
		mRecyclerView.setLayoutManager(gLayoutManager);
		mAdapter = new MyAdapter(photoframes);
		mRecyclerView.setAdapter(mAdapter);
	}

	public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder>
	{
		private int[] myDataset;

		public MyAdapter(int[] dataSet)
		{
			myDataset = dataSet;
		}

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View layoutView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.photoframe_layout_recycler_adapter, null);
			return new ViewHolder(layoutView);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position)
		{
			// Position indexes myDataset directly; getItemCount bounds it to 0..length-1.
			holder.imageView.setBackgroundResource(myDataset[position]);
			holder.imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The position is captured as final when the cell is bound, so tapping the
					// third cell stores 2 even after the views are recycled.
					adClass.sharedPrefepenceAceptingInteger(PhotoFrame_SelectPhoto_5.this, "FrameSelected", position);
					startActivity(new Intent(getApplicationContext(), PhotoFrame_SelectedPhoto_5_1.class)
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
					finish();
				}
			});

		}

		@Override
		public int getItemCount()
		{
			return myDataset.length;
		}

		public class ViewHolder extends RecyclerView.ViewHolder
		{
			public ImageView imageView;

			public ViewHolder(View v)
			{
				super(v);
				imageView = v.findViewById(R.id.adapter_imageview);
			}
		}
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
