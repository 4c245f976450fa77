/*
 * Delegates main, equals, toString, hashCode and clone to Clojure functions held in private vars
 * of the zentedor.shell namespace. The static initializer loads that namespace so the vars can be
 * bound. Each instance method checks its var, calls the function if the var holds one, and
 * otherwise falls back to Object's behaviour.
 */
package zentedor;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

public class shell {
  private final static Var mainVar = Var.internPrivate("zentedor.shell", "-main");
  private final static Var equalsVar = Var.internPrivate("zentedor.shell", "-equals");
  private final static Var toStringVar = Var.internPrivate("zentedor.shell", "-toString");
  private final static Var hashCodeVar = Var.internPrivate("zentedor.shell", "-hashCode");
  private final static Var cloneVar = Var.internPrivate("zentedor.shell", "-clone");
  static {
    // Loading must happen before any var is read; a failure aborts class initialization.
    try { Util.loadWithClass("/zentedor/shell", shell.class); } catch(Exception e) { throw rethrow(e); }
  }
  
  public boolean equals(Object other){
    if(equalsVar.isBound()){
      Object ret = equalsVar.get();
      // The function's result must be a Boolean or the cast throws.
      if(ret != null)
        return (Boolean) ((IFn)ret).invoke(this, other);
    }
    return super.equals(other);
  }

  public String toString(){
    if(toStringVar.isBound()){
      Object ret = toStringVar.get();
      if(ret != null)
        return (String) ((IFn)ret).invoke(this);
    }
    return super.toString();
  }

  public int hashCode(){
    if(hashCodeVar.isBound()){
      Object ret = hashCodeVar.get();
      // Any Number is accepted and truncated by intValue, so a Long result keeps only its low 32
      // bits.
      if(ret != null)
        return ((Number) ((IFn)ret).invoke(this)).intValue();
    }
    return super.hashCode();
  }

  public Object clone(){
    try {
      if(cloneVar.isBound()){
        Object ret = cloneVar.get();
        if(ret != null)
          return ((IFn)ret).invoke(this);
      }
      // The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException,
      // which the catch rethrows undeclared.
      return super.clone();
    } catch(Throwable t) {
      throw rethrow(t);
    }
  }

  public static void main(String[] args) {
    // RT.seq turns the args array into a seq; applyTo passes each string as a separate argument,
    // so an empty array calls -main with none.
    Object main = mainVar.isBound() ? mainVar.get() : null;
    if(main != null)
      ((IFn)main).applyTo(RT.seq(args));
    else
      throw new UnsupportedOperationException("zentedor.shell/-main not defined");
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown unchanged.
    throw (T) thrown;
  }
}
