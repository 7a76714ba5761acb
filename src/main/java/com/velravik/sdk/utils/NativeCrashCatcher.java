/*
 * Starts a logcat process and copies its output, line by line, into NativeCrashCatcher.txt on
 * external storage. catchLog launches the process and hands it to two threads: LoggerRunner
 * appends standard output to the file, and ProcessErrorRunnable reads and discards the error
 * stream. The class is a lazily created singleton.
 */
package com.velravik.sdk.utils;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class NativeCrashCatcher{
	private static volatile NativeCrashCatcher mInstance;
	private LoggerRunner loggerRunner;
	private ProcessErrorRunnable errorRunnable;
	
	private NativeCrashCatcher(){}
	
	/**
	 * Double-checked locking: the volatile field makes the new instance fully visible to threads
	 * that skip the synchronized block.
	 */
	public static NativeCrashCatcher getInstance() {
		if (mInstance == null) {
			synchronized (NativeCrashCatcher.class) {
				if (mInstance == null) {
					mInstance = new NativeCrashCatcher();
				}
			}
		}
		return mInstance;
	}
	
	public void catchLog(){
		try {
            ProcessBuilder builder = null;
            builder = new ProcessBuilder("logcat", "*");
            Process process = builder.start();
			loggerRunner = new LoggerRunner(process);
			// setSaveFile must run before start, because run calls file.exists() first and would
			// throw on a null file.
			loggerRunner.setSaveFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+"NativeCrashCatcher.txt"));
			loggerRunner.start();
			
			// The error stream is drained too, so that the process does not stall once that pipe's
			// buffer fills.
			errorRunnable = new ProcessErrorRunnable(process);
			errorRunnable.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	class LoggerRunner implements Runnable{
		Process process;
		File file;
		BufferedReader br;
		
		LoggerRunner(Process process){
			this.process = process;
		}

		@Override
		public void run() {
			FileWriter fileWriter = null;
			if(!file.exists()){
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					file = null;
				}
			}		
			if(file != null){
				try {
					 // The file is opened in append mode, so output from earlier runs is kept.
					 fileWriter = new FileWriter(file, true); // true 是否追加
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
			br = new BufferedReader(inputStreamReader);
			try {
				// The loop has no normal exit. A null line is treated as no data yet, so the
				// thread sleeps 10 ms and reads again; only an IOException ends the loop and
				// reaches the cleanup.
				while (true) {
					String str = br.readLine();// 读取一行输出
					if (str == null) {
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
					// If the file could not be created or opened, lines are still read but
					// dropped, which keeps logcat's output moving.
					if(fileWriter != null){
						fileWriter.append(str);
						fileWriter.append("\n");
						fileWriter.flush();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(fileWriter != null){
					try {
						fileWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if(br != null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void setSaveFile(File file){
			this.file = file;
		}
		
		public void start(){
			new Thread(this).start();
		}
		
	}
	
	
	class ProcessErrorRunnable implements Runnable{
		Process process;
		BufferedReader br;
		
		ProcessErrorRunnable(Process process){
			this.process = process;
		}

		@Override
		public void run() {
			InputStreamReader inputStreamReader = new InputStreamReader(process.getErrorStream());
			br = new BufferedReader(inputStreamReader);
			try {
				// Lines are read and thrown away until the stream ends or a read fails.
				while (br.readLine() != null) {}
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				if(br != null){
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					inputStreamReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void start(){
			new Thread(this).start();
		}
		
	}

}
