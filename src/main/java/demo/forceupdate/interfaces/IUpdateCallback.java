/*
 * Callback contract for a version-check and download flow: dialog state, download percentages,
 * cancellation, download completion with a message, and check completion, both completions passing
 * the VersionData.
 */
package demo.forceupdate.interfaces;

import demo.forceupdate.data.VersionData;

public interface IUpdateCallback {

	/**
	 * 获取更新弹框的状态
	 */
	public boolean getUpdateDlgState();

	/**
	 * 下载过程中，更新进度条
	 * 
	 * @param iPercent
	 */
	public void downloadProgressChanged(int iPercent);

	/**
	 * 下载过程中，下载取消
	 */
	public void downloadCanceled();

	/**
	 * 下载完成，下载的状态
	 */
	public void downloadCompleted(Boolean bResult, CharSequence cs,VersionData versionData);

	/**
	 * 检查版本更新完成，结果的状态
	 */
	public void checkUpdateCompleted(Boolean bResult, VersionData versionData);
}
