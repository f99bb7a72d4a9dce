// Stand-in for the QuickSDK channel SDK's splash screen (not rebuilt).
package com.quicksdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class QuickSdkSplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getWindow().getDecorView();
		view.setBackgroundColor(getBackgroundColor());
		view.post(this::onSplashStop);
	}

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();
}
