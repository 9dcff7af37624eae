/*
 * Writes a plain-text report to a file in the app's external cache directory. The constructor
 * recreates the file and writes a header, and writeLine then appends one line per call in the
 * default charset.
 */
package com.evtetec.wdpro.facility.business;

import android.content.Context;
import android.text.format.DateFormat;

import com.evtetec.wdpro.dlog.DLog;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

public class ReportWriter {
	
	private static final String LINE_SEP = System.getProperty("line.separator");
	
	private boolean reportFileReady = false;
	private File reportFile;
	private Context context;
	private String prefixName;
	
	
	public ReportWriter(Context context, String prefixName) {
		this.context = context;
		this.prefixName = prefixName;
		reportFileReady = initFile();
	}
	
	public void writeLine(String msg) {
		// Lines are dropped silently when the file could not be created, or has since gone missing
		// or become read-only.
		if (reportFile == null || !reportFile.exists() || !reportFile.canWrite()) {
			return;
		}

		// Appends through one instance are serialised, so lines from concurrent callers do not
		// interleave.
		synchronized (this) {
			try {
				Files.append(msg + LINE_SEP, reportFile, Charset.defaultCharset());
			} catch (IOException e) {
				DLog.e(e, "cannot write to report file");
			}
		}
	}
	
	private boolean initFile() {
		boolean ok = false;
		// Writers with the same prefix use the same file, so a new writer replaces the previous
		// report.
		reportFile = new File(context.getExternalCacheDir(), "sync_report_" + prefixName + ".txt");
		if (reportFile.exists()) {
			if (!reportFile.delete()) {
				DLog.e("Error deleting report file");
			}
		}
		try {
			reportFile.createNewFile();
		} catch (IOException e) {
			DLog.e(e, "Error creating report file");
			// Clearing the field makes writeLine a no-op for the rest of this writer's life.
			reportFile = null;
		}
		if (reportFile != null && reportFile.canWrite()) {
			Date now = new Date();
			writeLine(prefixName + " REPORT START " 
					+ DateFormat.getMediumDateFormat(context).format(now) 
					+ " " + DateFormat.getTimeFormat(context).format(now));
			writeLine("------------------------------------------------------------------- ");
			writeLine(" ");
			ok = true;
			DLog.i("SyncReportWriter reportFile:" + reportFile.getAbsolutePath());
		} else {
			DLog.w("SyncReportWriter cannot create sync report, cannot write to report file");
		}
		return ok;
	}
	
}
