/*
 * Starts an in-memory MongoDB server once for the class, interns its database as db in user, and
 * refers zentedor.document there. Before each test it drops the database and inserts four people,
 * so every test reads the same data through REPL-style forms.
 */
package zentedor;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;
import com.mongodb.client.MongoDatabase;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import org.bson.Document;
import org.bson.types.ObjectId;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** zentedor.document through its vars, as typed at a REPL, against an in-memory MongoDB. */
class DocumentTest {
  static MongoServer server;
  static MongoClient client;
  static MongoDatabase db;

  // Evaluates forms in the user namespace, which refers zentedor.document.
  static Object eval(String forms) {
    // load-string returns the value of the last form, so the in-ns prefix is harmless and the
    // result is what the given forms yield.
    return RT.var("clojure.core", "load-string").invoke("(in-ns 'user) " + forms);
  }

  @BeforeAll
  static void start() {
    server = new MongoServer(new MemoryBackend());
    // bind() picks the port, which is read back for the client's connection string.
    client = MongoClients.create("mongodb://localhost:" + server.bind().getPort());
    db = client.getDatabase("test");
    Var.intern(Namespace.findOrCreate(Symbol.intern("user")), Symbol.intern("db"), db);
    eval("(require '[zentedor.document :refer :all])");
  }

  @AfterAll
  static void stop() {
    client.close();
    server.shutdownNow();
  }

  @BeforeEach
  void people() {
    db.drop();
    eval("(def people (query {:db db :collection :people}))"
        + "(insert! people {:name \"Ann\" :age 31 :city \"Oslo\"} {:name \"Bob\" :age 25 :city \"Rome\"}"
        + " {:name \"Cid\" :age 40 :city \"Oslo\"} {:name \"Dan\" :age 25 :city \"Oslo\"})");
  }

  @Test
  void fetchRunsTheQuerySourcesFindInOrder() {
    // Sorting by age ascending, then name descending, gives Dan, Bob, Ann, Cid; skip 1 and limit 2
    // leave Bob then Ann.
    assertEquals(eval("[{:name \"Bob\"} {:name \"Ann\"}]"),
        eval("(->> people (project :name 1 :_id 0) (order :age 1) (order :name -1) (skip 1) (limit 2) fetch)"));
    // Oslo with age above 25 keeps Ann at 31 and Cid at 40, and excludes Dan at 25.
    assertEquals(eval("[\"Ann\" \"Cid\"]"),
        eval("(->> people (restrict :city \"Oslo\") (restrict :age {:$gt 25}) (order :name 1) (map-after :name) fetch)"));
  }

  @Test
  void mapAfterFunctionsRunInTheOrderAdded() {
    // :name runs first, so the string function sees "Ann", not a map.
    assertEquals(eval("[\"Ann!\"]"), eval("(->> people (restrict :name \"Ann\") (map-after :name) (map-after #(str % \"!\")) fetch)"));
  }

  @Test
  void insertReturnsTheDocumentsWithTheirIdsAndNestedDataRoundTrips() {
    Object stored = eval("(first (insert! people {:name \"Eve\" :tags [:a \"b\"] :address {:city \"Oslo\" :geo [1 {:x 2}]}}))");
    ObjectId id = (ObjectId) RT.get(stored, RT.keyword(null, "_id"));
    assertEquals(id, db.getCollection("people").find(new Document("name", "Eve")).first().get("_id"));
    // Keywords inside come back as strings, so :a returns as "a", while maps and vectors keep
    // their nesting.
    assertEquals(eval("[{:name \"Eve\" :tags [\"a\" \"b\"] :address {:city \"Oslo\" :geo [1 {:x 2}]}}]"),
        eval("(fetch (project :_id 0 (restrict :name \"Eve\" people)))"));
  }

  @Test
  void deleteTakesTheFilterOrConditionsFirst() {
    // Only Dan is both 25 and in Oslo.
    assertEquals(1L, eval("(delete! :age 25 :city \"Oslo\" people)"));
    assertEquals(1L, eval("(delete! (restrict :name \"Ann\" people))"));
    assertEquals(eval("[\"Bob\" \"Cid\"]"), eval("(fetch (map-after :name (order :name 1 people)))"));
    assertEquals(2L, eval("(delete! people)"));
    assertEquals(0L, db.getCollection("people").countDocuments());
  }

  @Test
  void updatesChangeEveryOrOneMatchAndUpsertInsertsWhenNoneMatches() {
    assertEquals(2L, eval("(update! :$inc {:age 1} (restrict :age 25 people))"));
    // Of the three Oslo matches, only the first one found gets Bergen and age 32, as the final
    // fetch shows.
    assertEquals(1L, eval("(update-1! :$set {:city \"Bergen\"} :$inc {:age 1} (restrict :city \"Oslo\" people))"));
    assertEquals(0L, eval("(update! :$set {:age 1} (restrict :name \"Zed\" people))"));
    // Nothing matches Eve, so the count is 0 modified plus 1 upserted, and the new document has no
    // city.
    assertEquals(1L, eval("(upsert! :$set {:age 50} (restrict :name \"Eve\" people))"));
    assertEquals(eval("[[\"Ann\" 32 \"Bergen\"] [\"Bob\" 26 \"Rome\"] [\"Cid\" 40 \"Oslo\"] [\"Dan\" 26 \"Oslo\"] [\"Eve\" 50 nil]]"),
        eval("(fetch (map-after (juxt :name :age :city) (order :name 1 people)))"));
  }

  @Test
  void aggregateMatchesTheFilterThenRunsTheStages() {
    // Grouping Oslo's ages 31, 40 and 25 yields one group per age, sorted by _id.
    assertEquals(eval("[{:_id 25 :n 1} {:_id 31 :n 1} {:_id 40 :n 1}]"),
        eval("(aggregate {:$group {:_id \"$age\" :n {:$sum 1}}} {:$sort {:_id 1}} (restrict :city \"Oslo\" people))"));
  }

  @Test
  void ensureIndexCreatesTheIndexAndReturnsItsName() {
    assertEquals("age_-1", eval("(ensure-index! :age -1 people)"));
    // The second call on an existing index returns the same name.
    assertEquals("age_-1", eval("(ensure-index! :age -1 people)"));
    assertTrue(db.getCollection("people").listIndexes().map(i -> i.getString("name")).into(new java.util.ArrayList<>()).contains("age_-1"));
  }
}
