/*
 * Splash screen that waits one second, then opens the guide pages on the first launch or the main
 * screen afterwards, and finishes itself 750 ms later. A boolean "fristload" in the private
 * preference file "check" makes the choice. initEvent builds both intents and one Timer and hands
 * them to firstloadjudge, which passes them to one of two matching delay methods.
 */
package com.valroro.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valroro.R;
import com.valroro.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LogoActivity extends BaseActivity{

    Intent  intent;
    private SharedPreferences sharepreferences;
    private SharedPreferences.Editor editor;
    @Override
    protected int getLayout() {
        return R.layout.activity_logo;
    }

    @Override
    protected void initEvent() {

        // Preference file "check" holds only the "fristload" flag here; the editor is kept to
        // clear it.
        sharepreferences =  getSharedPreferences("check", Activity.MODE_PRIVATE);
        editor = sharepreferences.edit();

        final Intent intent = new Intent(this,YinDaoPagerActivity.class);
        final Intent intent0 = new Intent(this,MainActivity.class);
        intent0.putExtra("id", "codeUpdate");

        final Timer timer = new Timer();

        firstloadjudge(timer,intent,intent0);

    }



    // On the very first launch show the guide pages, otherwise go straight to the main screen
    public void firstloadjudge(Timer timer,Intent intent1,Intent intent2)
    {


        // The default true makes a missing key, as on a fresh install, count as the first launch.
        if (sharepreferences.getBoolean("fristload", true)) {

            delaytowel(timer,intent1);
            // Cleared as soon as the delay is scheduled, before the guide appears, so any later
            // launch goes to the main screen.
            editor.putBoolean("fristload", false);
            editor.commit();
        }
        else
        {
            delaytomain(timer,intent2);

        }

    }





    public void delaytowel(final Timer timer,final Intent intent0)
    {

        // Each task runs on the Timer's own thread; cancelling after the single task ends that
        // thread.
        timer.schedule(new TimerTask() {
            public void run() {

                startActivity(intent0);
                timer.cancel();

                final Timer timer2 = new Timer();

                // Finishing 750 ms after starting the next screen puts it about 1750 ms after
                // initEvent.
                timer2.schedule(new TimerTask() {
                    public void run() {
                        finish();
                        timer2.cancel();
                    }
                }, 750);

            }
        }, 1000);

    }


    public void delaytomain(final Timer timer2, final Intent intent2)
    {



        timer2.schedule(new TimerTask() {
            public void run() {
                startActivity(intent2);
                timer2.cancel();

                // This local timer2 shadows the parameter, so the nested task cancels the new
                // timer, not the first one.
                final Timer timer2 = new Timer();
                timer2.schedule(new TimerTask() {
                    public void run() {
                        finish();
                        timer2.cancel();
                    }
                }, 750);


            }
        }, 1000);



    }


}
