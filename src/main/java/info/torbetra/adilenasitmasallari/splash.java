package info.torbetra.adilenasitmasallari;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

public class splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash );

        // Waits 8000 ms, about eight seconds, on the thread's own monitor. Nothing calls notify,
        // so this acts as a plain delay kept off the main thread.
        Thread timer = new Thread(){
            public void run(){
                try{
                    synchronized(this){
                        wait(8000);
                    }
                }
                catch(InterruptedException e){
                    e.printStackTrace();
                }
                finally{
                    // Placed in finally so the story list still opens if the wait is interrupted,
                    // unless the user has already closed the splash with Back.
                    // finish drops the splash so Back does not return to it.
                    if(!isFinishing()){
                        Intent intent = new Intent(getApplicationContext(),masallar.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        };
        timer.start();

    }


}
