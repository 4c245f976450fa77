/*
 * Turns a query source into one find, built from the filter, projection, sort, skip and limit in
 * its map, then returns the documents as Clojure maps passed through the map-after functions.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.RT;
import com.mongodb.client.FindIterable;
import org.bson.Document;
import org.bson.conversions.Bson;

/** (fetch query-source): runs the find and returns the documents as a vector of maps. */
public final class document$fetch extends AFunction {
  public Object invoke(Object querySource){
    FindIterable<Document> find = document$query.collection(querySource).find(document$query.filter(querySource));
    find.projection((Bson)document$query.toMongo(RT.get(querySource, document$project.projectionKey)));
    Document sort = new Document();
    // The sort vector holds flat key-direction pairs, so the walk steps two at a time; [:age 1
    // :name -1] gives {age: 1, name: -1}, with earlier keys first.
    for(ISeq s = RT.seq(RT.get(querySource, document$order.sortKey)); s != null; s = s.next().next())
      sort.put(document$query.name(s.first()), s.next().first());
    find.sort(sort.isEmpty() ? null : sort);
    find.skip(RT.intCast(RT.get(querySource, document$skip.skipKey, 0)));
    // Absent skip and limit default to 0, which the driver takes as none.
    find.limit(RT.intCast(RT.get(querySource, document$limit.limitKey, 0)));
    return document$query.results(querySource, find);
  }
}
