/*
 * Shows a white splash screen, then, on first run, asks the player to accept the service agreement
 * and privacy policy before starting the game activity. onSplashStop reads a first-run flag from
 * private preferences: accepting clears it and calls goGame, declining closes the app. goGame
 * waits 200 ms, then opens RescueGirl.
 */
package com.mx.beltera;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.quicksdk.QuickSdkSplashActivity;
import com.why.project.permissiondialog.dialog.YinSiDialog;

import org.comsrc.java.RescueGirl;

public class SplashActivity extends QuickSdkSplashActivity {

	//定义停顿时间

	private final int SPLASH_DISPLAY_LENGHT = 200;

	private Handler handler;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}
	/**
	 * 加载完成后的回调函数
	 */

	@Override

	public void onSplashStop() {

		SharedPreferences preferences = getSharedPreferences("RGIsFirstRunPK", MODE_PRIVATE);
		if (preferences != null) {
			// A missing flag defaults to true, so a fresh install counts as a first run.
			boolean isFirstRun = preferences.getBoolean("rgisfirstrun", true);
			if (isFirstRun) {
				YinSiDialog dialog = YinSiDialog.CreateDialog(this)
						.setCallbackListener(new YinSiDialog.OnCallbackListener() {
							@Override
							public void onCertainButtonClick() {
								// The flag is saved before goGame, so later launches skip the
								// dialog; apply writes in the background.
								SharedPreferences.Editor editor = getSharedPreferences("RGIsFirstRunPK", MODE_PRIVATE).edit();
								editor.putBoolean("rgisfirstrun", false);
								editor.apply();
								goGame();
							}

							@Override
							public void onCancelButtonClick() {
								// Declining leaves the flag true, so the dialog appears again next
								// launch.
								finish();
							}
						});
				dialog.SetYiSiText("\t\t\t请您详细阅读<a href='https://game-studio.example/ys/service.htm'>《用户服务协议》</a>和<a href='https://game-studio.example/ys/privacy.htm'>《用户隐私政策》</a>来了解我们收集、使用、和存储您个人信息情况及您享有的相关权利，并决定是否同意。" +
						"<br><br>权限使用目的说明：<br><b>读取扩展存储权限</b><br>用于存储游戏相关数据。");
				dialog.show();
			} else {
				goGame();
			}
		} else {
			goGame();
		}
	}

	private void goGame() {
		handler = new Handler();

		handler.postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashActivity.this, RescueGirl.class));
				finish(); //结束当前的activity的生命周期
			}
		}, SPLASH_DISPLAY_LENGHT);
	}

	/**
	 * 该函数可以不用重写，但是在问题定位的时候，要看看是不是系统按钮事件导致的问题
	 */

	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back is consumed, so it cannot close the splash early.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;

		}

		return super.onKeyDown(keyCode, event);
	}
}
