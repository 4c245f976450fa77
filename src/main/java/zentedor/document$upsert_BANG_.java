package zentedor;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (upsert! op v ... query-source): updates every match, or inserts one when nothing matches; -update! with true false. */
public final class document$upsert_BANG_ extends RestFn {
  static final Var updateVar = RT.var("zentedor.document", "-update!");

  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object opsAndQuerySource){
    return ((IFn)updateVar.getRawRoot()).applyTo(RT.listStar(Boolean.TRUE, Boolean.FALSE, (ISeq)opsAndQuerySource));
  }
}
