// Stand-in for App Inventor's EventDispatcher: hands a component's events to the form that registered them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher
{
  /** Per form, its registrations as {componentName, eventName}. */
  private static final Map<Form, List<String[]>> registrations = new WeakHashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    registrations.computeIfAbsent(form, key -> new ArrayList<>()).add(new String[] { componentName, eventName });
  }

  /**
   * Takes the form as an argument, where App Inventor's dispatchEvent takes only the component,
   * event name and arguments.
   */
  public static boolean dispatchEvent(Form form, Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] registration : registrations.getOrDefault(form, new ArrayList<>()))
    {
      if (registration[1].equals(eventName) && form.dispatchEvent(component, registration[0], eventName, args))
      {
        handled = true;
      }
    }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
