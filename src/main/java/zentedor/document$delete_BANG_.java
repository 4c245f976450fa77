package zentedor;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;

/**
 * (delete! query-source) deletes what the filter matches; (delete! k v ... query-source) restricts
 * it first. Returns the number deleted.
 */
public final class document$delete_BANG_ extends RestFn {
  public int getRequiredArity(){
    return 2;
  }

  public Object invoke(Object querySource){
    return document$query.collection(querySource).deleteMany(document$query.filter(querySource)).getDeletedCount();
  }

  protected Object doInvoke(Object k, Object v, Object kvsAndQuerySource){
    return invoke(document$restrict.with(document$query.filterKey, RT.cons(k, RT.cons(v, (ISeq)kvsAndQuerySource))));
  }
}
