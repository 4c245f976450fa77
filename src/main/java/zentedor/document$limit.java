package zentedor;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

/** (limit count query-source): returns at most count documents. */
public final class document$limit extends AFunction {
  static final Keyword limitKey = RT.keyword(null, "limit");

  public Object invoke(Object count, Object querySource){
    return RT.assoc(querySource, limitKey, count);
  }
}
