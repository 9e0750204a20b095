/*
 * Plain mutable holder for one game's SDK configuration: game and parent game ids, a game path,
 * app ids for WeChat, Alipay and Bugly, a forced config URL, two activity-report platform values,
 * and the JSON object they came with. Every field starts null and each setter stores its argument
 * without checks, so callers must handle null from any getter.
 */
package com.talretia.game.mpsdk.c.busi.vo;

import org.json.JSONObject;

public class MPConfig {
    private String gameId;
    private String parentGameId;
    private String gamePath;
    private String wxAppId;
    private String alipayAppId;
    private String forceConfigUrl;
    private String buglyAppId ;
    private String actReportPFType;
    private String actReportPF;
    /**
     * Holds the reference it is given, not a copy, so later edits to that JSONObject show through
     * getMpConfigJsonObj.
     */
    private JSONObject mpConfigJsonObj;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGamePath() {
        return gamePath;
    }

    public void setGamePath(String gamePath) {
        this.gamePath = gamePath;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getAlipayAppId() {
        return alipayAppId;
    }

    public void setAlipayAppId(String alipayAppId) {
        this.alipayAppId = alipayAppId;
    }

    public String getForceConfigUrl() {
        return forceConfigUrl;
    }

    public void setForceConfigUrl(String forceConfigUrl) {
        this.forceConfigUrl = forceConfigUrl;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public void setBuglyAppId(String buglyAppId) {
        this.buglyAppId = buglyAppId;
    }

    public String getActReportPFType() {
        return actReportPFType;
    }

    public void setActReportPFType(String actReportPFType) {
        this.actReportPFType = actReportPFType;
    }

    public String getActReportPF() {
        return actReportPF;
    }

    public void setActReportPF(String actReportPF) {
        this.actReportPF = actReportPF;
    }

    public JSONObject getMpConfigJsonObj() {
        return mpConfigJsonObj;
    }

    public void setMpConfigJsonObj(JSONObject mpConfigJsonObj) {
        this.mpConfigJsonObj = mpConfigJsonObj;
    }

    public String getParentGameId() {
        return parentGameId;
    }

    public void setParentGameId(String parentGameId) {
        this.parentGameId = parentGameId;
    }


    /**
     * Lists every field in declaration order and wraps each string in single quotes, so a null
     * string prints as gameId='null'. The JSON object is printed without quotes through its own
     * toString, which can make the output long.
     */
    @Override
    public String toString() {
        return "MPConfig{" +
                "gameId='" + gameId + '\'' +
                ", parentGameId='" + parentGameId + '\'' +
                ", gamePath='" + gamePath + '\'' +
                ", wxAppId='" + wxAppId + '\'' +
                ", alipayAppId='" + alipayAppId + '\'' +
                ", forceConfigUrl='" + forceConfigUrl + '\'' +
                ", buglyAppId='" + buglyAppId + '\'' +
                ", actReportPFType='" + actReportPFType + '\'' +
                ", actReportPF='" + actReportPF + '\'' +
                ", mpConfigJsonObj=" + mpConfigJsonObj +
                '}';
    }
}
