/*
 * Plays sound files from the app's "rings" asset folder through one reusable MediaPlayer.
 * playRingtone creates the player on first use, and stopRingtone releases and clears it, so the
 * next play builds a new one.
 */
package com.zendanor.video.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.Vibrator;

import java.io.IOException;

public class RingtonePlayer {
	
	private MediaPlayer mediaPlayer;
	private Vibrator vibrator;

  private void startVibration(Context context) {
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    // The first value is the initial delay; with repeat index 0, the wait-500/buzz-1000 cycle
    // repeats until the vibrator is cancelled.
    long[] pattern = { 500, 1000, 500, 1000 };
    vibrator.vibrate(pattern, 0);
  }
  
  public String[] listRingtones(Context context){
  	
  	String[] filenames = new String[0];
  	AssetManager assetMgr = context.getApplicationContext().getAssets();
  	 try {
  	 // An IOException leaves the empty array in place; a null listing becomes one empty-string
  	 // entry, so callers always get a non-null array.
  	 filenames = assetMgr.list("rings");
  	 } catch (IOException e) {
  	 e.printStackTrace();
  	 }
  	 
  	 if ( filenames == null ){
  		 filenames = new String[]{""};
  	 }
  	 
  	 return filenames;
  }

  public void stopRingtone() {
  	if(mediaPlayer != null){
  		mediaPlayer.stop();
  		mediaPlayer.release();
      mediaPlayer = null;
  	}
  }
  
  public void playRingtone(Context context, String filename, boolean isLoop) {
  	if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      // A partial wake lock keeps the CPU running during playback with the screen off; this needs
      // the WAKE_LOCK permission.
      mediaPlayer.setWakeMode(context.getApplicationContext(),PowerManager.PARTIAL_WAKE_LOCK);
    }

    AssetManager assetMgr = context.getAssets();
    AssetFileDescriptor afd = null;
    try {
      afd = assetMgr.openFd("rings/" + filename);
      // reset returns an already-used player to the idle state, which is required before
      // setDataSource can be called again.
      mediaPlayer.reset();
      mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
      mediaPlayer.setLooping(isLoop);
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (afd != null) {
        try {
          afd.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }
  
  public boolean isPlaying(){
  	if (mediaPlayer != null){
  		return mediaPlayer.isPlaying();
  	}
  	return false;
  }
}
