/*
 * Plain mutable holder for the result of a version check: version code, game name, version string,
 * download URL, update notice, close-button flag, game id, package name, force-update flag and
 * install flag. Each field is read and written only through its own getter/setter pair, with no
 * validation or conversion. The flags stay as strings here, and the dialogs in this program read
 * the close flag, where only "0" hides the close button.
 */
package demo.forceupdate.data;

public class VersionData {

	/** 版本号 */
	private int m_iVersionCode;

	/** 游戏名字 */
	private String m_szName;

	/** 版本名词 */
	private String m_szVersion;

	/** 下载地址 */
	private String m_szDownloasURL;

	/** 版本更新公告 */
	private String m_szVersionNotice;

	/** 弹出框是否显示 */
	private String m_isShowClose;

	/** 游戏ID */
	private String m_gameid;

	/** 包名 */
	private String m_packageName;

	/**
	 * Force-update flag kept as a String rather than a boolean; nothing in this class parses or
	 * checks its value.
	 */
	private String m_isforceupdate;

	/**
	 * Primitive boolean, so it reads false until setIsInstall is called.
	 */
	private boolean m_isInstall;

	public boolean getIsInstall() {
		return m_isInstall;
	}

	public void setIsInstall(boolean mIsInstall) {
		this.m_isInstall = mIsInstall;
	}

	public String getIsForceUpdate() {
		return m_isforceupdate;
	}

	public void setIsForceUpdate(String m_isforceupdate) {
		this.m_isforceupdate = m_isforceupdate;
	}

	public String getGameid() {
		return m_gameid;
	}

	public void setGameid(String m_gameid) {
		this.m_gameid = m_gameid;
	}

	public String getPackageName() {
		return m_packageName;
	}

	public void setPackageName(String m_packageName) {
		this.m_packageName = m_packageName;
	}

	public String getIsShowClose() {
		return m_isShowClose;
	}

	public void setIsShowClose(String m_isShowClose) {
		this.m_isShowClose = m_isShowClose;
	}

	public String getVersionNotice() {
		return m_szVersionNotice;
	}

	public void setVersionNotice(String m_szVersionNotice) {
		this.m_szVersionNotice = m_szVersionNotice;
	}

	/**
	 * Primitive int, so it reads 0 until setVersionCode is called.
	 */
	public int getVersionCode() {
		return m_iVersionCode;
	}

	public void setVersionCode(int m_iVersionCode) {
		this.m_iVersionCode = m_iVersionCode;
	}

	public String getName() {
		return m_szName;
	}

	public void setName(String m_szName) {
		this.m_szName = m_szName;
	}

	public String getDownloasURL() {
		return m_szDownloasURL;
	}

	public void setDownloasURL(String m_szDownloasURL) {
		this.m_szDownloasURL = m_szDownloasURL;
	}

	public String getVersion() {
		return m_szVersion;
	}

	public void setVersion(String m_szVersion) {
		this.m_szVersion = m_szVersion;
	}

	@Override
	public String toString() {
		// Lists all ten fields in declaration order, quoting the string ones; string concatenation
		// prints any unset string field as null.
		return "VersionData{" +
				"m_iVersionCode=" + m_iVersionCode +
				", m_szName='" + m_szName + '\'' +
				", m_szVersion='" + m_szVersion + '\'' +
				", m_szDownloasURL='" + m_szDownloasURL + '\'' +
				", m_szVersionNotice='" + m_szVersionNotice + '\'' +
				", m_isShowClose='" + m_isShowClose + '\'' +
				", m_gameid='" + m_gameid + '\'' +
				", m_packageName='" + m_packageName + '\'' +
				", m_isforceupdate='" + m_isforceupdate + '\'' +
				", m_isInstall=" + m_isInstall +
				'}';
	}
}
