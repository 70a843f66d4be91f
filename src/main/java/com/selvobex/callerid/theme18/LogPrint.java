/*
 * Static logging helpers that append tagged lines to a text file on external storage, plus a dump
 * of the logcat buffer to a second file. LogOut writes only while file logging is on, which
 * SetDebugMode or the constructor switches; it opens the stream lazily and keeps it open across
 * calls. LogException feeds an exception's stack frames through LogOut. Each method catches its
 * own I/O errors, so callers never see them.
 */
package com.selvobex.callerid.theme18;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LogPrint{

	private static FileOutputStream outfilestream = null;
	private static FileOutputStream logcat_outfilestream = null;
	
	private static boolean bLogToFile = false;
	private static String logfilename = "/sdcard/rocketdial/rocketdial_log.txt";
	private static String logfilename_logcat = "/sdcard/rocketdial/rocketdial_lasttime_log.txt";
	
	/**
	 * Runs logcat once with -d, which dumps the buffer and exits. Each line is written as UTF-8
	 * with a newline, replacing the file's earlier contents.
	 */
	public static void Dump_LOGCAT(){

		try{  
			
			File folder = new File("/sdcard/rocketdial/");
			if(!folder.exists()){
				folder.mkdirs();
			}
			
			if(logcat_outfilestream == null){
				logcat_outfilestream = new FileOutputStream(logfilename_logcat);
			}
			
			Process process = Runtime.getRuntime().exec("logcat -v time -d");  
			BufferedReader reader =  
					new BufferedReader(new InputStreamReader(process.getInputStream()));  
			String line;  
			for(line = reader.readLine(); line != null;  
					line = reader.readLine()){  
				logcat_outfilestream.write(line.getBytes("UTF-8"));
				logcat_outfilestream.write("\n".getBytes());
			}  
			reader.close();
			process.destroy();
		}  
		catch(Exception e){
			e.printStackTrace();  
		}  
		finally{
			// Closed on every path, so that the next call opens, and so truncates, the file afresh.
			if(logcat_outfilestream != null){
				try{
					logcat_outfilestream.close();
				}catch(Exception e){
					e.printStackTrace();
				}
				logcat_outfilestream = null;
			}
		}

	}
	/**
	 * Writes "TAG : text" and a newline; a null text, or file logging switched off, writes
	 * nothing.
	 */
	public static void LogOut(String TAG,String pt){
		try {
			if(pt !=null && bLogToFile == true){
				
				File folder = new File("/sdcard/rocketdial/");
				if(!folder.exists()){
					folder.mkdirs();
				}
				if(outfilestream == null){
					outfilestream = new FileOutputStream(logfilename);
				}
				
				String output = TAG+" : "+pt;
				outfilestream.write(output.getBytes("UTF-8"));
				outfilestream.write("\n".getBytes());
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	public static void SetDebugMode(boolean bFile){
		bLogToFile = bFile;
	}
	
	/**
	 * Sets the file flag and reopens the log file, which truncates it; a stream left open by
	 * earlier LogOut calls is closed first.
	 */
	public LogPrint(boolean bToFile){
		try {
			bLogToFile = bToFile;
			if(outfilestream != null){
				outfilestream.close();
			}
			outfilestream = new FileOutputStream(logfilename);
		}catch(IOException e){
			e.printStackTrace();
		}
		
	}
	
	
	/**
	 * Nothing is written unless file logging is on, because each line goes through LogOut.
	 */
	public static void LogException(String tag, Exception e){
		if(e!=null){
			try{
				LogPrint.LogOut(tag, "========================= Exception Happened !!================================");
				final StackTraceElement[] stack = e.getStackTrace();
				if(stack!=null){
					for(int i=0;i<stack.length;i++){
						LogPrint.LogOut(tag, stack[i].toString());
					}
					LogPrint.LogOut(tag, "========================= Exception Ended !!================================");
				}
			}catch(Exception e2){
				
			}
		}
	}
	
	
}
