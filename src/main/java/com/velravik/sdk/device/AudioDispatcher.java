/*
 * Routes device audio to listeners registered per device id. The constructor registers an
 * AudioDataForwarder with the device manager's native layer, and that forwarder holds a
 * single-thread executor. A DecodeLoop takes packets from the StreamBuffer, converts any non-PCM
 * payload to PCM with AudioCodec, and passes the result to dispatch. Dispatch calls every listener
 * stored for the packet's device id. Registering a listener starts the loop if it exists and is
 * idle, and removing listeners stops it once every list is empty.
 */
package com.velravik.sdk.device;

import android.os.Environment;

import com.velravik.sdk.device.bean.AvData;
import com.velravik.sdk.device.bean.MediaDataPacket;
import com.velravik.sdk.device.buffer.StreamBuffer;
import com.velravik.sdk.device.callback.data.OnAudioDataCallback;
import com.velravik.sdk.device.constant.DataCode;
import com.velravik.sdk.device.constant.MsgType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AudioDispatcher implements ICallback<OnAudioDataCallback>{
	private ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
	
	/**
	 * -1 means no packet is being tracked; dispatch sets both back to -1 whenever a packet arrives
	 * for a device with no listeners.
	 */
	private long lastTimestamp = -1;
	private long lastSequence = -1;
	private boolean silence;

	/**
	 * 存放所有媒体包的队列
	 */
	private volatile ArrayBlockingQueue<MediaDataPacket> packetQueue;
	/**
	 * DecodeLoop reads packets from this buffer. Dispatch resets it once no device has a listener,
	 * and register clears its interrupted state before adding one.
	 */
	volatile StreamBuffer queue;
	// 存放所有回调，使用并发安全的容器
	private volatile Map<String, List<OnAudioDataCallback>> callbacks;
	private OnAudioDataCallback dispatchCallback;
	DecodeLoop decodeLoop;

	static final String TAG = AudioDispatcher.class.getSimpleName();
	private static final ThreadFactory threadFactory = new AudioThreadFactory();
	
	AudioDispatcher(DeviceManager dm) {
		this.queue = new StreamBuffer();
		this.callbacks = new ConcurrentHashMap<String, List<OnAudioDataCallback>>();
		ExecutorService executor = Executors.newSingleThreadExecutor(threadFactory);
		dispatchCallback = new AudioDataForwarder(this, executor);
		dm.native_registerAudioDataCallback(dispatchCallback);
	}
	
	@Override
	public synchronized int getCallbacksCount(String s){
		if (callbacks==null || callbacks.isEmpty())
			return 0;
		List<OnAudioDataCallback> listCallbacks = callbacks.get(s);
		int count = 0;
		if(listCallbacks!=null){
			count = listCallbacks.size();
		}
		return count;
	}
	
	
	public boolean isSilence() {
		return silence;
	}

	public void setSilence(boolean silence) {
		this.silence = silence;
	}

	@Override
	public synchronized void unregisterAll(String uuid) {
		if (callbacks == null)
			return;
			
		// The removed list is also cleared, so code still holding a reference to it sees no
		// listeners.
		List<OnAudioDataCallback> list = callbacks.remove(uuid);
		if (list != null && !list.isEmpty()) {
			list.clear();
		}
		stopDecoderIfIdle();
	}

	@Override
	public synchronized void unregisterEveryThing() {
		// The ConcurrentHashMap key iterator tolerates unregisterAll removing entries during the
		// loop, and the reentrant monitor lets the nested synchronized call proceed.
		Iterator<String> iter = this.callbacks.keySet().iterator();
		while(iter.hasNext()){
			unregisterAll(iter.next());
		}
	}
	
	private synchronized void stopDecoderIfIdle(){
		if (callbacks!=null&&callbacks.values() != null) {
			Iterator<List<OnAudioDataCallback>> it = callbacks.values()
					.iterator();
			while (it.hasNext()) {
				List<OnAudioDataCallback> list = it.next();
				// A single non-empty list keeps the loop alive; it is stopped only when the map is
				// null or every list is empty.
				if (!list.isEmpty()) {
					return;
				}
			}
		}
		if (decodeLoop != null && decodeLoop.running)
			decodeLoop.stop();
	}
	@Override
	public synchronized boolean containCallback(String uuid, OnAudioDataCallback callback){
		if(callbacks == null)
			return false;
		List<OnAudioDataCallback> list = callbacks.get(uuid);
		
		if(list != null && !list.isEmpty()){
			for(int i = 0; i < list.size(); i++){
				if(list.get(i) == callback){
					return true;
				}
			}
		}
		return false;
	}
	@Override
	
	public synchronized void register(String uuid, OnAudioDataCallback callback) {
		if (callbacks == null)
			callbacks = new ConcurrentHashMap<String, List<OnAudioDataCallback>>();
		
		if(queue != null){
			queue.clearInterrupted();
		}
			
		List<OnAudioDataCallback> list = callbacks.get(uuid);
		if (list == null) {
			list = new CopyOnWriteArrayList<OnAudioDataCallback>();
			callbacks.put(uuid, list);
		}
		// Duplicates are skipped using equals, whereas containCallback and unregister match by
		// identity.
		if (!list.contains(callback))
			list.add(callback);
		//如果没有开启解码 ,则开启
		if (decodeLoop !=  null && !decodeLoop.running) {
			decodeLoop.start();
		}
	}

	@Override
	public synchronized void unregister(String uuid, OnAudioDataCallback oldOne) {
		if (callbacks == null)
			return;
		List<OnAudioDataCallback> list = callbacks.get(uuid);
		if (list != null && !list.isEmpty()) {
			int index = -1;
			for (int i=0; i < list.size(); i++) {
				// Only the first identical entry is removed. An unknown callback leaves the list
				// unchanged, but the idle check below still runs.
				if (list.get(i) == oldOne) {	
					index = i;
					break;
				}
			}
			if (index != -1)
				list.remove(index);
		}
		stopDecoderIfIdle();
	}

	private synchronized void dispatch(String devId, MsgType msgType,
			AvData data) {
		
		if(callbacks == null){
			return;
		}
		
		List<OnAudioDataCallback> list = callbacks.get(devId);

		// No listener for this device: forget the last timestamp and sequence so a later listener
		// starts fresh, and drop buffered packets once no device has listeners.
		if (list == null || list.isEmpty()) {
			lastTimestamp = -1;
			lastSequence = -1;
			boolean anyListener = false;
			for (List<OnAudioDataCallback> other : callbacks.values()) {
				if (!other.isEmpty()) {
					anyListener = true;
					break;
				}
			}
			if (!anyListener)
				queue.reset();
			return;
		}
		// Listeners run on the decode thread while this object's monitor is held, so register and
		// unregister calls from other threads wait until every listener returns. Null entries are
		// skipped.
		for (OnAudioDataCallback callback : list) {
			if (callback != null) {
				callback.onRecieve(devId, msgType, data);
			}
		}
	}

	class DecodeLoop implements Runnable {
		public volatile boolean running = false;
		private ExecutorService executor; 
		private AudioCodec codec;
		
		public DecodeLoop(ExecutorService executor) {
			super();
			// Construction marks the loop as running but submits nothing; only start hands it to
			// the executor.
			running = true;
			this.executor = executor;
			codec = new AudioCodec();
		}

		public synchronized void start() {
			if (executor != null ) {
				running = true;
				executor.execute(this);
			}
		}

		public void stop() {
			// This only clears the flag; run exits at its next check, after finishing the packet
			// in hand.
			running = false;
		}
		@Override
		public void run() {
			while (running) {
				// An empty buffer is polled every 15 ms and a null packet every 1 ms. An interrupt
				// is printed and the loop carries on.
				if (queue.isEmpty()) {
					try {
						Thread.sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				MediaDataPacket p = queue.nextPacket();
				if (p == null) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continue;
				}
				AvData data = p.data;
				if(data.getData_code() != DataCode.PCM){
					byte[] decoded;
					int size = data.getSize();
					if(data.getData_code() == DataCode.AAC){
						 // AAC output gets a fixed 10000-byte buffer. Other codes get four bytes
						 // per input byte plus one, so a 160-byte packet gets 641 bytes.
						 decoded = new byte[10000];
					}else {
						 decoded = new byte[(size << 2) + 1];
					}
					if(!codec.isDecoderInited(data.getData_code().intVal())){
						codec.openDecoder(data.getData_code().intVal());
					}
					int len = codec.decode(data.getData(),size, decoded);		
					// A length of -1 drops the packet without dispatching it.
					if(len == -1){
						continue;
					}
					// The packet is rewritten in place as PCM, trimmed to the decoded length, so
					// every dispatched payload is PCM.
					byte[] d = Arrays.copyOf(decoded, len);
					data.setSize(len);
					data.setData(d);
					data.setData_code(DataCode.PCM);
				}
				dispatch(p.devId, p.type, data);
			}// running
		}// run
	}
	
	private void saveToFile(byte[] audio, String fileName){
		try {
			
			File root = Environment.getExternalStorageDirectory();
			// The file is opened in append mode at the external storage root, and IO errors are
			// only printed.
			FileOutputStream outputStream = new FileOutputStream(new File(root, fileName), true);
			outputStream.write(audio);
			outputStream.flush();
			outputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
			
	}
}
