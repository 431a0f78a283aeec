/*
 * Runs the launcher screen under Robolectric with native graphics, so drawing produces real
 * pixels. It prints the text of every TextView in the window and saves the drawn window as
 * target/start-page.png. print walks the view tree depth-first, parent before children.
 */
package com.belmerio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: prints the texts its first screen shows and saves a screenshot. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp
{
	@Test
	public void start() throws Exception
	{
		View window = PhotoFrameTest.launch().getWindow().getDecorView();
		print(window);
		// The window's size is the one Robolectric gave it when it laid the screen out.
		Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screenshot));
		// The path is relative to the working directory the test runs in, and the printed absolute
		// form shows where the file went.
		File file = new File("target/start-page.png").getAbsoluteFile();
		screenshot.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		System.out.println("Screenshot: " + file);
	}

	static void print(View view)
	{
		if (view instanceof TextView)
		{
			System.out.println(((TextView) view).getText());
		}
		// The ViewGroup check sits in the loop condition, so a plain view runs no iterations and
		// only a group has its children visited, in index order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
