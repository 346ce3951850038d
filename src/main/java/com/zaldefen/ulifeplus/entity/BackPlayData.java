/*
 * Wraps one playback file entry from a day listing for display, formatting its size text and
 * tracking selection and whether a local copy is complete. The constructor copies the entry's
 * fields, setFile later points at the local file under a given folder, and isDownloaded checks
 * that file against the expected length or product-specific rules.
 */
package com.zaldefen.ulifeplus.entity;

import app.device.core.task.model.AlarmType;

import java.io.File;

/**
 * 回放数据
 */
public class BackPlayData
{
	private String body;
	private String time;
	private String fileName;
	private String fileSize;
	private long fileLength = 0L;

	private int recordType;
	private int alarmType;

	private File file;

	private int productType;

	/**
	 * fileName must be set before setFileSize, since the size unit is chosen from the name's
	 * extension.
	 */
	public BackPlayData(AlarmType.DayFileEntry vo, int productType)
	{
		this.productType = productType;
		setBody(vo.body);
		setTime(vo.time);
		setFileName(vo.fileName);
		setFileSize(vo.fileSize);
		setRecordType(vo.recordType);
		setAlarmType(vo.alarmType);
	}

	// mp4 sizes are given in MB, other files in KB
	private void setFileSize(String fileSize)
	{
		// Example: "12.345" with name "clip.MP4" becomes "12.3 MB", as the extension check ignores
		// case; a non-numeric size makes Float.parseFloat throw NumberFormatException.
		float size = Float.parseFloat(fileSize);
		this.fileSize = String.format("%.1f", size) + (fileName.toLowerCase().endsWith("mp4") ? " MB" : " KB");
	}

	public String getBody()
	{
		return body;
	}

	public void setBody(String body)
	{
		this.body = body;
	}

	public String getTime()
	{
		return time;
	}

	public void setTime(String time)
	{
		this.time = time;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	public String getFileSize()
	{
		return fileSize;
	}

	public int getRecordType()
	{
		return recordType;
	}

	public void setRecordType(int recordType)
	{
		this.recordType = recordType;
	}

	public int getAlarmType()
	{
		return alarmType;
	}

	public void setAlarmType(int alarmType)
	{
		this.alarmType = alarmType;
	}

	public File getFile()
	{
		return file;
	}

	/**
	 * Until this is called file is null and isDownloaded returns false.
	 */
	public void setFile(String path)
	{
		file = new File(path + File.separator + fileName);
	}

	public long getFileLength()
	{
		return fileLength;
	}

	public void setFileLength(long fileLength)
	{
		this.fileLength = fileLength;
	}

	private boolean isSelected = false;

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	/**
	 * Product type 2 counts any existing file as downloaded; otherwise a known fileLength must
	 * match exactly, and with none set a file over 1024 bytes is accepted.
	 */
	public boolean isDownloaded()
	{
		if (file != null && file.exists() && productType == 2)
		{
			return true;
		}
		if (file != null && file.exists())
		{
			if (fileLength > 0)
			{
				return file.length() == fileLength;
			}
			else if (file.length() > 1024)
			{
				return true;
			}
		}
		return false;
	}

}
