/*
 * Splash screen that runs full screen without a title and checks the app's package name, exiting
 * the process on a mismatch. After about 1.5 seconds a background thread opens the Chronology
 * screen and finishes this one.
 */
package com.bravanor.zawjatrassoul;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        getSupportActionBar().hide();
        secureMyApp();

        // The sleep runs off the UI thread so the splash layout stays visible. The finally block
        // still moves on if the sleep is interrupted.
        Thread timerThread = new Thread() {
            public void run() {
                try {
                    sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    Intent intent = new Intent(getApplicationContext(), Chronology.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        timerThread.start();
    }

    // Exits when the running package name differs from the expected one.
    private void secureMyApp()
    {
        String c1=getPackageName().toString();
        String c2="co"+"m."+"biv"+"ooo"+".za"+"wj"+"at"+"ras"+"so"+"ul";
        if (c1.equals(c2))
        {
            Log.v("secure", "worked");
            Log.v("c1", ""+c1);
            Log.v("c2", ""+c2);

        }
        else
        {
            Log.v("secure", "not worked");
            Log.v("c1", ""+c1);
            Log.v("c2", ""+c2);
            finish();
            System.exit(0);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        // Returning false keeps the inflated menu from being shown on this screen.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
