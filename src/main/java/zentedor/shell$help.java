/*
 * Prints help to *out* through clojure.core/println in three arities: the names of loaded
 * namespaces, one namespace's publics with their arglists, or one var with its arglists and doc;
 * each ends by returning nil.
 */
package zentedor;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Var;

import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * (help) lists the loaded zentedor namespaces, (help ns-name) the public functions of one with their
 * arglists, and (help ns-name fn-name) one function with its arglists and doc.
 */
public final class shell$help extends AFunction {
  static final Var printlnVar = RT.var("clojure.core", "println");
  static final Var nsPublicsVar = RT.var("clojure.core", "ns-publics");
  static final Keyword arglistsKey = RT.keyword(null, "arglists");
  static final Keyword docKey = RT.keyword(null, "doc");

  public Object invoke(){
    // A TreeSet both sorts the names and drops duplicates.
    TreeSet<String> names = new TreeSet<>();
    for(Object ns : (Iterable)Namespace.all()) {
      String name = ((Namespace)ns).getName().getName();
      if(name.startsWith("zentedor"))
        names.add(name);
    }
    for(String name : names)
      println(name);
    return null;
  }

  public Object invoke(Object nsName){
    // Copying ns-publics into a TreeMap orders the lines by symbol, so aggregate prints before
    // delete!.
    for(Map.Entry<?, ?> e : new TreeMap<Object, Object>((Map)nsPublicsVar.invoke(nsName)).entrySet())
      println(e.getKey(), RT.get(((Var)e.getValue()).meta(), arglistsKey));
    return null;
  }

  public Object invoke(Object nsName, Object fnName){
    // A name with no public var gives null here, so a message is printed instead of arglists.
    Var var = (Var)RT.get(nsPublicsVar.invoke(nsName), fnName);
    if(var == null)
      return println(nsName + " has no function " + fnName);
    println(var.ns + "/" + var.sym, RT.get(var.meta(), arglistsKey));
    Object doc = RT.get(var.meta(), docKey);
    return doc == null ? null : println(doc);
  }

  /**
   * println joins its arguments with spaces, so the ns/sym and the arglists share one line.
   */
  static Object println(Object... args){
    return ((IFn)printlnVar.getRawRoot()).applyTo(RT.seq(args));
  }
}
