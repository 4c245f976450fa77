package zentedor;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.RestFn;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.model.UpdateOptions;
import com.mongodb.client.result.UpdateResult;
import org.bson.Document;
import org.bson.conversions.Bson;

/**
 * (-update! upsert? only-one? op v ... query-source): applies the update document that the op v
 * pairs make to the first match when only-one?, else to every match, and inserts one when nothing
 * matches if upsert?. Returns the number of documents changed, an upserted one included.
 */
public final class document$_update_BANG_ extends RestFn {
  static final Keyword updateKey = RT.keyword(null, "update");

  public int getRequiredArity(){
    return 2;
  }

  protected Object doInvoke(Object upsert, Object onlyOne, Object opsAndQuerySource){
    Object querySource = document$restrict.with(updateKey, (ISeq)opsAndQuerySource);
    MongoCollection<Document> collection = document$query.collection(querySource);
    Bson filter = document$query.filter(querySource);
    Bson update = (Bson)document$query.toMongo(RT.get(querySource, updateKey));
    UpdateOptions options = new UpdateOptions().upsert(RT.booleanCast(upsert));
    UpdateResult result = RT.booleanCast(onlyOne) ? collection.updateOne(filter, update, options) : collection.updateMany(filter, update, options);
    return result.getModifiedCount() + (result.getUpsertedId() == null ? 0 : 1);
  }
}
