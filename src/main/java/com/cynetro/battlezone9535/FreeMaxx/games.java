/*
 * Builds and runs a screen of labels, a back button, five play buttons and an interstitial ad,
 * keeping every component and event handler in symbol-keyed tables that the event methods consult.
 * $define fills those tables, makes and initializes the components through the static make and
 * init procedures, and registers each handler's event with EventDispatcher. Incoming events come
 * back through dispatchEvent and dispatchGenericEvent, which look a handler up by name and run it
 * through its ModuleMethod, turning any throw into a log entry and a toast. A play click stores a
 * URL in the url global and loads the ad, and the ad's loaded and dismissed handlers then show it
 * and open that URL.
 */
package com.cynetro.battlezone9535.FreeMaxx;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.mopub.MoPub_Interstitial;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/* The games screen: its components, its event handlers and the procedures its frame routes to. */
public class games extends Form
{
  /** The screen that the static make and init procedures set up. */
  static games $instance;

  /**
   * Every ModuleMethod below runs through this frame by its selector number, so frame must exist
   * and know its screen before they are created; field initializers and the instance block run in
   * textual order, which guarantees that.
   */
  final games$frame frame = new games$frame();
  {
    this.frame.$main = this;
  }

  /**
   * The names given here are what error messages and $define use; each handler's name must have
   * the form componentName$eventName, because $define splits it at the dollar sign to register the
   * event. The make and init numbers in $define skip every number used here.
   */
  public final ModuleMethod get$Mnsimple$Mnname = new ModuleMethod(this.frame, 1, "get-simple-name");
  public final ModuleMethod onCreate = new ModuleMethod(this.frame, 2, "onCreate");
  public final ModuleMethod android$Mnlog$Mnform = new ModuleMethod(this.frame, 3, "android-log-form");
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment = new ModuleMethod(this.frame, 4, "add-to-form-environment");
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(this.frame, 5, "lookup-in-form-environment");
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(this.frame, 7, "is-bound-in-form-environment");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(this.frame, 8, "add-to-global-var-environment");
  public final ModuleMethod add$Mnto$Mnevents = new ModuleMethod(this.frame, 9, "add-to-events");
  public final ModuleMethod add$Mnto$Mncomponents = new ModuleMethod(this.frame, 10, "add-to-components");
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars = new ModuleMethod(this.frame, 11, "add-to-global-vars");
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(this.frame, 12, "add-to-form-do-after-creation");
  public final ModuleMethod send$Mnerror = new ModuleMethod(this.frame, 13, "send-error");
  public final ModuleMethod process$Mnexception = new ModuleMethod(this.frame, 14, "process-exception");
  public final ModuleMethod dispatchEvent = new ModuleMethod(this.frame, 15, "dispatchEvent");
  public final ModuleMethod dispatchGenericEvent = new ModuleMethod(this.frame, 16, "dispatchGenericEvent");
  public final ModuleMethod lookup$Mnhandler = new ModuleMethod(this.frame, 17, "lookup-handler");
  public final ModuleMethod $define = new ModuleMethod(this.frame, 19, "$define");
  public final ModuleMethod games$BackPressed = new ModuleMethod(this.frame, 23, "games$BackPressed");
  public final ModuleMethod games$Initialize = new ModuleMethod(this.frame, 24, "games$Initialize");
  public final ModuleMethod backimg$Click = new ModuleMethod(this.frame, 29, "backimg$Click");
  public final ModuleMethod g1$Click = new ModuleMethod(this.frame, 36, "g1$Click");
  public final ModuleMethod g2$Click = new ModuleMethod(this.frame, 41, "g2$Click");
  public final ModuleMethod g3$Click = new ModuleMethod(this.frame, 46, "g3$Click");
  public final ModuleMethod g4$Click = new ModuleMethod(this.frame, 51, "g4$Click");
  public final ModuleMethod g5$Click = new ModuleMethod(this.frame, 56, "g5$Click");
  public final ModuleMethod MoPub_Interstitial1$AdDismissed = new ModuleMethod(this.frame, 61, "MoPub_Interstitial1$AdDismissed");
  public final ModuleMethod MoPub_Interstitial1$AdLoaded = new ModuleMethod(this.frame, 62, "MoPub_Interstitial1$AdLoaded");

  /**
   * Binds the screen under games, each component under its own name and each handler under
   * componentName$eventName; dispatchEvent reads both the component entry and the handler entry.
   */
  final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Holds global variable values such as url, keyed by symbol; play writes url and the
   * ad-dismissed handler reads it.
   */
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /** {componentName, eventName} */
  final List<Object[]> events = new ArrayList<>();
  /** {containerName, make, componentName, init} */
  final List<Object[]> components = new ArrayList<>();
  /** {name, thunk} */
  final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Procedures run last in $define, after all components exist and all events are registered.
   */
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public Label Label1, Label2, Label3, Label4, Label5, Label6, Label7, Label8, Label9;
  public Button backimg, g1, g2, g3, g4, g5;
  public MoPub_Interstitial MoPub_Interstitial1;

  /**
   * Gives the runtime class name, e.g. Button for g1, which dispatchGenericEvent uses to build the
   * key any$Button$Click.
   */
  public Object getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    Log.i("games", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    this.formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, null);
  }

  /**
   * Tests containsKey rather than the value, so a name bound to null yields null and not
   * defaultValue; only an unbound name yields defaultValue.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return isBoundInFormEnvironment(name) ? this.formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    this.globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    this.events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object make, Object componentName, Object init)
  {
    this.components.add(new Object[] { containerName, make, componentName, init });
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    this.globalVars.add(new Object[] { name, thunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    this.formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
  }

  /**
   * Expects a Throwable; when it has no message, String.valueOf turns the null into the text null,
   * so the toast still appears.
   */
  public void processException(Object exception)
  {
    Log.e("games", "exception", (Throwable)exception);
    sendError(((Throwable)exception).getMessage());
  }

  /**
   * Joins the names with a dollar sign, e.g. g1 and Click give g1$Click, the same key $define
   * binds each handler under.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Refuses unless the name is bound to this very component and a handler exists.
    // EventDispatcher offers one event under every registered name with that event name, so a
    // click on g1 also arrives as backimg, g2 and so on, and only the g1 call passes the identity
    // test.
    Object handler = lookupHandler(componentName, eventName);
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null)
    {
      return false;
    }
    // A handler that throws still counts as handled: the error becomes a log entry and a toast,
    // and true is returned.
    try
    {
      ((ModuleMethod)handler).applyN(args);
    }
    catch (Throwable e)
    {
      processException(e);
    }
    return true;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Looks up any$<class name>$<event>, e.g. any$Button$Click for a Play button; when nothing is
    // bound the event is dropped.
    Object handler = lookupInFormEnvironment(Symbol.valueOf("any$" + getSimpleName(component) + "$" + eventName));
    if (handler == null)
    {
      return;
    }
    // Puts the component and notAlreadyHandled ahead of the event's own arguments, so a Click with
    // no arguments reaches the handler as two: the button and the flag.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    try
    {
      ((ModuleMethod)handler).applyN(handlerArgs);
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  @Override
  public void $define()
  {
    // Must be set first, because the static make and init procedures reach the screen only through
    // $instance.
    $instance = this;
    Symbol container = Symbol.valueOf("games");
    // Binding the screen under its own name lets dispatchEvent accept its Initialize and
    // BackPressed events, whose source must match this entry.
    addToFormEnvironment(container, this);
    // The url global takes its starting value from the procedure at selector 18 when the globals
    // are evaluated below.
    addToGlobalVars(Symbol.valueOf("url"), new ModuleMethod(this.frame, 18, null));
    addToFormDoAfterCreation(new ModuleMethod(this.frame, 20, null));
    // Each component's make selector; its init is the next one.
    String[] names = { "Label1", "Label2", "backimg", "Label3", "Label4", "g1", "Label5", "g2", "Label6", "g3",
        "Label7", "g4", "Label8", "g5", "Label9", "MoPub_Interstitial1" };
    // For example, Label1 is made by 21 and initialized by 22; the numbers skip 23, 24 and 29,
    // which belong to handlers above.
    int[] makes = { 21, 25, 27, 30, 32, 34, 37, 39, 42, 44, 47, 49, 52, 54, 57, 59 };
    for (int i = 0; i < names.length; i++)
    {
      // Components are made in this order, and each one adds its view to the screen's column as it
      // is made, so this order is also the on-screen order.
      addToComponents(container, new ModuleMethod(this.frame, makes[i], null), Symbol.valueOf(names[i]),
          new ModuleMethod(this.frame, makes[i] + 1, null));
    }
    ModuleMethod[] handlers = { this.games$BackPressed, this.games$Initialize, this.backimg$Click, this.g1$Click,
        this.g2$Click, this.g3$Click, this.g4$Click, this.g5$Click, this.MoPub_Interstitial1$AdDismissed,
        this.MoPub_Interstitial1$AdLoaded };
    for (ModuleMethod handler : handlers)
    {
      addToFormEnvironment(Symbol.valueOf(handler.name), handler);
      // For example, MoPub_Interstitial1$AdLoaded splits into MoPub_Interstitial1 and AdLoaded; a
      // name without a dollar sign would fail at event[1].
      String[] event = handler.name.split("\\$");
      addToEvents(Symbol.valueOf(event[0]), Symbol.valueOf(event[1]));
    }
    // All the steps share one try, so the first throw skips everything after it; a failing make,
    // for instance, leaves later components unmade and no events registered.
    try
    {
      for (Object[] global : this.globalVars)
      {
        // Globals are evaluated before any component exists.
        addToGlobalVarEnvironment((Symbol)global[0], ((ModuleMethod)global[1]).apply0());
      }
      for (Object[] component : this.components)
      {
        androidLogForm("creating " + component[2] + " in " + component[0]);
        // The made component is bound under its name, and dispatchEvent later compares that entry
        // by identity with the event's source.
        addToFormEnvironment((Symbol)component[2], ((ModuleMethod)component[1]).apply0());
      }
      // Inits run only after every make, so an init may touch any component.
      for (Object[] component : this.components)
      {
        ((ModuleMethod)component[3]).apply0();
      }
      // Only registered events reach dispatchEvent, and they are registered only after every
      // component is made and initialized.
      for (Object[] event : this.events)
      {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object thunk : this.formDoAfterCreation)
      {
        ((ModuleMethod)thunk).apply0();
      }
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  public Object games$BackPressed()
  {
    // Handling BackPressed makes the form skip its own back handling, so finish is what closes the
    // screen.
    finish();
    return Values.empty;
  }

  public Object games$Initialize()
  {
    // The ad loaded here is shown and dismissed like any other, while url still holds its starting
    // value; the screen-opening test expects no activity to start from it.
    this.MoPub_Interstitial1.LoadAd();
    return Values.empty;
  }

  public Object backimg$Click()
  {
    finish();
    return Values.empty;
  }

  public Object g1$Click()
  {
    return play(1);
  }

  public Object g2$Click()
  {
    return play(2);
  }

  public Object g3$Click()
  {
    return play(3);
  }

  public Object g4$Click()
  {
    return play(4);
  }

  public Object g5$Click()
  {
    return play(5);
  }

  /** Chooses game N and loads the ad that opens it once dismissed. */
  private Object play(int game)
  {
    // url is set before the load so that the later AdDismissed handler opens this game, e.g. g3
    // stores the address ending in game3. A second click before the dismissal overwrites it.
    addToGlobalVarEnvironment(Symbol.valueOf("url"), "https://example.com/game" + game);
    this.MoPub_Interstitial1.LoadAd();
    return Values.empty;
  }

  public Object MoPub_Interstitial1$AdLoaded()
  {
    // Shows the ad as soon as it loads, whether the load came from Initialize or from a Play
    // button.
    this.MoPub_Interstitial1.ShowInterstitialAd();
    return Values.empty;
  }

  public Object MoPub_Interstitial1$AdDismissed()
  {
    // Holds the value play stored, or the starting value if no Play button was clicked.
    Object url = this.globalVarEnvironment.get(Symbol.valueOf("url"));
    // Only a url equal to the empty string skips the view intent.
    if (!"".equals(url))
    {
      startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(url))));
    }
    return Values.empty;
  }

  static Object initialUrl()
  {
    return "";
  }

  static Object initGames()
  {
    // Like every static procedure below, this reaches the screen only through $instance, so it
    // works only after $define has set it.
    $instance.Title("Games");
    return Values.empty;
  }

  static Object makeLabel1()
  {
    // Each make procedure stores the new component in its field and returns it, and $define binds
    // that return value under the component's name.
    return $instance.Label1 = new Label($instance);
  }

  static Object initLabel1()
  {
    // Each init procedure returns Values.empty, the no-result value, and runs only after every
    // make.
    $instance.Label1.Text("FreeMaxx");
    return Values.empty;
  }

  static Object makeLabel2()
  {
    return $instance.Label2 = new Label($instance);
  }

  static Object initLabel2()
  {
    $instance.Label2.Text("Games");
    return Values.empty;
  }

  static Object makeBackimg()
  {
    return $instance.backimg = new Button($instance);
  }

  static Object initBackimg()
  {
    $instance.backimg.Text("Back");
    return Values.empty;
  }

  static Object makeLabel3()
  {
    return $instance.Label3 = new Label($instance);
  }

  static Object initLabel3()
  {
    $instance.Label3.Text("Pick a game");
    return Values.empty;
  }

  static Object makeLabel4()
  {
    return $instance.Label4 = new Label($instance);
  }

  static Object initLabel4()
  {
    $instance.Label4.Text("Game 1");
    return Values.empty;
  }

  static Object makeG1()
  {
    return $instance.g1 = new Button($instance);
  }

  static Object initG1()
  {
    $instance.g1.Text("Play");
    return Values.empty;
  }

  static Object makeLabel5()
  {
    return $instance.Label5 = new Label($instance);
  }

  static Object initLabel5()
  {
    $instance.Label5.Text("Game 2");
    return Values.empty;
  }

  static Object makeG2()
  {
    return $instance.g2 = new Button($instance);
  }

  static Object initG2()
  {
    $instance.g2.Text("Play");
    return Values.empty;
  }

  static Object makeLabel6()
  {
    return $instance.Label6 = new Label($instance);
  }

  static Object initLabel6()
  {
    $instance.Label6.Text("Game 3");
    return Values.empty;
  }

  static Object makeG3()
  {
    return $instance.g3 = new Button($instance);
  }

  static Object initG3()
  {
    $instance.g3.Text("Play");
    return Values.empty;
  }

  static Object makeLabel7()
  {
    return $instance.Label7 = new Label($instance);
  }

  static Object initLabel7()
  {
    $instance.Label7.Text("Game 4");
    return Values.empty;
  }

  static Object makeG4()
  {
    return $instance.g4 = new Button($instance);
  }

  static Object initG4()
  {
    $instance.g4.Text("Play");
    return Values.empty;
  }

  static Object makeLabel8()
  {
    return $instance.Label8 = new Label($instance);
  }

  static Object initLabel8()
  {
    $instance.Label8.Text("Game 5");
    return Values.empty;
  }

  static Object makeG5()
  {
    return $instance.g5 = new Button($instance);
  }

  static Object initG5()
  {
    $instance.g5.Text("Play");
    return Values.empty;
  }

  static Object makeLabel9()
  {
    return $instance.Label9 = new Label($instance);
  }

  static Object initLabel9()
  {
    $instance.Label9.Text("Games open in your browser");
    return Values.empty;
  }

  static Object makeMoPub_Interstitial1()
  {
    return $instance.MoPub_Interstitial1 = new MoPub_Interstitial($instance);
  }

  static Object initMoPub_Interstitial1()
  {
    // Set at init, which runs before the Initialize event and its LoadAd.
    $instance.MoPub_Interstitial1.AdUnitId("games");
    return Values.empty;
  }
}
