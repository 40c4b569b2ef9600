/*
 * Plugin contract: accepts a loader and the host package name, and reports its main activity.
 */
package com.peldelin.u2926p19510.plugin;

public interface PluginInterface {

    void SetPluginLoader(PluginLoader pluginLoader);
    void SetApplicationPackage(String packageName);
    String getPluginMainActivityName();

}
