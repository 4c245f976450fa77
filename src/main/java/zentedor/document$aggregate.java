package zentedor;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.bson.Document;
import org.bson.conversions.Bson;

import java.util.ArrayList;
import java.util.List;

/**
 * (aggregate stage ... query-source): runs a $match on the query source's filter, when it has one,
 * then the given stages, and returns the result documents as fetch does.
 */
public final class document$aggregate extends RestFn {
  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object opsAndQuerySource){
    Object[] args = RT.seqToArray((ISeq)opsAndQuerySource);
    Object querySource = args[args.length - 1];
    List<Bson> pipeline = new ArrayList<>();
    if(RT.get(querySource, document$query.filterKey) != null)
      pipeline.add(new Document("$match", document$query.filter(querySource)));
    for(int i = 0; i < args.length - 1; i++)
      pipeline.add((Bson)document$query.toMongo(args[i]));
    return document$query.results(querySource, document$query.collection(querySource).aggregate(pipeline));
  }
}
