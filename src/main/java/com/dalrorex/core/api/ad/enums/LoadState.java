/*
 * Load progress states, declared in the order an ad passes through them.
 */
package com.dalrorex.core.api.ad.enums;

//未加载、正在加载、加载完成
public enum LoadState {
    UnLoad, Loading, Loaded
}
