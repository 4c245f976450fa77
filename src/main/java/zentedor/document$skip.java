package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (skip count query-source): skips the first count documents. */
public final class document$skip extends AFunction {
  static final Keyword skipKey = RT.keyword(null, "skip");

  public Object invoke(Object count, Object querySource){
    return RT.assoc(querySource, skipKey, count);
  }
}
