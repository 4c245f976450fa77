package zentedor;

import clojure.lang.AFunction;
import org.bson.Document;

/** (ensure-index! k direction query-source): creates the index on k when missing; returns its name. */
public final class document$ensure_index_BANG_ extends AFunction {
  public Object invoke(Object k, Object direction, Object querySource){
    return document$query.collection(querySource).createIndex(new Document(document$query.name(k), direction));
  }
}
