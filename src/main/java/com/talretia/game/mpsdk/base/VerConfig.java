/*
 * Holds one version-control configuration as mutable public fields with getter and setter pairs,
 * plus a nested IpArea for the location parts. Every field starts with a value, so unset text
 * reads as empty and unset numbers read as 0, apart from the fixed starting values of
 * checkCheating, the two report flags and the package list. The exception is ipArea, which stays
 * null until it is set. A second setServerTime accepts text and parses it into the long field.
 * toString prints every parsed field but leaves out the raw JSON text.
 */
package com.talretia.game.mpsdk.base;

public class VerConfig {
    // 当前版本
    public String codeVer = "";
    public String status = "";
    public String timeLimit = "";
    public String ipAddr = "";
    // 地址
    public IpArea ipArea;
    public int level;
    /**
     * Starts at -1, so an unset value is distinguishable from 0 or 1.
     */
    public int checkCheating = -1;
    // 是否需要上报包名列表，默认是"0"不上报
    public String reportPkgOnceDaily = "0";
    // 是否需要上报包名列表，默认是"1"上报
    public String reportPkgOnceUser = "1";
    // 包名列表黑名单；默认 "com.yi.qian;com.kildare.nautor;com.hraps.ocr;com.sigma_rt.totalcontrol;com.jin.mai;com.tfhs;com.cleanmaster.mguard_cn"
    public String pkgBlackList = "com.yi.qian;com.kildare.nautor;com.hraps.ocr;com.sigma_rt.totalcontrol;com.jin.mai;com.tfhs;com.cleanmaster.mguard_cn";
    // 服务器当前时间戳
    public long serverTime;
    /**
     * Raw configuration JSON text. toString omits this field, so logs show only the parsed values.
     */
    public String verConfigJsonData = "";

    public int getCheckCheating() {
        return checkCheating;
    }

    public void setCheckCheating(int checkCheating) {
        this.checkCheating = checkCheating;
    }

    public String getReportPkgOnceDaily() {
        return reportPkgOnceDaily;
    }

    public void setReportPkgOnceDaily(String reportPkgOnceDaily) {
        this.reportPkgOnceDaily = reportPkgOnceDaily;
    }

    public String getReportPkgOnceUser() {
        return reportPkgOnceUser;
    }

    public void setReportPkgOnceUser(String reportPkgOnceUser) {
        this.reportPkgOnceUser = reportPkgOnceUser;
    }

    public String getPkgBlackList() {
        return pkgBlackList;
    }

    public void setPkgBlackList(String pkgBlackList) {
        this.pkgBlackList = pkgBlackList;
    }

    public String getCodeVer() {
        return codeVer;
    }

    public void setCodeVer(String codeVer) {
        this.codeVer = codeVer;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public String getVerConfigJsonData() {
        return verConfigJsonData;
    }

    public void setVerConfigJsonData(String verConfigJsonData) {
        this.verConfigJsonData = verConfigJsonData;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public IpArea getIpArea() {
        return ipArea;
    }

    public void setIpArea(IpArea ipArea) {
        this.ipArea = ipArea;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * Text that Long.valueOf rejects, including null, is ignored and the previous time is kept.
     * For example, "1700" sets 1700, while "abc" leaves the value unchanged.
     */
    public void setServerTime(String serverTime) {
        try {
            this.serverTime = Long.valueOf(serverTime);
        } catch (Exception e) {
        }
    }

    @Override
    public String toString() {
        // String fields appear in single quotes. ipArea is printed through IpArea.toString, or as
        // null when it is unset.
        return "VerConfig{codeVer='" + codeVer + "', status='" + status + "', timeLimit='" + timeLimit
                + "', ipAddr='" + ipAddr + "', ipArea=" + ipArea + ", level=" + level + ", checkCheating=" + checkCheating
                + ", reportPkgOnceDaily='" + reportPkgOnceDaily + "', reportPkgOnceUser='" + reportPkgOnceUser
                + "', pkgBlackList='" + pkgBlackList + "', serverTime=" + serverTime + '}';
    }

    /**
     * An inner, non-static class, so creating one requires an existing VerConfig instance.
     */
    public class IpArea {
        public String country = "";
        public String province = "";
        public String city = "";

        @Override
        public String toString() {
            // Each part is printed in single quotes; an unset part shows as empty quotes because
            // of the empty-string defaults.
            return "IpArea{" +
                    "country='" + country + '\'' +
                    ", province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    '}';
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
