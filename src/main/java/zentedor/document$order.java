package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** (order k direction query-source): sorts by k, 1 ascending, -1 descending, after earlier keys. */
public final class document$order extends AFunction {
  static final Keyword sortKey = RT.keyword(null, "sort");

  public Object invoke(Object k, Object direction, Object querySource){
    return RT.assoc(querySource, sortKey, ((IPersistentVector)RT.get(querySource, sortKey, PersistentVector.EMPTY)).cons(k).cons(direction));
  }
}
