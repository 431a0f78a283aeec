/*
 * Lets the user pick one of six stickers from a two-column grid and reports back to the screen
 * that started it. It reuses the frame grid's layout and cell. A tap stores the index under both
 * sticker and FrameSelected, sets result code 5 and finishes. Back also returns code 5 but stores
 * 99 under sticker, so the caller tells a pick from a cancel by the stored value, not by the
 * result code.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PhotoFrame_Sticker_6_1 extends Activity
{
	/**
	 * Index order defines the sticker number stored on a tap, from 0 through 5.
	 */
	int[] stickers = { R.drawable.stickers_1, R.drawable.stickers_2, R.drawable.stickers_3, R.drawable.stickers_4,
			R.drawable.stickers_5, R.drawable.stickers_6 };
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

		LinearLayout layout_ad = findViewById(R.id.Ad);
		LinearLayout strip_ad = adClass.layout_strip(this);
		layout_ad.addView(strip_ad);
		adClass.AdMobBanner1(PhotoFrame_Sticker_6_1.this);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Unlike the tap and back paths, this opens the home screen and sets no result.
				startActivity(new Intent(getApplicationContext(), PhotoFrame_StartPage_1.class)
						.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
			}
		});

		mRecyclerView = findViewById(R.id.recycler_view);
		mRecyclerView.setHasFixedSize(true);
		gLayoutManager = new GridLayoutManager(PhotoFrame_Sticker_6_1.this, 2);
		mRecyclerView.setLayoutManager(gLayoutManager);
		mAdapter = new MyAdapter(stickers);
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
			holder.imageView.setBackgroundResource(myDataset[position]);
			holder.imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The same position goes under both keys; for example, the fourth sticker
					// writes 3 to each.
					adClass.sharedPrefepenceAceptingInteger(PhotoFrame_Sticker_6_1.this, "FrameSelected", position);
					
					adClass.sharedPrefepenceAceptingInteger(PhotoFrame_Sticker_6_1.this, "sticker",
							position);

					// Result code 5 is the same on every exit path, and the empty intent carries
					// no data.
					setResult(5, new Intent());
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
		// 99 marks that no sticker was chosen
		adClass.sharedPrefepenceAceptingInteger(PhotoFrame_Sticker_6_1.this, "sticker", 99);

		setResult(5, new Intent());
		super.onBackPressed();
		finish();
	}
}
