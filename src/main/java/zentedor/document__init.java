/*
 * Registers the zentedor.document functions as Clojure vars when this class is first initialised.
 * __init0 fills the static fields with one Var handle per function and a metadata map holding its
 * arglists and source position. The static block then pushes namespace and loader bindings, calls
 * load, and pops those bindings in a finally block. load switches the current namespace, runs the
 * loading function, records the library as loaded inside a transaction, and binds each var in
 * turn. __init0 and load share the static fields, so __init0 must run first or load would read
 * null handles.
 */
package zentedor;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loader for the zentedor.document namespace. Class initialisation builds the var handles and their
 * metadata, and load() then defines query, restrict and the other functions.
 */
public class document__init {

/**
 * Handle on clojure.core/in-ns; load takes its raw root and invokes it with nsSymbol to make
 * zentedor.document the current namespace.
 */
static public Var inNsVar;
/**
 * Symbol for the namespace that holds every var below; it is passed to in-ns and compared with
 * coreNsSymbol in load.
 */
static public AFn nsSymbol;
/**
 * Used only in load, in the equality test that decides whether the library gets recorded as
 * loaded.
 */
static public AFn coreNsSymbol;
static public Var queryVar;
/**
 * Each Meta field is a map with :arglists, :line, :column and :file entries; queryMeta documents a
 * single arity taking request-context.
 */
static public AFn queryMeta;
static public Var restrictVar;
static public AFn restrictMeta;
static public Var projectVar;
static public AFn projectMeta;
static public Var orderVar;
static public AFn orderMeta;
static public Var skipVar;
static public AFn skipMeta;
static public Var limitVar;
static public AFn limitMeta;
static public Var fetchVar;
static public AFn fetchMeta;
static public Var insertVar;
static public AFn insertMeta;
static public Var deleteVar;
static public AFn deleteMeta;
/**
 * Handle for -update!, which is separate from update! below; the two pairs must not be swapped, or
 * each var would receive the other's metadata.
 */
static public Var updateInternalVar;
static public AFn updateInternalMeta;
static public Var upsertVar;
static public AFn upsertMeta;
static public Var updateVar;
static public AFn updateMeta;
static public Var update1Var;
static public AFn update1Meta;
static public Var mapAfterVar;
static public AFn mapAfterMeta;
static public Var aggregateVar;
static public AFn aggregateMeta;
static public Var ensureIndexVar;
static public AFn ensureIndexMeta;

/**
 * Fills every static field and must finish before load runs, because load reads the Var handles
 * and Meta maps without checking them for null.
 */
public static void __init0(){
  inNsVar = RT.var("clojure.core", "in-ns");
  nsSymbol = Symbol.intern(null,"zentedor.document");
  coreNsSymbol = Symbol.intern(null,"clojure.core");
  // RT.var interns the var in zentedor.document and creates it if it is absent, so later lookups
  // return this same Var object.
  queryVar = RT.var("zentedor.document", "query");
  // The :arglists value is a list of argument vectors, one per arity, so this one-element list
  // means query has exactly one arity, [request-context].
  queryMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "request-context")) }))), RT.keyword(null, "line"), 17, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  restrictVar = RT.var("zentedor.document", "restrict");
  // The & symbol marks a variadic arity, so restrict is documented as collecting all of its
  // arguments into params-and-query-source.
  restrictMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "params-and-query-source")) }))), RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  projectVar = RT.var("zentedor.document", "project");
  projectMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "kvs-and-query-source")) }))), RT.keyword(null, "line"), 38, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  orderVar = RT.var("zentedor.document", "order");
  // order and ensure-index! share the same arglist shape, [k direction query-source], but are
  // distinct vars with their own source positions.
  orderMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "direction"), Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 49, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  skipVar = RT.var("zentedor.document", "skip");
  skipMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "count"), Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 54, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  limitVar = RT.var("zentedor.document", "limit");
  limitMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "count"), Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  fetchVar = RT.var("zentedor.document", "fetch");
  fetchMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 64, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  insertVar = RT.var("zentedor.document", "insert!");
  insertMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "query-source"), Symbol.intern(null, "&"), Symbol.intern(null, "docs")) }))), RT.keyword(null, "line"), 71, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  deleteVar = RT.var("zentedor.document", "delete!");
  // delete! is the only function in this namespace with two arities: [query-source] and [k v &
  // kvs-and-query-source].
  deleteMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "query-source")), Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "v"), Symbol.intern(null, "&"), Symbol.intern(null, "kvs-and-query-source")) }))), RT.keyword(null, "line"), 74, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  updateInternalVar = RT.var("zentedor.document", "-update!");
  // This is the only metadata map here carrying :private true; its arglist takes upsert? and
  // only-one? before the variadic ops-and-query-source.
  updateInternalMeta = ((AFn)((RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "upsert?"), Symbol.intern(null, "only-one?"), Symbol.intern(null, "&"), Symbol.intern(null, "ops-and-query-source")) }))), RT.keyword(null, "line"), 85, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  upsertVar = RT.var("zentedor.document", "upsert!");
  upsertMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "ops-and-query-source")) }))), RT.keyword(null, "line"), 90, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  updateVar = RT.var("zentedor.document", "update!");
  updateMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "ops-and-query-source")) }))), RT.keyword(null, "line"), 93, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  update1Var = RT.var("zentedor.document", "update-1!");
  update1Meta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "ops-and-query-source")) }))), RT.keyword(null, "line"), 96, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  mapAfterVar = RT.var("zentedor.document", "map-after");
  mapAfterMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "f"), Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 99, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  aggregateVar = RT.var("zentedor.document", "aggregate");
  aggregateMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "ops-and-query-source")) }))), RT.keyword(null, "line"), 103, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  ensureIndexVar = RT.var("zentedor.document", "ensure-index!");
  ensureIndexMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "k"), Symbol.intern(null, "direction"), Symbol.intern(null, "query-source")) }))), RT.keyword(null, "line"), 114, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/document.cljc"))));
  }

static{
        // Runs once, at class initialisation: first the fields are built, then load runs under the
        // bindings pushed on the next line.
        __init0();
        // pushNSandLoader pushes thread bindings that include the current namespace and this
        // class's loader, so the in-ns call inside load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zentedor.document__init").getClassLoader());
        try {
                document__init.load();
          } finally {
                // Pops what pushNSandLoader pushed even when load throws, so the namespace switch
                // made by in-ns does not outlive initialisation.
                Var.popThreadBindings();
          }
        }

/**
 * The order matters. First switch to zentedor.document with in-ns, then run the namespace's loading
 * function, then bind each var. Each var gets its metadata and then a new function instance as its
 * root, which replaces any previous root when the namespace is loaded again.
 */
public static void load(){
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        // Invoked after in-ns, so it runs with zentedor.document as the current namespace, and
        // before any var below receives a root.
        new document$loading().invoke();
        // nsSymbol names zentedor.document, never clojure.core, so the transaction below always runs
        // here.
        if(nsSymbol.equals(coreNsSymbol))
        {
        }
        else
        try { LockingTransaction.runInTransaction(new document$add_loaded_lib()); } catch(Exception e) { throw Util.sneakyThrow(e); }
      {
        // Each block copies one handle into a local so that setMeta and bindRoot act on the same
        // var.
        Var var = queryVar;
        {
          // Metadata is set before the root is bound, and every block below repeats this pair. The
          // line, column and file entries locate the definition in zentedor/document.cljc and must
          // be edited together with it.
          var.setMeta(((IPersistentMap)queryMeta));
        }
        // A new instance is bound on every run of load; code that looks the var up at call time
        // sees the new function, while code that already holds the old function object keeps it.
        var.bindRoot((new document$query()));
      }
      {
        Var var = restrictVar;
        {
          var.setMeta(((IPersistentMap)restrictMeta));
        }
        var.bindRoot((new document$restrict()));
      }
      {
        Var var = projectVar;
        {
          var.setMeta(((IPersistentMap)projectMeta));
        }
        var.bindRoot((new document$project()));
      }
      {
        Var var = orderVar;
        {
          var.setMeta(((IPersistentMap)orderMeta));
        }
        var.bindRoot((new document$order()));
      }
      {
        Var var = skipVar;
        {
          var.setMeta(((IPersistentMap)skipMeta));
        }
        var.bindRoot((new document$skip()));
      }
      {
        Var var = limitVar;
        {
          var.setMeta(((IPersistentMap)limitMeta));
        }
        var.bindRoot((new document$limit()));
      }
      {
        Var var = fetchVar;
        {
          var.setMeta(((IPersistentMap)fetchMeta));
        }
        var.bindRoot((new document$fetch()));
      }
      {
        Var var = insertVar;
        {
          var.setMeta(((IPersistentMap)insertMeta));
        }
        var.bindRoot((new document$insert_BANG_()));
      }
      {
        Var var = deleteVar;
        {
          var.setMeta(((IPersistentMap)deleteMeta));
        }
        var.bindRoot((new document$delete_BANG_()));
      }
      {
        Var var = updateInternalVar;
        {
          var.setMeta(((IPersistentMap)updateInternalMeta));
        }
        // Bound exactly like the public vars; the :private flag set just before only affects how
        // other namespaces can refer to it.
        var.bindRoot((new document$_update_BANG_()));
      }
      {
        Var var = upsertVar;
        {
          var.setMeta(((IPersistentMap)upsertMeta));
        }
        var.bindRoot((new document$upsert_BANG_()));
      }
      {
        Var var = updateVar;
        {
          var.setMeta(((IPersistentMap)updateMeta));
        }
        var.bindRoot((new document$update_BANG_()));
      }
      {
        Var var = update1Var;
        {
          var.setMeta(((IPersistentMap)update1Meta));
        }
        var.bindRoot((new document$update_1_BANG_()));
      }
      {
        Var var = mapAfterVar;
        {
          var.setMeta(((IPersistentMap)mapAfterMeta));
        }
        var.bindRoot((new document$map_after()));
      }
      {
        Var var = aggregateVar;
        {
          var.setMeta(((IPersistentMap)aggregateMeta));
        }
        var.bindRoot((new document$aggregate()));
      }
      {
        Var var = ensureIndexVar;
        {
          var.setMeta(((IPersistentMap)ensureIndexMeta));
        }
        // Last binding; once load returns, all sixteen vars held in the fields have metadata and a
        // root.
        var.bindRoot((new document$ensure_index_BANG_()));
      }
}
}
