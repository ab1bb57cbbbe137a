// Stand-in for App Inventor's Form: the screen's Activity, laying its components out in one column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component
{
  private LinearLayout column;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.column = new LinearLayout(this);
    this.column.setOrientation(LinearLayout.VERTICAL);
    setContentView(this.column);
    $define();
    EventDispatcher.dispatchEvent(this, this, "Initialize");
  }

  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, this, "BackPressed"))
    {
      super.onBackPressed();
    }
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  /**
   * Takes an Android View, where App Inventor's Form.$add takes the component itself.
   */
  public void $add(View view)
  {
    this.column.addView(view);
  }

  public void Title(String title)
  {
    setTitle(title);
  }
}
