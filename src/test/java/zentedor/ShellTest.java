/*
 * Runs the shell's gen-class main and its helpers against an in-memory MongoDB server, with *in*
 * fed typed text and *out* captured. The namespaces are loaded by class once up front, and whether
 * each was marked loaded is recorded right then, before any test evaluates anything more.
 */
package zentedor;

import static org.junit.jupiter.api.Assertions.*;

import clojure.lang.LineNumberingPushbackReader;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Set;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** zentedor.shell started through its gen-class main, with *in* typed into and *out* captured. */
class ShellTest {
  static MongoServer server;
  static int port;
  /**
   * Recorded in start, so the check sees only what class loading marked.
   */
  static boolean documentMarked, shellMarked;

  @BeforeAll
  static void start() throws ClassNotFoundException {
    server = new MongoServer(new MemoryBackend());
    port = server.bind().getPort();
    // Loaded as the program loads them, not through require.
    Class.forName("zentedor.document__init");
    documentMarked = loaded("zentedor.document");
    Class.forName("zentedor.shell");
    shellMarked = loaded("zentedor.shell");
  }

  static boolean loaded(String ns) {
    // The first @ derefs the var, and the second derefs the ref holding the set of loaded
    // namespace symbols.
    return ((Set<?>) DocumentTest.eval("@@#'clojure.core/*loaded-libs*")).contains(Symbol.intern(ns));
  }

  @AfterAll
  static void stop() {
    server.shutdownNow();
  }

  // Runs the code with *in* reading the typed text, and returns what it printed to *out*.
  static String typed(String in, Runnable code) {
    StringWriter out = new StringWriter();
    // The REPL reads from *in*, so it gets a LineNumberingPushbackReader over the text, and *out*
    // goes to a StringWriter.
    Var.pushThreadBindings(RT.map(RT.IN, new LineNumberingPushbackReader(new StringReader(in)), RT.OUT, out));
    try {
      code.run();
    } finally {
      Var.popThreadBindings();
    }
    return out.toString();
  }

  @Test
  void mainRunsTheReplAgainstTheDatabase() {
    // Here -h names the host and -d the database; the REPL ends when the typed text runs out,
    // which lets main return.
    String out = typed("(def people (query {:db db :collection \"people\"}))\n"
        + "(count (insert! people {:name \"Ann\"} {:name \"Bob\"}))\n"
        + "(fetch (project :_id 0 people))\n"
        + "(help 'zentedor.document 'fetch)\n",
        () -> shell.main(new String[] {"-h", "localhost:" + port, "-d", "test"}));
    // project :_id 0 drops the generated ids, so the printed vector is stable.
    assertTrue(out.contains("[{:name \"Ann\"} {:name \"Bob\"}]"), out);
    assertTrue(out.contains("zentedor.document/fetch ([query-source])"), out);
  }

  @Test
  void mainPrintsOptionErrorsAndStartsNoRepl() {
    String out = typed("(+ 1 2)\n", () -> shell.main(new String[] {"-x", "-d"}));
    assertTrue(out.contains("Unknown option: \"-x\"") && out.contains("Missing required argument for \"-d Database\""), out);
    // No "=>" prompt in the output means the REPL never started.
    assertFalse(out.contains("=>"), out);
  }

  @Test
  void mainPrintsTheSummaryForHelpOrWithoutDatabase() {
    // Covers both ways to the summary: --help with a database, and no arguments, hence no
    // database.
    for (String[] args : new String[][] {{"--help", "-d", "test"}, {}}) {
      String out = typed("(+ 1 2)\n", () -> shell.main(args));
      assertTrue(out.contains("--database Database") && !out.contains("=>"), out);
    }
  }

  @Test
  void runCallsInitThenTheReplInTheNamespaceWithTheArgs() {
    String out = typed("(str *ns* *command-line-args*)\n", () -> DocumentTest.eval(
        "(zentedor.shell/run 'zentedor.shell :init #(println :init *command-line-args*) :args [\"a\"])"));
    // init prints before the first prompt, and the evaluated form sees zentedor.shell as *ns* and
    // ["a"] as *command-line-args*.
    assertTrue(out.startsWith(":init [a]\nzentedor.shell=> \"zentedor.shell[\\\"a\\\"]\""), out);
  }

  @Test
  void helpListsNamespacesFunctionsOrOneFunction() {
    assertEquals("zentedor.document\nzentedor.shell\n", DocumentTest.eval("(with-out-str (zentedor.shell/help))"));
    String publics = (String) DocumentTest.eval("(with-out-str (zentedor.shell/help 'zentedor.document))");
    assertTrue(publics.startsWith("aggregate ([& ops-and-query-source])\ndelete! ([query-source] [k v & kvs-and-query-source])\n"), publics);
    // Only public vars are listed, and the test expects -update! to be among those left out.
    assertFalse(publics.contains("-update!"), publics);
    assertEquals("zentedor.document has no function nope\n", DocumentTest.eval("(with-out-str (zentedor.shell/help 'zentedor.document 'nope))"));
  }

  @Test
  void loadingTheNamespacesMarksThemLoadedForRequire() {
    assertTrue(documentMarked && shellMarked);
  }
}
