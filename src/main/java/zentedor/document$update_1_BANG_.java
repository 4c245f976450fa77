package zentedor;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (update-1! op v ... query-source): updates the first match; -update! with false true. */
public final class document$update_1_BANG_ extends RestFn {
  static final Var updateVar = RT.var("zentedor.document", "-update!");

  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object opsAndQuerySource){
    return ((IFn)updateVar.getRawRoot()).applyTo(RT.listStar(Boolean.FALSE, Boolean.TRUE, (ISeq)opsAndQuerySource));
  }
}
