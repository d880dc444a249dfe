/*
 * Appends text lines to a file opened once, in append mode, by the constructor; each log call
 * writes the text plus CRLF and flushes at once, and after close no more text reaches the file.
 */
package com.drarivia.watch.global;

import com.zenbeza.tracer.Tracer;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class LogToFile {
	private OutputStreamWriter osw = null;

	public LogToFile(String filePath) {
		try {
			// If the file cannot be opened, osw stays null and later log calls write nothing to
			// the file.
			osw = new OutputStreamWriter(new FileOutputStream(filePath, true));
		} catch (FileNotFoundException e) {
			Tracer.logException(e);
		}
	}

	public void close() {
		if (osw != null) {
			try {
				osw.flush();
				osw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			osw = null;
		}
	}

	public void log(String content) {
		if (osw != null) {
			try {
				osw.append(content);
				osw.append("\r\n");
				osw.flush();
			} catch (IOException e) {
				Tracer.logException(e);
			}
		}
	}

	/**
	 * Also sends the text to Tracer under key; only content, not key, goes to the file.
	 */
	public void log(String key, String content) {
		Tracer.log(key, content);
		if (osw != null) {
			try {
				osw.append(content);
				osw.append("\r\n");
				osw.flush();
			} catch (IOException e) {
				Tracer.logException(e);
			}
		}
	}
}
