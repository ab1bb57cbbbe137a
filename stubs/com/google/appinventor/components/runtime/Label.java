// Stand-in for App Inventor's Label: a line of text in the form's column.
package com.google.appinventor.components.runtime;

import android.widget.TextView;

public class Label implements Component
{
  private final TextView view;

  /**
   * Takes a Form, where App Inventor's Label takes a ComponentContainer.
   */
  public Label(Form form)
  {
    this.view = new TextView(form);
    form.$add(this.view);
  }

  public void Text(String text)
  {
    this.view.setText(text);
  }
}
