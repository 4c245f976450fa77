package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/** Adds zentedor.shell to *loaded-libs* in load()'s transaction, so require does not load it again. */
public final class shell$add_loaded_lib extends AFunction {
  static final Var commuteVar = RT.var("clojure.core", "commute");
  static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
  static final Var conjVar = RT.var("clojure.core", "conj");

  public Object invoke(){
    return ((IFn)commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), Symbol.intern(null, "zentedor.shell"));
  }
}
