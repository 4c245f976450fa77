package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IPersistentVector;
import clojure.lang.PersistentVector;
import clojure.lang.RT;

/** (map-after f query-source): fetch and aggregate pass each document through f, after earlier ones. */
public final class document$map_after extends AFunction {
  public Object invoke(Object f, Object querySource){
    return RT.assoc(querySource, document$query.mapAfterKey, ((IPersistentVector)RT.get(querySource, document$query.mapAfterKey, PersistentVector.EMPTY)).cons(f));
  }
}
