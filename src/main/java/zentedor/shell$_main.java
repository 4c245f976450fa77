/*
 * Entry point of the shell. parse-opts turns the args into :options, :errors, :summary and
 * :arguments. Errors are printed and end the call, and help or a missing database prints the
 * summary. Otherwise a client opens, db is interned for the REPL's forms, and run starts the REPL,
 * which keeps the client open until it returns.
 */
package zentedor;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoClients;

/**
 * (-main & args): parses args against options-schema, connects to the MongoDB host, interns the
 * database as db in zentedor.shell and runs the REPL there; closes the client when it ends.
 */
public final class shell$_main extends RestFn {
  static final Var parseOptsVar = RT.var("clojure.tools.cli", "parse-opts");
  static final Var optionsSchemaVar = RT.var("zentedor.shell", "options-schema");
  static final Var runVar = RT.var("zentedor.shell", "run");
  static final Keyword errorsKey = RT.keyword(null, "errors");
  static final Keyword optionsKey = RT.keyword(null, "options");
  static final Keyword summaryKey = RT.keyword(null, "summary");
  static final Keyword argumentsKey = RT.keyword(null, "arguments");
  static final Keyword helpKey = RT.keyword(null, "help");
  static final Keyword hostKey = RT.keyword(null, "host");
  static final Keyword databaseKey = RT.keyword(null, "database");

  public int getRequiredArity(){
    return 0;
  }

  protected Object doInvoke(Object args){
    Object parsed = ((IFn)parseOptsVar.getRawRoot()).invoke(args, optionsSchemaVar.getRawRoot());
    Object options = RT.get(parsed, optionsKey);
    // Each error goes on its own line, and null is returned before any connection is made, so no
    // REPL starts.
    if(RT.get(parsed, errorsKey) != null) {
      for(Object error : (Iterable)RT.get(parsed, errorsKey))
        shell$help.println(error);
      return null;
    }
    if(RT.booleanCast(RT.get(options, helpKey)) || RT.get(options, databaseKey) == null)
      return shell$help.println(RT.get(parsed, summaryKey));
    // Try-with-resources closes the client when run returns or throws.
    try(MongoClient client = MongoClients.create("mongodb://" + RT.get(options, hostKey))) {
      Symbol nsName = Symbol.intern(null, "zentedor.shell");
      Var.intern(Namespace.findOrCreate(nsName), Symbol.intern(null, "db"), client.getDatabase((String)RT.get(options, databaseKey)));
      // The leftover positional arguments go to run as :args, which binds them to
      // *command-line-args*.
      return ((IFn)runVar.getRawRoot()).invoke(nsName, shell$run.argsKey, RT.get(parsed, argumentsKey));
    }
  }
}
