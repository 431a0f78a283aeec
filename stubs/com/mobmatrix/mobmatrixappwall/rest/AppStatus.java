// Replacement for the MobMatrix app wall's network check: it asks ConnectivityManager.
package com.mobmatrix.mobmatrixappwall.rest;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus
{
	private final Context context;

	private AppStatus(Context context)
	{
		this.context = context;
	}

	public static AppStatus getInstance(Context context)
	{
		return new AppStatus(context);
	}

	public boolean isOnline()
	{
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
