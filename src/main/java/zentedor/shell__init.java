/*
 * Registers the zentedor.shell namespace. __init0 prepares the var handles, their metadata maps
 * and one data value, and the static block runs load with namespace and loader bindings pushed,
 * popping them afterwards. load switches to the namespace, runs its loading function, records the
 * library as loaded, then binds options-schema to a vector and help, run and -main to new function
 * instances.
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
 * Loader for the zentedor.shell namespace. __init0 builds the var handles, and load() binds
 * options-schema, help, run and -main.
 */
public class shell__init {

static public Var inNsVar;
static public AFn nsSymbol;
static public AFn coreNsSymbol;
static public Var optionsSchemaVar;
static public AFn optionsSchemaMeta;
/**
 * Holds a plain vector rather than a function; options-schema is the only var in this file whose
 * root is data.
 */
static public AFn optionsSchemaValue;
static public Var helpVar;
static public AFn helpMeta;
static public Var runVar;
static public AFn runMeta;
static public Var mainVar;
static public AFn mainMeta;

public static void __init0(){
  inNsVar = RT.var("clojure.core", "in-ns");
  nsSymbol = Symbol.intern(null,"zentedor.shell");
  coreNsSymbol = Symbol.intern(null,"clojure.core");
  optionsSchemaVar = RT.var("zentedor.shell", "options-schema");
  optionsSchemaMeta = ((AFn)((RT.map(RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/shell.clj"))));
  // Three option vectors: -h/--host with a :default of localhost, -d/--database with no default,
  // and --help with nil in place of a short flag.
  optionsSchemaValue = ((AFn)(Tuple.create(Tuple.create("-h", "--host MongoDB", "MongoDB server", RT.keyword(null, "default"), "localhost"), Tuple.create("-d", "--database Database", "Database to be connected"), Tuple.create(null, "--help", "This help"))));
  helpVar = RT.var("zentedor.shell", "help");
  // help has three arities: no arguments, [ns-name], and [ns-name fn-name].
  helpMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(), Tuple.create(Symbol.intern(null, "ns-name")), Tuple.create(Symbol.intern(null, "ns-name"), Symbol.intern(null, "fn-name")) }))), RT.keyword(null, "line"), 15, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/shell.clj"))));
  runVar = RT.var("zentedor.shell", "run");
  // run's arglist destructures the :init and :args keys after initial-ns, and :or gives init a
  // default of a zero-argument function whose body is an empty list.
  runMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "initial-ns"), Symbol.intern(null, "&"), (RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "init"), Symbol.intern(null, "args")), RT.keyword(null, "or"), (RT.map(Symbol.intern(null, "init"), PersistentList.create(Arrays.asList(new Object[] { Symbol.intern(null, "fn*"), Tuple.create(), PersistentList.create(Arrays.asList(new Object[] {})) }))))))) }))), RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/shell.clj"))));
  mainVar = RT.var("zentedor.shell", "-main");
  mainMeta = ((AFn)((RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList((new Object[] { Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "args")) }))), RT.keyword(null, "line"), 57, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "zentedor/shell.clj"))));
  }

static{
        __init0();
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("zentedor.shell__init").getClassLoader());
        try {
                shell__init.load();
          } finally {
                // Pops the bindings pushed above even when load throws, so the in-ns switch stays
                // confined to initialisation.
                Var.popThreadBindings();
          }
        }

public static void load(){
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        new shell$loading().invoke();
        // nsSymbol is zentedor.shell, never clojure.core, so the transaction always runs.
        if(nsSymbol.equals(coreNsSymbol))
        {
        }
        else
        try { LockingTransaction.runInTransaction(new shell$add_loaded_lib()); } catch(Exception e) { throw Util.sneakyThrow(e); }
      {
        Var var = optionsSchemaVar;
        {
          var.setMeta(((IPersistentMap)optionsSchemaMeta));
        }
        // Binds the vector built in __init0 directly, so running load again rebinds that same
        // object rather than building a new one.
        var.bindRoot(optionsSchemaValue);
      }
      {
        Var var = helpVar;
        {
          var.setMeta(((IPersistentMap)helpMeta));
        }
        var.bindRoot((new shell$help()));
      }
      {
        Var var = runVar;
        {
          var.setMeta(((IPersistentMap)runMeta));
        }
        var.bindRoot((new shell$run()));
      }
      {
        Var var = mainVar;
        {
          var.setMeta(((IPersistentMap)mainMeta));
        }
        var.bindRoot((new shell$_main()));
      }
}
}
