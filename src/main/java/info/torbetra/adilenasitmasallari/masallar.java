/*
 * Builds a full-screen screen of bundled audio stories where each listen button plays its own raw
 * resource while a modal dialog with a Durdur button stays open. onCreate wires every button once,
 * and each click then makes a fresh MediaPlayer that only that click's dialog listeners hold, so
 * no player state is kept in fields or shared between stories. Both Durdur and Back close the
 * dialog through its cancel listener, which is where the player is freed. One more button opens a
 * web page through an ACTION_VIEW intent, and a banner ad is requested once at startup.
 */
package info.torbetra.adilenasitmasallari;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class masallar extends AppCompatActivity {
    /**
     * Kept so the anonymous listeners below can reach the activity as a Context, since inside them
     * this names the listener and not the activity.
     */
    final Context context = this;

    /**
     * Listen buttons, one per story, each looked up and given its click listener in onCreate.
     */
    Button tembelcocukDinle, miDinle, degirmenciDinle, hastafokDinle, kuslarDinle;
    Button tembelcocukDurdur, miDurdur, degirmenciDurdur, hastafokDurdur, kuslarDurdur;
    Button gwebsitesi, minikayiyavrusuDinle, minikayiyavrusuDurdur, exit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The superclass must run first; an activity that skips it makes the framework throw.
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // These View flags, set on the decor view, together hide the
        // status and navigation bars and lay the content out behind them. IMMERSIVE_STICKY lets a
        // swipe show the bars briefly before they hide again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Inflates the layout; every findViewById below depends on it and would return null if run
        // earlier.
        setContentView(R.layout.activity_masallar);



        gwebsitesi = findViewById(R.id.gwebsitesi);
        gwebsitesi.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // The page goes to whatever installed app handles ACTION_VIEW for this URI, and
                // the story screen stays on the back stack beneath it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.masalci.example"));
                startActivity(intent);
            }

        });
        // Only a banner is requested here, built with default settings; loadAd works
        // asynchronously, so onCreate does not wait for the ad.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //Mini Kayı Yavrusu
        minikayiyavrusuDinle = findViewById(R.id.minikayiyavrusuDinle);
        // The five story listeners after this one copy its steps exactly, differing only in the
        // raw resource and the local player name, so a change to how stopping works has to be made
        // in all six.
        minikayiyavrusuDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // MediaPlayer.create returns a player that is already prepared, so start can
                // follow directly. It returns null when the resource cannot be opened, and then no
                // dialog is shown. A new player is made on every click and is reachable only from
                // the dialog built in the same click.
                final MediaPlayer minikayiyavrusu = MediaPlayer.create(context, R.raw.minikayiyavrusu1);

                // Built before the null check, so when creation failed the builder is simply
                // dropped unused.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(minikayiyavrusu != null)
                {
                    minikayiyavrusu.start();
                }
                else
                {
                    // No player exists here, so leaving before the dialog is built keeps nothing
                    // open; the tap then has no visible effect.
                    return;
                }
                // Durdur cancels the dialog, which also fires the cancel listener set below once
                // this click is done. Both paths pause and reset only while the player is playing,
                // so the listener's check does nothing after Durdur; the listener then releases it.
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        if(minikayiyavrusu != null && minikayiyavrusu.isPlaying())
                        {
                            minikayiyavrusu.pause();
                            // pause stops the sound at once, and reset then drops the loaded
                            // resource and leaves the player idle, so only release remains to be
                            // done.
                            minikayiyavrusu.reset();
                        }
                    }
                });

                // The dialog is modal, so while it is open the listen buttons beneath it cannot be
                // tapped.
                final AlertDialog dialog = builder.create();
                dialog.show();
                // Attached after show but still in effect for any later cancel, so closing the
                // dialog with Back also stops the story. Every close of the dialog ends here, where
                // the player is released.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(minikayiyavrusu != null && minikayiyavrusu.isPlaying())
                        {
                            minikayiyavrusu.pause();
                            minikayiyavrusu.reset();
                        }
                        // After release the player may not be used again; nothing else keeps a
                        // reference to it, since the next tap creates a new one.
                        minikayiyavrusu.release();
                    }
                });


            }
        });

        //Tembel Çocuk
        tembelcocukDinle = findViewById(R.id.tembelcocukDinle);
        tembelcocukDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // A story that plays to its end stops by itself while the dialog stays open. When
                // the user then closes it, isPlaying is false, so both guards skip pause and
                // reset, and only release runs in the cancel listener.
                final MediaPlayer tembelcocuk = MediaPlayer.create(context, R.raw.tembelcocugunesegi2);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(tembelcocuk != null)
                {
                    tembelcocuk.start();
                }
                else
                {
                    return;
                }
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        // Runs before the cancel listener, which releases the player; the isPlaying
                        // guard makes the listener's pause and reset a no-op.
                        if(tembelcocuk != null && tembelcocuk.isPlaying())
                        {
                            tembelcocuk.pause();
                            tembelcocuk.reset();
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(tembelcocuk != null && tembelcocuk.isPlaying())
                        {
                            tembelcocuk.pause();
                            tembelcocuk.reset();
                        }
                        tembelcocuk.release();
                    }
                });


            }
        });





        //Değirmenci
        degirmenciDinle = findViewById(R.id.degirmenciDinle);
        degirmenciDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                // create opens and prepares the resource synchronously on the UI thread, so the
                // dialog appears only after the audio is ready.
                final MediaPlayer degirmencininoglu = MediaPlayer.create(context, R.raw.degirmencininoglu3);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(degirmencininoglu != null)
                {
                    degirmencininoglu.start();
                }
                else
                {
                    return;
                }
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        if(degirmencininoglu != null && degirmencininoglu.isPlaying())
                        {
                            degirmencininoglu.pause();
                            degirmencininoglu.reset();
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(degirmencininoglu != null && degirmencininoglu.isPlaying())
                        {
                            degirmencininoglu.pause();
                            degirmencininoglu.reset();
                        }
                        degirmencininoglu.release();
                    }
                });


            }
        });



        //Mi Dinle
        miDinle = findViewById(R.id.miDinle);
        miDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final MediaPlayer mininyavrulari = MediaPlayer.create(context, R.raw.mininyavrilari4);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(mininyavrulari != null)
                {
                    // Each tap starts a brand-new player from the beginning, so listening again
                    // always replays the story from the start.
                    mininyavrulari.start();
                }
                else
                {
                    return;
                }
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        if(mininyavrulari != null && mininyavrulari.isPlaying())
                        {
                            mininyavrulari.pause();
                            mininyavrulari.reset();
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(mininyavrulari != null && mininyavrulari.isPlaying())
                        {
                            mininyavrulari.pause();
                            mininyavrulari.reset();
                        }
                        mininyavrulari.release();
                    }
                });


            }
        });

        //Hasta Fok Balığı Masalı
        hastafokDinle = findViewById(R.id.hastafokDinle);
        hastafokDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final MediaPlayer hastafokbaligi = MediaPlayer.create(context, R.raw.hastafokbaligi5);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(hastafokbaligi != null)
                {
                    hastafokbaligi.start();
                }
                else
                {
                    return;
                }
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        if(hastafokbaligi != null && hastafokbaligi.isPlaying())
                        {
                            hastafokbaligi.pause();
                            hastafokbaligi.reset();
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
                // Only cancel, not a plain dismiss, invokes this listener, and release is reached
                // from nowhere else.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(hastafokbaligi != null && hastafokbaligi.isPlaying())
                        {
                            hastafokbaligi.pause();
                            hastafokbaligi.reset();
                        }
                        hastafokbaligi.release();
                    }
                });


            }
        });

        //Kuşlar Ne Zaman Öter
        kuslarDinle = findViewById(R.id.kuslarDinle);
        kuslarDinle.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View v) {
                final MediaPlayer kuslarnezamanoter = MediaPlayer.create(context, R.raw.kuslarnezamanoter6);

                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Masal Çalınıyor..");

                if(kuslarnezamanoter != null)
                {
                    kuslarnezamanoter.start();
                }
                else
                {
                    return;
                }
                builder.setNegativeButton("Durdur", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        // User cancelled the dialog
                        dialog.cancel();
                        if(kuslarnezamanoter != null && kuslarnezamanoter.isPlaying())
                        {
                            kuslarnezamanoter.pause();
                            kuslarnezamanoter.reset();
                        }
                    }
                });

                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                        if(kuslarnezamanoter != null && kuslarnezamanoter.isPlaying())
                        {
                            kuslarnezamanoter.pause();
                            kuslarnezamanoter.reset();
                        }
                        // Runs whether or not the story was still playing, so the player is freed
                        // both after Durdur and after a story that finished on its own.
                        kuslarnezamanoter.release();
                    }
                });


            }
        });







    }
}
