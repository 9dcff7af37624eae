package com.welvilin.ee.ra.rahybrid.plugin;

/**
 * Decides whether the web view may open a URL: 0 cancels the navigation, 1 allows it.
 */
public interface NavigationActionDecidable {
    int decidePolicy(String url);
}
