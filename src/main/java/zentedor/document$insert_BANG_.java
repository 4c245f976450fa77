package zentedor;

import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;
import org.bson.Document;

import java.util.ArrayList;
import java.util.List;

/** (insert! query-source & docs): inserts the maps and returns them as stored, each with its :_id. */
public final class document$insert_BANG_ extends RestFn {
  public int getRequiredArity(){
    return 1;
  }

  protected Object doInvoke(Object querySource, Object docs){
    List<Document> stored = new ArrayList<>();
    for(ISeq s = RT.seq(docs); s != null; s = s.next())
      stored.add((Document)document$query.toMongo(s.first()));
    document$query.collection(querySource).insertMany(stored);
    return document$query.fromMongo(stored);
  }
}
