package com.peldelin.u2926p19510;

/**
 * Base class of the configuration items WidgetUITab and WidgetUIImage.
 */
public class AppConfigureItem {
}
