/*
 * Drives the games screen under Robolectric: each test builds the activity, lets posted
 * main-looper work run, then clicks views in the form's column or calls its procedures, and checks
 * the title, texts, started intents, finishing and toasts. Every test shares open and column, and
 * play maps a game number to its button's position in that column.
 */
package com.cynetro.battlezone9535.FreeMaxx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class gamesTest
{
  private static games open()
  {
    // setup runs the activity through create, start and resume, so $define and Initialize have
    // run; idling then runs the ad events posted by Initialize's LoadAd, so later started-activity
    // checks see only what the test itself causes.
    games form = Robolectric.buildActivity(games.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return form;
  }

  private static ViewGroup column(games form)
  {
    // The content view's first child is the single column the form adds views to, in creation
    // order.
    return (ViewGroup)((ViewGroup)form.findViewById(android.R.id.content)).getChildAt(0);
  }

  /** Index in the column of game N's Play button. */
  private static int play(int game)
  {
    // Each game adds a label and a button after the first four views, e.g. game 1 gives 5 (g1) and
    // game 5 gives 13 (g5).
    return 3 + 2 * game;
  }

  @Test
  public void opensTheScreen()
  {
    games form = open();
    assertEquals("Games", form.getTitle().toString());
    StringBuilder texts = new StringBuilder();
    for (int i = 0; i < column(form).getChildCount(); i++)
    {
      texts.append(((TextView)column(form).getChildAt(i)).getText()).append('|');
    }
    assertEquals("FreeMaxx|Games|Back|Pick a game|Game 1|Play|Game 2|Play|Game 3|Play|Game 4|Play|Game 5|Play|"
        + "Games open in your browser|", texts.toString());
    // Initialize's ad is shown and dismissed during open, yet no activity starts, because url
    // still holds its starting value.
    assertNull(shadowOf(form).getNextStartedActivity());
  }

  @Test
  public void eachPlayButtonOpensItsGameAfterTheAd()
  {
    games form = open();
    for (int game = 1; game <= 5; game++)
    {
      column(form).getChildAt(play(game)).performClick();
      // Idling runs AdLoaded and then the AdDismissed it posts, which starts the view intent;
      // getNextStartedActivity removes that intent, so each pass of the loop sees only its own
      // game.
      shadowOf(Looper.getMainLooper()).idle();
      Intent opened = shadowOf(form).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, opened.getAction());
      assertEquals("https://example.com/game" + game, opened.getDataString());
    }
  }

  @Test
  public void backImageClosesTheScreen()
  {
    games form = open();
    // Index 2 is backimg, after Label1 and Label2.
    column(form).getChildAt(2).performClick();
    assertTrue(form.isFinishing());
  }

  @Test
  public void backKeyClosesTheScreen()
  {
    games form = open();
    // The BackPressed handler reports the event handled, so the finish comes from the handler and
    // not from Activity's default.
    form.onBackPressed();
    assertTrue(form.isFinishing());
  }

  @Test
  public void formEnvironmentProcedures() throws Throwable
  {
    games form = open();
    Symbol bound = Symbol.valueOf("answer");
    Symbol unbound = Symbol.valueOf("unbound");
    Symbol boundToNull = Symbol.valueOf("nothing");
    // These calls go through the ModuleMethods and so through frame, the same path a handler
    // takes.
    form.add$Mnto$Mnform$Mnenvironment.apply2(bound, 42);
    form.add$Mnto$Mnform$Mnenvironment.apply2(boundToNull, null);
    assertEquals(42, form.lookup$Mnin$Mnform$Mnenvironment.apply1(bound));
    assertNull(form.lookup$Mnin$Mnform$Mnenvironment.apply1(unbound));
    assertEquals("default", form.lookup$Mnin$Mnform$Mnenvironment.apply2(unbound, "default"));
    // A name bound to null gives null and not the default, because the lookup tests containsKey.
    assertNull(form.lookup$Mnin$Mnform$Mnenvironment.apply2(boundToNull, "default"));
    assertSame(Boolean.TRUE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(bound));
    assertSame(Boolean.FALSE, form.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(unbound));
    try
    {
      // A String where a Symbol is expected must end in WrongType.
      form.lookup$Mnin$Mnform$Mnenvironment.apply1("answer");
      fail("a string is not a symbol");
    }
    catch (WrongType expected)
    {
    }
    CallContext context = new CallContext();
    // -786431 is 1 minus ModuleMethod's 786432 offset, the code for a refused first argument; a
    // refused match leaves context.proc unset.
    assertEquals(-786431, form.frame.match1(form.is$Mnbound$Mnin$Mnform$Mnenvironment, "answer", context));
    assertNull(context.proc);
  }

  @Test
  public void aHandlerThatThrowsEndsInAToast()
  {
    games form = open();
    // g1$Click now points at the lookup procedure, which the calls above made with one or two
    // arguments, so the call with Click's zero arguments fails. The exception's message carries
    // the procedure's name, and processException puts it in the toast.
    form.addToFormEnvironment(Symbol.valueOf("g1$Click"), form.lookup$Mnin$Mnform$Mnenvironment);
    column(form).getChildAt(play(1)).performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("lookup-in-form-environment"));
  }

  @Test
  public void dispatchEventRefusesWhatIsNotBoundWithAHandler() throws Throwable
  {
    games form = open();
    // g2 is bound only under g2, so offering it as g1 fails the identity test; Label1 is bound but
    // has no Label1$Click handler.
    assertSame(Boolean.FALSE, form.dispatchEvent.apply4(form.g2, "g1", "Click", new Object[0]));
    assertSame(Boolean.FALSE, form.dispatchEvent.apply4(form.Label1, "Label1", "Click", new Object[0]));
    assertNull(shadowOf(form).getNextStartedActivity());
  }

  @Test
  public void genericHandlerGetsTheButtonAndWhetherItWasHandled()
  {
    games form = open();
    // With add-to-events as the generic handler, each click appends a {component,
    // notAlreadyHandled} pair to form.events, after the entries $define put there.
    form.addToFormEnvironment(Symbol.valueOf("any$Button$Click"), form.add$Mnto$Mnevents);
    column(form).getChildAt(play(1)).performClick();
    // Unbinding g2's handler leaves its click unhandled, so the flag arrives as TRUE, while g1's
    // handled click gives FALSE.
    form.addToFormEnvironment(Symbol.valueOf("g2$Click"), null);
    column(form).getChildAt(play(2)).performClick();
    int size = form.events.size();
    assertSame(form.g1, form.events.get(size - 2)[0]);
    assertSame(Boolean.FALSE, form.events.get(size - 2)[1]);
    assertSame(form.g2, form.events.get(size - 1)[0]);
    assertSame(Boolean.TRUE, form.events.get(size - 1)[1]);
  }
}
