/*
 * Requires the namespace, then binds *ns* to it and *command-line-args* to :args. It calls init
 * and runs clojure.main's REPL, which reads *in* until the input ends. Both bindings are popped
 * when the REPL returns or throws.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (run initial-ns & {:keys [init args]}): requires initial-ns, then in it, with *command-line-args*
 * bound to args, calls init and starts clojure.main's REPL on *in*.
 */
public final class shell$run extends RestFn {
  static final Var requireVar = RT.var("clojure.core", "require");
  static final Var commandLineArgsVar = RT.var("clojure.core", "*command-line-args*");
  static final Var replVar = RT.var("clojure.main", "repl");
  static final Keyword initKey = RT.keyword(null, "init");
  static final Keyword argsKey = RT.keyword(null, "args");

  public int getRequiredArity(){
    return 1;
  }

  protected Object doInvoke(Object initialNs, Object options){
    // The trailing arguments are alternating keys and values, e.g. :init f :args ["a"], made into
    // a map.
    Object opts = PersistentHashMap.create((ISeq)options);
    // Without :init, a no-argument function returning nil is used.
    Object init = RT.get(opts, initKey, new AFunction() {
      public Object invoke(){
        return null;
      }
    });
    ((IFn)requireVar.getRawRoot()).invoke(initialNs);
    Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, Namespace.find((Symbol)initialNs), commandLineArgsVar, RT.get(opts, argsKey)));
    try {
      ((IFn)init).invoke();
      return ((IFn)replVar.getRawRoot()).invoke();
    } finally {
      Var.popThreadBindings();
    }
  }
}
