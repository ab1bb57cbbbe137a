/*
 * Dispatches calls on Kawa ModuleMethod objects to the games form by selector number. Each matchN
 * method checks a call with N arguments and stores the procedure and its arguments in the
 * CallContext, and the applyN method with the same arity makes the actual call. Zero-argument
 * selectors 18 to 62 reach component creation and init routines, which are static on games, and
 * event handlers, which run on the instance held in $main. Arguments arrive as plain Objects, so
 * typed parameters are cast first, and a failed cast is rethrown as a WrongType naming the
 * procedure and argument position.
 */
package com.cynetro.battlezone9535.FreeMaxx;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes calls to the form's compiled procedures by their selector number. */
public class games$frame extends ModuleBody
{
  /**
   * The form instance that every non-static case calls into; it must be assigned before such a
   * selector is applied, since the cases dereference it without a check and would throw
   * NullPointerException.
   */
  games $main;
  
  /**
   * Runs a zero-argument call chosen by method.selector: make and init routines are called
   * statically on games, while handler and $define calls go through $main, and results are
   * returned unchanged.
   */
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    // Selectors not in this switch are passed to ModuleBody, so a listed selector called with the
    // wrong number of arguments (for example selector 13 with none) also ends up here rather than
    // in its own case.
    default: 
      return super.apply0(method);
    case 18: 
      return games.initialUrl();
    case 19: 
      // $define returns nothing, so the call yields Values.empty, the empty multiple-value result,
      // rather than null.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return games.initGames();
    case 21: 
      return games.makeLabel1();
    case 22: 
      return games.initLabel1();
    case 23: 
      return this.$main.games$BackPressed();
    case 24: 
      return this.$main.games$Initialize();
    case 25: 
      return games.makeLabel2();
    case 26: 
      return games.initLabel2();
    case 27: 
      return games.makeBackimg();
    case 28: 
      return games.initBackimg();
    case 29: 
      return this.$main.backimg$Click();
    case 30: 
      return games.makeLabel3();
    case 31: 
      return games.initLabel3();
    case 32: 
      return games.makeLabel4();
    case 33: 
      return games.initLabel4();
    case 34: 
      return games.makeG1();
    case 35: 
      return games.initG1();
    case 36: 
      return this.$main.g1$Click();
    case 37: 
      return games.makeLabel5();
    case 38: 
      return games.initLabel5();
    case 39: 
      return games.makeG2();
    case 40: 
      return games.initG2();
    case 41: 
      return this.$main.g2$Click();
    case 42: 
      return games.makeLabel6();
    case 43: 
      return games.initLabel6();
    case 44: 
      return games.makeG3();
    case 45: 
      return games.initG3();
    case 46: 
      return this.$main.g3$Click();
    case 47: 
      return games.makeLabel7();
    case 48: 
      return games.initLabel7();
    case 49: 
      return games.makeG4();
    case 50: 
      return games.initG4();
    case 51: 
      return this.$main.g4$Click();
    case 52: 
      return games.makeLabel8();
    case 53: 
      return games.initLabel8();
    case 54: 
      return games.makeG5();
    case 55: 
      return games.initG5();
    case 56: 
      return this.$main.g5$Click();
    case 57: 
      return games.makeLabel9();
    case 58: 
      return games.initLabel9();
    case 59: 
      return games.makeMoPub_Interstitial1();
    case 60: 
      return games.initMoPub_Interstitial1();
    case 61: 
      return this.$main.MoPub_Interstitial1$AdDismissed();
    case 62: 
      return this.$main.MoPub_Interstitial1$AdLoaded();
    }
  }
  
  /**
   * Runs a one-argument call; selectors whose target takes a typed parameter cast the argument
   * first, and the rest pass the Object straight through.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    // Selector 5 is also handled in apply2 with a second argument; the number of arguments decides
    // which applyN runs, and each form calls its own overload of lookupInFormEnvironment.
    case 5: 
      Symbol lookupSymbol;
      try
      {
        // A null arg passes this cast without exception and so reaches lookupInFormEnvironment;
        // only a non-null value of another type becomes a WrongType.
        lookupSymbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        // WrongType carries the procedure name and the 1-based argument position, so the error
        // names the failing procedure rather than this dispatcher.
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol);
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 1: 
      return this.$main.getSimpleName(arg);
    case 3: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 7: 
      Symbol boundSymbol;
      try
      {
        boundSymbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is mapped to the shared Boolean.TRUE and Boolean.FALSE instances,
      // matching the identity test against Boolean.FALSE used in apply4.
      return this.$main.isBoundInFormEnvironment(boundSymbol) ? Boolean.TRUE : Boolean.FALSE;
    case 2: 
      Bundle savedState;
      try
      {
        savedState = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(savedState);
      return Values.empty;
    }
  }
  
  /**
   * Runs a two-argument call; only the first argument is ever cast, and the second always goes
   * through as an Object.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 4: 
      Symbol addSymbol;
      try
      {
        addSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(addSymbol, arg2);
      return Values.empty;
    case 5: 
      Symbol lookupSymbol;
      try
      {
        lookupSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.$main.lookupInFormEnvironment(lookupSymbol, arg2);
    case 17: 
      return this.$main.lookupHandler(arg1, arg2);
    case 8: 
      Symbol globalSymbol;
      try
      {
        globalSymbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(globalSymbol, arg2);
      return Values.empty;
    }
  }
  
  /**
   * Runs a four-argument call; the dispatch cases cast each typed argument in order, so the first
   * bad argument decides the position reported in the WrongType.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 16: 
      Component genericComponent;
      try
      {
        genericComponent = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String genericEventName;
      try
      {
        genericEventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Any value other than the Boolean.FALSE instance counts as true: 0, null or an empty list
      // all give notAlreadyHandled = true, and because the test is by identity a separately
      // created Boolean false object would too.
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] genericArgs;
      try
      {
        // The event arguments must already be an Object array; a list or other collection fails
        // this cast and is reported as argument 4.
        genericArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      this.$main.dispatchGenericEvent(genericComponent, genericEventName, notAlreadyHandled, genericArgs);
      return Values.empty;
    case 15: 
      Component eventComponent;
      try
      {
        eventComponent = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] eventArgs;
      try
      {
        eventArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The boolean result of dispatchEvent is boxed to the shared Boolean instances so callers
      // can test it by identity.
      return this.$main.dispatchEvent(eventComponent, componentName, eventName, eventArgs) ? Boolean.TRUE : Boolean.FALSE;
    case 10: 
      // All four values are passed uncast, so any type checking is left to addToComponents.
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    }
  }
  
  /**
   * Accepts any zero-argument call to selectors 18 to 62 by recording the procedure and setting pc
   * to 0, the count of stored arguments, which the later apply step uses to choose apply0;
   * returning 0 signals a match.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 18: 
      // The ModuleMethod itself is kept so the apply step can read its selector again.
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 54: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 55: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 56: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 57: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 58: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 59: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 60: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 61: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 62: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
  
  /**
   * Checks a one-argument call and stores the argument in value1 with pc set to 1; some selectors
   * test the argument's type first, and a failed test returns a negative code without recording
   * the procedure.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      // Only a games instance passes; anything else, null included since instanceof is false for
      // null, is rejected with the first-argument code.
      if (!(arg instanceof games)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      // Unlike the cast in apply1, this instanceof test rejects null, so a null symbol never gets
      // past matching.
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 7: 
      if (!(arg instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      if (!(arg instanceof games)) {
        return -786431;
      }
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Stores both arguments in value1 and value2 with pc set to 2; where the first argument must be
   * a Symbol it is tested before anything is stored, and the second argument is never checked.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4: 
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Checks arguments left to right and stores each one as soon as it passes, so a rejection at
   * argument 3 leaves value1 and value2 already written. The rejection code rises by one per
   * position, from -786431 for the first argument to -786428 for the fourth, so the code
   * identifies which argument failed.
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 16: 
      if (!(arg1 instanceof games)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      // The fourth argument is stored without a check here; the Object[] cast in apply4 is what
      // rejects a value of the wrong type.
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15: 
      if (!(arg1 instanceof games)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 10 accepts any four values, matching apply4, which hands them uncast to
    // addToComponents.
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
}
