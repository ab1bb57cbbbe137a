// Stand-in for App Inventor's Button: an Android button in the form's column whose clicks raise Click.
package com.google.appinventor.components.runtime;

public class Button implements Component
{
  private final android.widget.Button view;

  /**
   * Takes a Form, where App Inventor's Button takes a ComponentContainer.
   */
  public Button(Form form)
  {
    this.view = new android.widget.Button(form);
    this.view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(form, this, "Click"));
    form.$add(this.view);
  }

  public void Text(String text)
  {
    this.view.setText(text);
  }
}
