/*
 * Tells which occasion a splash is shown for: cold launch or resume.
 */
package com.dalrorex.core.api.ad.enums;

//启动时展示、回到前台时展示
public enum SplashState {
    LaunchShow, ResumeShow
}
