// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector number.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  /** A match refusal for argument N (1-based) is N minus this. */
  private static final int WRONG_TYPE = 786432;

  private final ModuleBody module;
  public final int selector;
  public final String name;

  /**
   * Takes no argument count, unlike Kawa's ModuleMethod, whose constructor also takes numArgs.
   */
  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable
  {
    return this.module.apply0(this);
  }

  public Object apply1(Object arg) throws Throwable
  {
    return this.module.apply1(this, arg);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable
  {
    return this.module.apply2(this, arg1, arg2);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    return this.module.apply4(this, arg1, arg2, arg3, arg4);
  }

  /** Runs the module's match for the arguments, then the apply with the values it stored. */
  public Object applyN(Object[] args) throws Throwable
  {
    CallContext context = new CallContext();
    int code;
    switch (args.length)
    {
    case 0:
      code = this.module.match0(this, context);
      break;
    case 1:
      code = this.module.match1(this, args[0], context);
      break;
    case 2:
      code = this.module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = this.module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    default:
      code = ModuleBody.NO_MATCH;
    }
    if (code != 0)
    {
      int position = code + WRONG_TYPE;
      if (position >= 1 && position <= args.length)
      {
        throw new WrongType(new ClassCastException(), this.name, position, args[position - 1]);
      }
      throw new IllegalArgumentException(this.name + " takes no call with " + args.length + " arguments");
    }
    switch (context.pc)
    {
    case 0:
      return this.module.apply0(this);
    case 1:
      return this.module.apply1(this, context.value1);
    case 2:
      return this.module.apply2(this, context.value1, context.value2);
    default:
      return this.module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
