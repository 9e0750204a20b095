/*
 * Holds one ad slot of the UMS config, identified by channel and code. create fills only those
 * two, which leaves loadinterval and playprior at zero. Equality and hashing both go through
 * toString, so two beans are equal exactly when their channel_code strings match, whatever their
 * other fields hold.
 */
package com.dalrorex.core.api.bean;

//UMS配置中的一个广告位：渠道+代码位
public class UMSAdInfoBean {
    private String code;
    private String channel;
    private int loadinterval;
    private int playprior;

    public static UMSAdInfoBean create(String channel, String code) {
        UMSAdInfoBean bean = new UMSAdInfoBean();
        bean.setChannel(channel);
        bean.setCode(code);
        return bean;
    }

    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getChannel() { return channel; }
    public void setChannel(String channel) { this.channel = channel; }
    public int getLoadinterval() { return loadinterval; }
    public void setLoadinterval(int loadinterval) { this.loadinterval = loadinterval; }
    public int getPlayprior() { return playprior; }
    public void setPlayprior(int playprior) { this.playprior = playprior; }

    @Override
    public boolean equals(Object o) {
        // Example: channel "gdt" with code "123" gives the key "gdt_123", and a null channel gives
        // "null_123", so a null field never throws here.
        return o instanceof UMSAdInfoBean && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return channel + "_" + code;
    }
}
