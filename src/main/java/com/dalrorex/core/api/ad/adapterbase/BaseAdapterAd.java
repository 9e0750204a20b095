/*
 * Keeps a load state (UnLoad, Loading, Loaded), a play state (UnPlay, Playing) and a
 * waiting-to-play flag for one ad slot. load calls _load only from UnLoad. show calls _show at
 * once when Loaded; otherwise it leaves _waitplay set, and adLoadedAndReady shows as soon as
 * loading ends. Failures and close move the state back, so the next load or show starts over.
 * Subclasses route the named events to their handler.
 */
package com.dalrorex.core.api.ad.adapterbase;

import android.app.Activity;
import android.view.ViewGroup;

import com.dalrorex.core.api.ad.enums.LoadState;
import com.dalrorex.core.api.ad.enums.PlayState;
import com.dalrorex.core.api.def.GlobalDefine;
import com.dalrorex.core.api.error.AdError;
import com.dalrorex.core.api.info.AdParamInfo;
import com.dalrorex.core.api.info.QMOAdInfo;
import com.dalrorex.core.api.utils.LogUtils;

/**
 * Load/show state machine shared by the adapters of every ad type. The adapter drives it with
 * toLoad/toShow/toClose and reports the network's answers with adLoadedAndReady, adLoadFail,
 * adShowFail, adStart, adClick, adEnd and adClose; each type's base hands them to its handler.
 */
public abstract class BaseAdapterAd {
    protected String TAG = GlobalDefine.TAG_FRONT + getClass().getSimpleName();
    protected Activity _context;
    protected String _code;
    protected String _id;
    protected ViewGroup _viewgroup;
    /**
     * Never null: load and show replace it only with a non-null argument.
     */
    protected AdParamInfo _paramInfo = new AdParamInfo();
    protected LoadState _loadstate = LoadState.UnLoad;
    protected PlayState _playstate = PlayState.UnPlay;
    protected boolean _waitplay = false;

    public abstract void Init(Activity context, String code);

    protected abstract void _load();

    protected abstract void _show();

    protected void _close() {
    }

    //把事件交给本类型的回调
    protected abstract void onAdEvent(String event, AdError error, QMOAdInfo info);

    public void load(AdParamInfo info) {
        if (null != info) _paramInfo = info;
        // While Loading or Loaded, a repeat load does nothing beyond storing the new params.
        if (_loadstate == LoadState.UnLoad) _load();
    }

    //已加载则展示；未加载则先加载，加载完成后展示
    public void show(AdParamInfo info) {
        if (null != info) _paramInfo = info;
        // While Loading only the flag is set, and the pending load's adLoadedAndReady then calls
        // _show.
        _waitplay = true;
        if (_loadstate == LoadState.Loaded) {
            _show();
        } else if (_loadstate == LoadState.UnLoad) {
            _load();
        }
    }

    public void close(AdParamInfo info) {
        _close();
    }

    public LoadState getLoadState() {
        return _loadstate;
    }

    public PlayState getPlayState() {
        return _playstate;
    }

    public void setParentViewGroup(ViewGroup viewgroup) {
        _viewgroup = viewgroup;
    }

    protected void _initState() {
        _loadstate = LoadState.UnLoad;
        _playstate = PlayState.UnPlay;
        _waitplay = false;
    }

    protected void toLoad() {
        _loadstate = LoadState.Loading;
    }

    protected void toShow() {
        _playstate = PlayState.Playing;
        _waitplay = false;
    }

    protected void toClose() {
        _playstate = PlayState.UnPlay;
    }

    /**
     * Takes index 3 of the dot-split class name, which for the TOPON reward adapter's full name is
     * "topon". The ad code falls back to _id when _code is null.
     */
    protected QMOAdInfo adInfo(String id) {
        // the network's name is the adapter's package: com.dalrorex.adapter.<channel>.ads
        return new QMOAdInfo(getClass().getName().split("\\.")[3], null != _code ? _code : _id, id);
    }

    //只有从未加载变为已加载时回调一次；等待播放时接着展示
    protected void adLoadedAndReady() {
        LogUtils.i(TAG, "adLoadedAndReady");
        // A second loaded callback in a row sends no further event.
        boolean loaded = _loadstate == LoadState.Loaded;
        _loadstate = LoadState.Loaded;
        if (!loaded) onAdEvent("loaded", null, adInfo(_code));
        if (_waitplay) _show();
    }

    protected void adLoadFail(String code, String desc, String platformCode, String platformMsg) {
        LogUtils.i(TAG, "adLoadFail:" + code + " " + desc);
        // Only the load state is reset; _waitplay and the play state are kept.
        _loadstate = LoadState.UnLoad;
        onAdEvent("loadfail", new AdError(code, desc, platformCode, platformMsg), adInfo(_code));
    }

    protected void adShowFail(String code, String desc, String platformCode, String platformMsg) {
        LogUtils.i(TAG, "adShowFail:" + code + " " + desc);
        // A full reset that drops the pending show, so the next show loads afresh.
        _initState();
        onAdEvent("showfail", new AdError(code, desc, platformCode, platformMsg), adInfo(_code));
    }

    protected void adStart(String id) {
        // Sets Playing even when toShow was not called.
        _playstate = PlayState.Playing;
        onAdEvent("start", null, adInfo(id));
    }

    protected void adClick() {
        onAdEvent("click", null, adInfo(_code));
    }

    protected void adEnd() {
        onAdEvent("end", null, adInfo(_code));
    }

    //关闭后需要重新加载
    protected void adClose() {
        _initState();
        onAdEvent("close", null, adInfo(_code));
    }
}
