package zentedor;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/** (update! op v ... query-source): updates every match; -update! with false false. */
public final class document$update_BANG_ extends RestFn {
  static final Var updateVar = RT.var("zentedor.document", "-update!");

  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object opsAndQuerySource){
    return ((IFn)updateVar.getRawRoot()).applyTo(RT.listStar(Boolean.FALSE, Boolean.FALSE, (ISeq)opsAndQuerySource));
  }
}
