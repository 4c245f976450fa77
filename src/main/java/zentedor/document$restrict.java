package zentedor;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** (restrict k v ... query-source): adds the conditions k = v to the query source's filter. */
public final class document$restrict extends RestFn {
  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object paramsAndQuerySource){
    return with(document$query.filterKey, (ISeq)paramsAndQuerySource);
  }

  // Assocs the k v pairs that come before the query source into the map under key in it.
  static Object with(Keyword key, ISeq kvsAndQuerySource){
    Object[] args = RT.seqToArray(kvsAndQuerySource);
    Object querySource = args[args.length - 1];
    Object kvs = RT.get(querySource, key, PersistentArrayMap.EMPTY);
    for(int i = 0; i + 1 < args.length; i += 2)
      kvs = RT.assoc(kvs, args[i], args[i + 1]);
    return RT.assoc(querySource, key, kvs);
  }
}
