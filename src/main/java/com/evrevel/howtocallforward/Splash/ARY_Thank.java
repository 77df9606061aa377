package com.evrevel.howtocallforward.Splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.evrevel.howtocallforward.R;

/**
 * Exit screen opened from ARY_MainSplash's exit dialog. It shows its thanks, then ends the app.
 */
public class ARY_Thank extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ary_activity_thank);

        // The thanks stay for 2000 ms, then finishAffinity closes every screen of the task.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        }, 2000);
    }
}
