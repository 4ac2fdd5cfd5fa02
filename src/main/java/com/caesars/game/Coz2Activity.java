package com.caesars.game;

import android.app.Activity;
import android.os.Bundle;

import com.caesars.plugin.PluginUtils;
import com.caesars.plugin.PluginWeiXin;

// The game screen and the app's start. The game's engine is not part of this project: the
// screen only loads the WeChat plugin.
public class Coz2Activity extends Activity {

	// The game's WeChat app id.
	public static final String WX_APP_ID = "wx0000000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PluginUtils.getInstance().addPlugin("com/caesars/plugin/PluginWeiXin", new PluginWeiXin(this, WX_APP_ID));
	}
}
