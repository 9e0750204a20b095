/*
 * Playback state, with UnPlay as the first value (ordinal zero).
 */
package com.dalrorex.core.api.ad.enums;

//未开始播放、正在播放
public enum PlayState {
    UnPlay, Playing
}
