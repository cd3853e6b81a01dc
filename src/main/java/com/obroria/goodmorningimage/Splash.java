package com.obroria.goodmorningimage;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;

import com.worlddreamapps.loveimages.R;

public class Splash extends AppCompatActivity {

	private CountDownTimer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash2);

		// Waits 2.5 s in total; the 1 s ticks do nothing.
		timer = new CountDownTimer(2500, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {


			}

			@Override
			public void onFinish() {
				Intent i=new Intent(Splash.this,Activity_Home.class);
				startActivity(i);
				// Finishing here means Back from Activity_Home does not return to the splash.
				finish();
			}
		}.start();

	}

	@Override
	protected void onDestroy() {
		// Leaving the splash (Back) before the 2.5 s pass opens nothing afterwards.
		timer.cancel();
		super.onDestroy();
	}

}
