/*
 * Lends Decoder objects from a stack guarded by that stack's own monitor, creating them lazily up
 * to maxSize. acquire pops an idle decoder, adds one while total is below maxSize, or blocks until
 * release refills the stack. release destroys the returned decoder and pushes a fresh one, waking
 * waiters. One shared pool is reached through getInstance or installed with setInstance.
 */
package com.zendanor.video.decode;

import app.VelravikApplication;

import com.velravik.video.jni.Decoder;

import java.util.EmptyStackException;
import java.util.Stack;

public class DecoderPool {

    public static class Builder {

        private int size;

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        /**
         * size is passed through as given, so a Builder without setSize yields maxSize 0.
         */
        public DecoderPool build() {
            DecoderPool pool = new DecoderPool();
            pool.setMaxSize(size);
            return pool;
        }
    }
    
    public static final int DEFAULT_SIZE = 10;
    
    private volatile static DecoderPool instance;
    
    /**
     * Replaces the shared pool without locking; later getInstance calls return the new pool.
     */
    public static void setInstance(DecoderPool pool){
    	instance = pool;
    }
    
    public static DecoderPool getInstance(){
    	if(instance == null){
    		synchronized (DecoderPool.class) {
				if(instance == null)
					instance = new DecoderPool();
			}
    	}
    	return instance;
    }
    
    private int maxSize = DEFAULT_SIZE;
	private Stack<Decoder> decoders = new Stack<>();
    /**
     * available counts idle decoders in the stack; total counts decoders created by addDecoder,
     * including ones currently lent out.
     */
    private int available = 0;
    private int total = 0;

    private DecoderPool() {
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    private boolean addDecoder() {
        synchronized (decoders) {
            Decoder decoder = new Decoder(VelravikApplication.getInstance(), 1);
            decoder.setFormat(2);
            if (decoders.size() < maxSize) {
                decoders.push(decoder);
                available++;
                total++;
                return true;
            } else {
                return false;
            }
        }
    }

    public synchronized int getSize() {
        return decoders.size();
    }

    public synchronized int getTotal() {
        synchronized (decoders) {
            return total;
        }
    }

    public Decoder acquire() {
        synchronized (decoders) {
            // Example with maxSize 10: the first call finds the stack empty and total 0, so
            // addDecoder pushes one (available 1, total 1) and the pop takes it (available 0).
            // Once total reaches 10 and all decoders are lent out, callers wait below.
            if (decoders.isEmpty()) {
                if (total < maxSize) {
                    if (!addDecoder())
                        return null;
                } else {
                    // pool is exhausted: wait until a decoder is released
                    while (available == 0) {
                        try {
                            // wait gives up the decoders lock so release can push and notifyAll.
                            // The loop rechecks available after each wakeup; an interrupt ends
                            // the wait and null is returned.
                            decoders.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            Thread.currentThread().interrupt();
                            return null;
                        }
                    }
                }
            }
            // The EmptyStackException catch keeps a failed pop from throwing; available is
            // decremented only when a decoder was actually taken.
            Decoder decoder = null;
            try {
                decoder = decoders.pop();
            } catch (EmptyStackException e) {
                e.printStackTrace();
            }
            if (decoder != null)
                available--;
            return decoder;
        }
    }

    /**
     * Release a decoder to pool and create another decoder to pool.
     *
     * @param decoder
     * @return true if successfully recreate another decoder. false else.
     */
    public boolean release(Decoder decoder) {
        if (decoder == null)
            return false;
        synchronized (decoders) {
            // The returned decoder is destroyed even when the stack is full and false is returned;
            // the replacement raises the idle count without changing total.
            decoder.destroy();
            if (decoders.size() >= maxSize)
                return false;
            Decoder newDecoder = new Decoder(VelravikApplication.getInstance(), 1);
            newDecoder.setFormat(2);
            decoders.push(newDecoder);
            available++;
            decoders.notifyAll();
            return true;
        }
    }

    /**
     * Destroys only idle decoders in the stack and subtracts each from both counters; lent-out
     * decoders are left alone.
     */
    public synchronized void clear() {
        synchronized (decoders) {
            while (!decoders.isEmpty()) {
                decoders.pop().destroy();
                available--;
                total--;
            }
            System.gc();
        }
    }
}
