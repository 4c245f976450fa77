package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import org.bson.Document;
import org.bson.conversions.Bson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * (query request-context): a query source, the plain map {:db :collection} that the other functions
 * of zentedor.document add to. The conversions to and from MongoDB live here.
 */
public final class document$query extends AFunction {
  static final Keyword dbKey = RT.keyword(null, "db");
  static final Keyword collectionKey = RT.keyword(null, "collection");
  static final Keyword filterKey = RT.keyword(null, "filter");
  static final Keyword mapAfterKey = RT.keyword(null, "map-after");

  public Object invoke(Object requestContext){
    return RT.map(dbKey, RT.get(requestContext, dbKey), collectionKey, RT.get(requestContext, collectionKey));
  }

  // A key or operator name as MongoDB takes it: a keyword by its name.
  static String name(Object k){
    return k instanceof Named ? ((Named)k).getName() : String.valueOf(k);
  }

  // Clojure data to MongoDB's: maps become documents and vectors arrays, at every depth.
  static Object toMongo(Object o){
    if(o instanceof Map) {
      Document doc = new Document();
      for(Object e : ((Map)o).entrySet())
        doc.put(name(((Map.Entry)e).getKey()), toMongo(((Map.Entry)e).getValue()));
      return doc;
    }
    if(o instanceof List) {
      List<Object> list = new ArrayList<>();
      for(Object x : (List)o)
        list.add(toMongo(x));
      return list;
    }
    return o instanceof Keyword ? ((Keyword)o).getName() : o;
  }

  // MongoDB's data to Clojure's: documents become maps with keyword keys, arrays vectors.
  static Object fromMongo(Object o){
    if(o instanceof Map) {
      List<Object> kvs = new ArrayList<>();
      for(Object e : ((Map)o).entrySet()) {
        kvs.add(Keyword.intern((String)((Map.Entry)e).getKey()));
        kvs.add(fromMongo(((Map.Entry)e).getValue()));
      }
      return RT.map(kvs.toArray());
    }
    if(o instanceof List) {
      List<Object> list = new ArrayList<>();
      for(Object x : (List)o)
        list.add(fromMongo(x));
      return PersistentVector.create(list);
    }
    return o;
  }

  static MongoCollection<Document> collection(Object querySource){
    return ((MongoDatabase)RT.get(querySource, dbKey)).getCollection(name(RT.get(querySource, collectionKey)));
  }

  static Bson filter(Object querySource){
    return (Bson)toMongo(RT.get(querySource, filterKey, PersistentArrayMap.EMPTY));
  }

  // The documents as Clojure maps, each passed through the map-after functions in the order added.
  static Object results(Object querySource, Iterable<Document> docs){
    ITransientCollection out = PersistentVector.EMPTY.asTransient();
    for(Document doc : docs) {
      Object m = fromMongo(doc);
      for(ISeq fs = RT.seq(RT.get(querySource, mapAfterKey)); fs != null; fs = fs.next())
        m = ((IFn)fs.first()).invoke(m);
      out = out.conj(m);
    }
    return out.persistent();
  }
}
