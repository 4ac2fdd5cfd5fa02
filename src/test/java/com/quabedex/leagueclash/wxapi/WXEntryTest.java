/*
 * Tests, under Robolectric, how the login and pay entry screens pass WeChat's messages on to the
 * game. Before each test the game screen is started so its WeChat plugin is registered, and the
 * test itself becomes that plugin's listener, so each reply the plugin forwards lands in the game
 * list in arrival order. Messages are built the way WeChat sends them: a reply or request is
 * written to a bundle, tagged with the message token and sent through the SDK, and the intent that
 * send tries to start is used to launch the screen under test.
 */
package com.quabedex.leagueclash.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caesars.game.Coz2Activity;
import com.caesars.plugin.PluginUtils;
import com.caesars.plugin.PluginWeiXin;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.*;
import com.tencent.mm.opensdk.modelmsg.*;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class WXEntryTest implements IWXAPIEventHandler {

	/**
	 * JUnit makes a new test instance for each test, so this list starts empty in every test.
	 */
	private final List<BaseResp> game = new ArrayList<>();

	public void onReq(BaseReq req) {
	}

	public void onResp(BaseResp resp) {
		game.add(resp);
	}

	// Starts the game and listens to its WeChat plugin as the engine does.
	@Before
	public void startGame() {
		Robolectric.buildActivity(Coz2Activity.class).setup();
		((PluginWeiXin) PluginUtils.getInstance().getPluginByName("com/caesars/plugin/PluginWeiXin")).setListener(this);
	}

	// Plays WeChat: sends the message to the screen.
	private static Intent fromWeChat(Class<?> screen, Bundle bundle) {
		bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.quabedex.leagueclash";
		args.targetClassName = screen.getName();
		args.bundle = bundle;
		MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
		// Robolectric does not really start the activity, so the intent the SDK asked for is read
		// back from the application's shadow.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static Intent reply(Class<?> screen, BaseResp resp) {
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		return fromWeChat(screen, bundle);
	}

	private static SendAuth.Resp auth(String code) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = code;
		return resp;
	}

	@Test
	public void loginReplyReachesGameAndCloses() {
		Activity screen = Robolectric.buildActivity(WXEntryActivity.class, reply(WXEntryActivity.class, auth("c1"))).setup().get();
		assertEquals("c1", ((SendAuth.Resp) game.get(0)).code);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void launchFromWeChatStartsGame() {
		Bundle bundle = new Bundle();
		new LaunchFromWX.Req().toBundle(bundle);
		Activity screen = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(WXEntryActivity.class, bundle)).setup().get();
		assertEquals(Coz2Activity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void payReplyReachesGameAndOtherRepliesStayOpen() {
		PayResp pay = new PayResp();
		// A non-zero code lets the assertion show that the reply reached the game unchanged.
		pay.errCode = -2;
		Activity screen = Robolectric.buildActivity(WXPayEntryActivity.class, reply(WXPayEntryActivity.class, pay)).setup().get();
		assertEquals(-2, game.get(0).errCode);
		assertTrue(screen.isFinishing());

		// A login reply sent to the pay screen must not reach the game, so the count stays at one
		// and this screen stays open.
		screen = Robolectric.buildActivity(WXPayEntryActivity.class, reply(WXPayEntryActivity.class, auth("c2"))).setup().get();
		assertEquals(1, game.size());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void laterRepliesGoThroughPlugin() {
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
		// Both calls go to a screen that is already open, and the pay screen gets one more reply,
		// so three arrive in all; c4 at index 1 shows the onActivityResult reply c3 came first.
		entry.onActivityResult(0, Activity.RESULT_OK, reply(WXEntryActivity.class, auth("c3")));
		entry.onNewIntent(reply(WXEntryActivity.class, auth("c4")));
		Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().newIntent(reply(WXPayEntryActivity.class, new PayResp()));
		assertEquals(3, game.size());
		assertEquals("c4", ((SendAuth.Resp) game.get(1)).code);
	}

	@Test
	public void plainIntentClosesScreen() {
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get().isFinishing());
		assertTrue(game.isEmpty());
	}
}
