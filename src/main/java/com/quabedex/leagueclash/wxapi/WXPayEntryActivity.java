/*
 * Receives WeChat payment callbacks. It looks up the PluginWeiXin registered under a fixed path
 * and passes it the incoming intent, with this activity as the event handler. Pay-type responses
 * are forwarded to the plugin's onResp before the activity finishes. Incoming requests start the
 * game activity instead.
 */
package com.quabedex.leagueclash.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caesars.game.Coz2Activity;
import com.caesars.plugin.PluginUtils;
import com.caesars.plugin.PluginWeiXin;
import com.caesars.plugin.helper.MoYuLog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private PluginWeiXin plugin   ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try { 
    	     // If the plugin is absent, handleIntent returns false, or anything throws, the
    	     // activity finishes right away.
    	     plugin  =   (PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin");
    	     if (plugin == null) {
        		 finish();
        	} else {
        		if (!plugin.handleIntent(getIntent(), this)) {
            		finish();
            	}
        	}
    	} catch (Exception e) {
    		e.printStackTrace();
			finish();
    	}
	}
	
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets getIntent hand the newest intent to the plugin.
        setIntent(intent);
        
         
        	PluginWeiXin plugin   =   (PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin");
        	if (plugin == null) {
        		 finish();
        	} else {
        		 plugin.handleIntent(getIntent(), this);
        		 finish();
        	}
        
    }
	
	@Override
	public void onReq(BaseReq req) {
		Log.e("PluginWeiXin", "onReq");
		try {
			// A failed start is swallowed so that finish still runs.
			startActivity(new Intent(this, Coz2Activity.class));
		} catch (Exception e) {
		}
	 
		 finish();
	 
	}
	

	@Override
	public void onResp(BaseResp resp) {
		// errCode is logged for every response type before the type check.
		Log.d("PluginWeiXin", "onPayFinish, errCode = " + resp.errCode);
		
		// Only COMMAND_PAY_BY_WX responses reach the plugin and finish the activity; other types
		// are only logged and leave it open.
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			
			MoYuLog.i("支付回调"); 
			Log.e("PluginWeiXin", "onResp");
			PluginWeiXin plugin   =   (PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin");	
			if (plugin!=null) {
			    plugin.onResp(resp);
			}
			
			 
			 finish();
		}
		
		 
	}
}
