/*
 * Wraps a WeChat API object made for the given app id and relays WeChat's replies to one listener
 * that is set later. handleIntent passes an incoming intent and a handler on to that API, while
 * onResp logs each reply's type and error code and then forwards it to the listener.
 */
package com.caesars.plugin;

import android.content.Context;
import android.content.Intent;

import com.caesars.plugin.helper.MoYuLog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PluginWeiXin {

	private IWXAPI api;

	// Given by the game's engine; it takes WeChat's replies.
	private IWXAPIEventHandler listener;

	public PluginWeiXin(Context context, String appId) {
		api = WXAPIFactory.createWXAPI(context, appId);
	}

	public void setListener(IWXAPIEventHandler listener) {
		this.listener = listener;
	}

	public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
		return api.handleIntent(intent, handler);
	}

	public void onResp(BaseResp resp) {
		MoYuLog.i("onResp, type = " + resp.getType() + ", errCode = " + resp.errCode);
		// A reply that comes before setListener is called is only logged, not forwarded.
		if (listener != null) {
			listener.onResp(resp);
		}
	}
}
