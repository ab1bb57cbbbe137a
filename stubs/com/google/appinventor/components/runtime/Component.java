// Stand-in for App Inventor's Component: what a form and its parts are, to the event dispatcher.
package com.google.appinventor.components.runtime;

/**
 * Declares nothing, unlike App Inventor's Component, which declares methods every component must
 * implement.
 */
public interface Component
{
}
