/*
 * Runs the namespace's ns form, referring clojure.core into it while Compiler.LOADER is bound to
 * this class's loader.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** The ns form of zentedor.document: refers clojure.core; its functions require nothing else. */
public final class document$loading extends AFunction {
  static final Var referVar = RT.var("clojure.core", "refer");

  public Object invoke(){
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
      return ((IFn)referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
    } finally {
      // Popped in finally, so the loader binding never outlives the call, even when refer throws.
      Var.popThreadBindings();
    }
  }
}
