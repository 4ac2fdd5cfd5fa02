/*
 * Receives WeChat SDK callbacks. On launch or on a new intent, it looks up the PluginWeiXin
 * registered under a fixed path and passes it the intent, with this activity as the event handler.
 * The plugin found in onCreate is kept in a field for later activity results. Requests start the
 * game activity, and responses go to the plugin. Most paths end by finishing the activity.
 */
package com.quabedex.leagueclash.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.caesars.game.Coz2Activity;
import com.caesars.plugin.PluginUtils;
import com.caesars.plugin.PluginWeiXin;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private PluginWeiXin plugin   ;
	
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	try { 
    	     // A missing plugin, a false handleIntent result or any exception finishes the
    	     // activity at once.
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
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
    	// The field is set only when onCreate found the plugin; otherwise the result is dropped.
    	if (plugin != null)	 plugin.handleIntent(data, this);
    }
	
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent below return this new intent rather than the one that first
        // launched the activity.
        setIntent(intent);
        
         
        	PluginWeiXin plugin   =   (PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin");
        	if (plugin == null) {
        		 finish();
        	} else {
        		 plugin.handleIntent(getIntent(), this);
        		 finish();
        	}
        
    }
    

	public void onReq(BaseReq req) {
		Log.e("PluginWeiXin", "onReq");
		try {
			// A failure to start the game activity is ignored so that finish still runs.
			startActivity(new Intent(this, Coz2Activity.class));
		} catch (Exception e) {
		}
		finish();
	}
	
	public void onResp(BaseResp resp) {
		Log.e("PluginWeiXin", "onResp");
		PluginWeiXin plugin   =   (PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin");	
		if (plugin!=null) {
		    plugin.onResp(resp);
		}
		finish();
	}
}
