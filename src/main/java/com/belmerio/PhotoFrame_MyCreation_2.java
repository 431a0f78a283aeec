/*
 * Shows every file in the app's own Pictures folder, where PhotoFrame_Working_6 saves, as a
 * two-column grid of decoded images. The folder is listed once in onCreate, and the adapter holds
 * that array for the screen's whole life. Back, from the button or the key, returns to the start
 * page.
 */
package com.belmerio;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;

/**
 * Grid of the pictures PhotoFrame_Working_6 saved. It reuses the frame-select layout.
 */
public class PhotoFrame_MyCreation_2 extends Activity
{
	private RecyclerView mRecyclerView;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The frame-grid layout supplies both the back button and the recycler_view this screen
		// needs.
		setContentView(R.layout.photoframe_layout_selectphoto_5);

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});

		mRecyclerView = findViewById(R.id.recycler_view);
		mRecyclerView.setLayoutManager(new GridLayoutManager(PhotoFrame_MyCreation_2.this, 2));
		// listFiles gives no guaranteed order, so grid order need not follow save order.
		mRecyclerView.setAdapter(new MyAdapter(getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()));
	}

	/**
	 * Binds each position to the file at the same index in the array.
	 */
	public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{
		private File[] myDataset;

		public MyAdapter(File[] dataSet)
		{
			myDataset = dataSet;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			// An anonymous holder is enough, because binding only uses itemView, and the item
			// layout's root must be an ImageView for the cast in onBindViewHolder.
			return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(R.layout.photoframe_layout_recycler_adapter, null)) {};
		}

		/**
		 * Each bind decodes the whole file again at its stored size, including cells that scroll
		 * back into view.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(myDataset[position].getPath()));
		}

		@Override
		public int getItemCount()
		{
			// The count is fixed when the folder is listed, so files saved later appear only after
			// the screen is created again.
			return myDataset.length;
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
