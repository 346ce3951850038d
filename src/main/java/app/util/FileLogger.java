/*
 * Writes timestamped lines for one user type to a log file under G_log in external storage, with a
 * new file per instance named from the user type, start time and milliseconds. Construction
 * creates the directory and the file, opens a writer and writes a start marker. writeLog then
 * prefixes each line and flushes it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class FileLogger {

	PrintWriter writer;
	int userType;
	SimpleDateFormat dateFormat;

	public FileLogger(int userType) {
		this.userType = userType;
		long time = System.currentTimeMillis();

		// The time part uses dashes instead of colons, so the formatted text can be used inside
		// the file name.
		dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH-mm-ss.SSSZ");

		createLogFile("UserType=" + userType + "_" + dateFormat.format(new Date(time)) + "_" + time + ".log");
		writeLog("PRINT START---------------------------------------------------");
	}

	private void createLogFile(String name) {

		String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
		dir += "/G_log";
		String filePath = dir + "/" + name;

		File file1 = new File(dir);
		// Creates the directory when it is missing.
		if (!file1.exists() || file1.isFile()) {
			file1.mkdirs();
		}

		File file2 = new File(filePath);
		if (!file2.exists()) {
			try {
				file2.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			// If opening fails, writer stays null and every later writeLog does nothing.
			writer = new PrintWriter(filePath);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void writeLog(String text) {
		long time = System.currentTimeMillis();

		// The prefix is built outside the lock, and only the write and flush are serialized, so
		// lines from different threads are not mixed within a line.
		String prefix = "UserType:" + userType + "/" + dateFormat.format(new Date(time)) + ": ";

		synchronized (this) {
			if (writer != null) {
				writer.println(prefix + text);
				// Flushing after every line keeps the file current, at the cost of one write per
				// call.
				writer.flush();
			}
		}
	}

}
