/*
 * Turns raw audio frames into one integer loudness level per frame and pushes it to every
 * registered view and then to an optional listener. Frames arrive through onFrame and are trimmed
 * to their valid length. computeLevel reads the bytes as 16-bit little-endian samples and maps
 * their mean size to a log scale. reset sends level 0 to each view without touching the listener.
 */
package com.velravik.video.player.edition1.half_talk;

import com.velravik.player.video.FrameCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class AudioVisualizer implements FrameCallback {
	
	private Timer timer;
	private List<VisualizerView> views = new ArrayList<VisualizerView>();
	private LevelListener listener;
	private int level;
	
	public void addView(VisualizerView view){
		views.add(view);
	}
	
	@Override
	public void onFrame(byte[] buf, int len) {
		// Copies only the first len bytes, so computeLevel sees exactly the valid part and not the
		// whole buffer.
		pushData(Arrays.copyOf(buf, len), len);
	}
	
	public void pushData(byte[] audio , int level){
		this.level = level;
		processSamples(audio);
	}
	
	public void reset(){
		resetViews();
	}
	
	public void resetViews(){
		if (views == null || views.isEmpty())return;
		for (int i = 0;i<views.size();i++){
			views.get(i).updateVisualizer(0);
		}
	}
	
	public void clearViews(){
		if (views == null)return;
		views.clear();
	}
	
	private void processSamples(byte[] mBuf) {
		// Computes the level once per buffer and gives that same value to all views, in list
		// order, and then to the listener, all on the calling thread.
		int level = computeLevel(mBuf);
		if (views != null && !views.isEmpty()){
			for (int i = 0;i<views.size();i++){
				views.get(i).updateVisualizer(level);
			}
		}
		if (listener != null){
			listener.onLevelChanged(level);
		}
	}
	
	public void setListener(LevelListener listener) {
		this.listener = listener;
	}
	
	// Mean amplitude of 16-bit little-endian samples on a logarithmic scale
	private int computeLevel(byte[] mBuf){
		double sum = 0;
		// Reads bytes in pairs, so the buffer length must be even or mBuf[i+1] reads past the end.
		for(int i=0; i<mBuf.length; i=i+2){
			int audioSample = ((mBuf[i] & (short)0x0ff) + ((mBuf[i+1] & (short)0x0ff) << 8));
			// Folds values at or above 32768 back down: 65535 becomes 0 and 32768 becomes 32767.
			if (audioSample >= 32768) {
			    audioSample = 65535 - audioSample;	
			}
			sum += Math.abs(audioSample);
		}
		// Adding 1 keeps the log at zero or above, so silence gives level 0. An empty buffer gives
		// 0/0 = NaN, which the int cast turns into 0. Example: samples 1000 and 1000 in 4 bytes
		// give 2000/4/2 + 1 = 251, so the level is 23.
		double mean = ((sum / mBuf.length / 2.0f)) + 1.0f;
		return (int) (10f * Math.log10(mean) );
	}
	
	public interface LevelListener{
		void onLevelChanged(int level);
	}

}
