/*
 * Adds start and finish callbacks to a frame animation for subclasses to implement. The frames are
 * copied from a given AnimationDrawable. start() posts onAnimationStart on a new Handler and
 * schedules onAnimationFinish after the sum of all frame durations. stop() cancels whichever
 * callbacks are still pending.
 */
package com.zenmemex.chatroom.widget;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class CustomAnimationDrawableNew extends AnimationDrawable {

    Handler mAnimationHandler ;
    Runnable runnable,runnableFinish;
    public CustomAnimationDrawableNew(AnimationDrawable aniDrawable) {
        /* Add each frame to our animation drawable */
        for (int i = 0; i < aniDrawable.getNumberOfFrames();  i++) {
            // Each copied frame keeps its own duration, so the total matches the source animation.
            this.addFrame(aniDrawable.getFrame(i),aniDrawable.getDuration(i));
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                CustomAnimationDrawableNew.this.onAnimationStart();
            }
        };
        runnableFinish = new Runnable() {
            @Override
            public void run() {
                CustomAnimationDrawableNew.this.onAnimationFinish();
            }
        };
    }
    @Override
    public void start() {

        super.start();


        // Cancels callbacks left from an earlier start, so a restart does not fire finish early.
        if (mAnimationHandler != null) {
            mAnimationHandler.removeCallbacks(runnableFinish);
            mAnimationHandler.removeCallbacks(runnable);
        }
        // A no-argument Handler uses the calling thread's Looper, so start needs a Looper thread,
        // and both callbacks run there.
        mAnimationHandler = new Handler();
        mAnimationHandler.post(runnable);

        // Fire the finish callback once all frames have played
        mAnimationHandler.postDelayed(runnableFinish, getTotalDuration_2() );
    }
    @Override
    public void stop() {
        super.stop();
        if(mAnimationHandler != null){
            try{

                mAnimationHandler.removeCallbacks(runnableFinish);
                mAnimationHandler.removeCallbacks( runnable );
                // Clearing the handler makes the next start create a fresh one.
                mAnimationHandler = null;
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    public abstract void onAnimationStart();
    public abstract void onAnimationFinish();


   /**
    * Sums the frame durations in milliseconds. For example, three frames of 100 ms give 300, and
    * zero frames give 0, so finish is posted at once.
    */
   public int getTotalDuration_2(){
       int iDuration = 0;

       for (int i = 0; i < getNumberOfFrames();  i++) {
           iDuration += getDuration(i);
       }

       return iDuration;
   }
}
