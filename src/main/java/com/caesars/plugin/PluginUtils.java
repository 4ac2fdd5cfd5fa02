package com.caesars.plugin;

import java.util.HashMap;
import java.util.Map;

// The plugins loaded by the game, each under its slash-separated class name.
public class PluginUtils {

	private static final PluginUtils instance = new PluginUtils();

	private final Map<String, Object> plugins = new HashMap<String, Object>();

	public static PluginUtils getInstance() {
		return instance;
	}

	public void addPlugin(String name, Object plugin) {
		plugins.put(name, plugin);
	}

	public Object getPluginByName(String name) {
		return plugins.get(name);
	}
}
