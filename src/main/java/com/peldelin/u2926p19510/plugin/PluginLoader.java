/*
 * Contract for loading a plugin class from a named jar for an Activity, given a JSON string.
 */
package com.peldelin.u2926p19510.plugin;

import android.app.Activity;

public interface PluginLoader {

    int LoadPluginFromActivity(Activity activity, String pluginJarName, String pluginPackage, String pluginClass, String pluginJsonString);

}
