/*
 * Callback that receives the ads returned by one ad list request.
 */
package com.talretia.game.mpsdk.base;

import java.util.List;

public interface OnGetAdListListener {
    void onResult(List<Ad> adList);
}
