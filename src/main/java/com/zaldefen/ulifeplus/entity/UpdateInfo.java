/*
 * Holds the details of an available app update (version code and name, download URL, MD5, update
 * text, auto-update flag) in one process-wide instance that getInstance creates on first use.
 * clear drops it, after which getInstance builds a fresh instance with default values.
 */
package com.zaldefen.ulifeplus.entity;

import java.io.Serializable;

public class UpdateInfo implements Serializable{
	
	
	/**
	 * volatile, so the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile UpdateInfo instance = null;
	private UpdateInfo(){
		
	}
	
	/**
	 * 清除实例对象
	 */
	public static void clear(){
		// Callers that already hold the old reference keep it; only later getInstance calls get a
		// new one.
		instance = null;
	}
	
	/**
	 * 获取本实例的对象
	 */
	public static UpdateInfo getInstance(){
		if(instance == null){
			synchronized (UpdateInfo.class) {
				if(instance == null){
					instance = new UpdateInfo();
				}
			}
		}
		return instance;
	}
	
	// 新版本代号
	private int newVersionCode = 0;

	// 新版本名称
	private String newVersionName;

	// 新版本Apk文件下载地址
	private String apkUrl;
	
	// 新版本Apk文件MD5值
	private String md5;

	// 新版本升级提示内容
	private String updateContent;
	
	// 是否有更新的版本
	private boolean hasUpdate;

	// 是否自动更新
	private boolean autoUpdate = true;

	/**
	 * 是否有更新的版本
	 */
	public boolean isHasUpdate() {
		// False on each new instance until setHasUpdate is called.
		return hasUpdate;
	}

	/**
	 * 是否有更新的版本
	 */
	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	/**
	 * 获取新版本代号
	 */
	public int getNewVersionCode() {
		return newVersionCode;
	}
	
	/**
	 * 设置新版本代号
	 */
	public void setNewVersionCode(int newVersionCode) {
		this.newVersionCode = newVersionCode;
	}
	
	/**
	 * 获取新版本名称
	 */
	public String getNewVersionName() {
		return newVersionName;
	}
	
	/**
	 * 设置新版本名称
	 */
	public void setNewVersionName(String newVersionName) {
		this.newVersionName = newVersionName;
	}
	
	/**
	 * 获取新版本Apk下载地址
	 */
	public String getApkUrl() {
		return apkUrl;
	}
	
	/**
	 * 设置新版本Apk下载地址
	 */
	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	/**
	 * 获取新版本Apk文件的MD5值
	 */
	public String getMd5() {
		return md5;
	}

	/**
	 * 设置新版本Apk文件的MD5值
	 */
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	
	/**
	 * 获取新版本升级提示内容
	 */
	public String getUpdateContent() {
		return updateContent;
	}
	
	/**
	 * 设置新版本升级提示内容
	 */
	public void setUpdateContent(String updateContent) {
		this.updateContent = updateContent;
	}

	public boolean isAutoUpdate() {
		// True on each new instance until setAutoUpdate changes it.
		return autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate) {
		this.autoUpdate = autoUpdate;
	}
	
	
}
