package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * The ns form of zentedor.shell: refers clojure.core and requires tools.cli, clojure.main and every
 * public function of zentedor.document, which the shell's REPL uses unqualified.
 */
public final class shell$loading extends AFunction {
  static final Var referVar = RT.var("clojure.core", "refer");
  static final Var requireVar = RT.var("clojure.core", "require");

  public Object invoke(){
    Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
    try {
      ((IFn)referVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.core"));
      return ((IFn)requireVar.getRawRoot()).invoke(Symbol.intern(null, "clojure.tools.cli"), Symbol.intern(null, "clojure.main"),
          Tuple.create(Symbol.intern(null, "zentedor.document"), RT.keyword(null, "refer"), RT.keyword(null, "all")));
    } finally {
      Var.popThreadBindings();
    }
  }
}
