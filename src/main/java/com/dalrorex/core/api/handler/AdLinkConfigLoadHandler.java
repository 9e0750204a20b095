package com.dalrorex.core.api.handler;

import com.talretia.game.mpsdk.base.Ad;

import java.util.List;

/**
 * Receives the cross-promotion (suggest) ad list.
 */
public interface AdLinkConfigLoadHandler {
    void onSuccess(List<Ad> ads);
}
