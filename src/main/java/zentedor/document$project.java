package zentedor;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;

/** (project k v ... query-source): the fields to return, e.g. :name 1 :_id 0. */
public final class document$project extends RestFn {
  static final Keyword projectionKey = RT.keyword(null, "projection");

  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object kvsAndQuerySource){
    return document$restrict.with(projectionKey, (ISeq)kvsAndQuerySource);
  }
}
