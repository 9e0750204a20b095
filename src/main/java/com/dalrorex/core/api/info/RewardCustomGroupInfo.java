/*
 * One scene/type pair, the shape of each UMSCustomGroupInfoBean array entry.
 */
package com.dalrorex.core.api.info;

//激励视频分组：场景和类型
public class RewardCustomGroupInfo {
    public String scene;
    public String type;
}
