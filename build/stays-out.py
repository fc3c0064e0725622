#!/usr/bin/env python3
"""Works out the stays-out list: the files under src/main/java that don't compile yet.

Starts from every file, compiles Kotlin (kotlinc, seeing the Java sources) and Java (javac) the way the build does,
drops each file with an error, and repeats until what is left compiles; then writes the list into pom.xml and
registers the build's activities, services and receivers in the manifest (between <!-- build --> and <!-- /build -->;
components written outside the markers, such as the launcher, stay as they are).
Run after `mvn initialize` (R.java and the AARs' classes), from the project's root:
    python3 build/stays-out.py
"""
import glob, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = "src/main/java"
# Second copies of a class that is built (the README names them): they stay out for good, whether they compile or not.
KEEP_OUT = [SRC + "/" + p for p in [
    "com/melsarix/social/util/DialogHelper.kt",
    "com/melsarix/social/project/love/ui/ProjectBasicActivityARouterAutowired.kt",
    "com/melsarix/social/project/love/ui/ProjectResultActivityARouterAutowired.kt",
]]
KOTLIN_ARGS = re.findall(r"<arg>(-Xnullability[^<]*)</arg>", open(os.path.join(ROOT, "pom.xml")).read())
MANIFEST = "src/main/AndroidManifest.xml"
EXTRA = ["stubs", "target/generated-sources/r"]
os.chdir(ROOT)

def classpath():
    out = os.path.join(tempfile.gettempdir(), "stays-out.cp")
    subprocess.run(["mvn", "-q", "dependency:build-classpath", "-DincludeScope=compile", "-Dmdep.outputFile=" + out],
                   check=True, stdout=subprocess.DEVNULL)
    cp = open(out).read().strip().split(os.pathsep)
    cp += sorted(glob.glob("target/aar/*/classes.jar")) + sorted(glob.glob("target/aar/*/libs/*.jar"))
    return [p for p in cp if p.endswith(".jar") and "/androidx." not in p]

def kotlin_compiler():
    """The compiler that kotlin-maven-plugin runs, with the jars it needs."""
    m2 = os.path.expanduser("~/.m2/repository/org/jetbrains")
    ver = re.search(r"<kotlin.version>([^<]+)<", open("pom.xml").read()).group(1)
    jars = [f"{m2}/kotlin/{a}/{ver}/{a}-{ver}.jar" for a in ["kotlin-compiler", "kotlin-stdlib", "kotlin-script-runtime"]]
    jars += sorted(glob.glob(m2 + "/kotlin/kotlin-reflect/*/*.jar"))[-1:] + glob.glob(m2 + "/intellij/deps/trove4j/*/*.jar") + glob.glob(m2 + "/annotations/13.0/*.jar")
    missing = [j for j in jars if not os.path.exists(j)]
    if missing:
        sys.exit("not in ~/.m2 (run `mvn compile` once first): " + " ".join(missing))
    return jars

def files_under(d, exts):
    return sorted(os.path.join(r, f) for r, _, fs in os.walk(d) for f in fs if f.endswith(exts))

ERR = re.compile(r"^(?:e: )?(?:file://)?([^:\s]+\.(?:java|kt)):(\d+)(?::\d+)?: error: (.*)$")

def run(cmd, argfile_items):
    with tempfile.NamedTemporaryFile("w", suffix=".args", delete=False) as f:
        f.write("\n".join('"%s"' % a for a in argfile_items))
    p = subprocess.run(cmd + ["@" + f.name], capture_output=True, text=True)
    bad = {}
    for line in (p.stdout + p.stderr).splitlines():
        m = ERR.match(line.strip())
        if m:
            rel = os.path.relpath(m.group(1), ROOT)
            bad.setdefault(rel, m.group(3))
    return p.returncode, bad, p.stdout + p.stderr

def fqn(path):
    pkg = ""
    with open(path, encoding="utf-8", errors="replace") as f:
        for line in f:
            m = re.match(r"\s*package\s+([\w.]+)", line)
            if m:
                pkg = m.group(1); break
    name = os.path.basename(path).split(".")[0]
    return (pkg + "." + name) if pkg else name

IMPORT = re.compile(r"^\s*import\s+([\w.]+)\s*;?\s*$", re.M)

def importers(included, removed):
    """Files that import a class that no longer stands anywhere: they can't compile either."""
    gone = {fqn(p) for p in removed if p.endswith(".java")} - {fqn(p) for p in included}
    if not gone:
        return set()
    out = set()
    for p in included:
        text = open(p, encoding="utf-8", errors="replace").read()
        for imp in IMPORT.findall(text):
            parts = imp.split(".")
            if any(".".join(parts[:i]) in gone for i in range(2, len(parts) + 1)):
                out.add(p); break
    return out

def main():
    pom = open("pom.xml").read()
    allfiles = files_under(SRC, (".java", ".kt"))
    included = set(allfiles) - set(KEEP_OUT)
    cp = classpath()
    extra_src = [f for d in EXTRA for f in files_under(d, (".java", ".kt"))]
    kc = kotlin_compiler()
    tmp = tempfile.mkdtemp(prefix="stays-out-")
    reasons = {}
    rnd = 0
    while True:
        rnd += 1
        # Kotlin first, as in the build: it sees the Java sources, javac then sees its classes.
        while True:
            # stubs/ and R first: where a tree file repeats one of their classes, the error falls on the tree file.
            kts = [f for f in extra_src if f.endswith(".kt")] + sorted(f for f in included if f.endswith(".kt"))
            if not kts:
                break
            shutil.rmtree(tmp + "/kotlin", ignore_errors=True)
            rc, bad, out = run(["java", "-Xmx6g", "-cp", os.pathsep.join(kc), "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler"],
                               ["-no-stdlib", "-no-reflect", "-jvm-target", "1.8", "-nowarn", "-d", tmp + "/kotlin"] + KOTLIN_ARGS + [
                                "-cp", os.pathsep.join(cp)] + kts + [f for f in extra_src if f.endswith(".java")] +
                               sorted(f for f in included if f.endswith(".java")))
            bad = {k: v for k, v in bad.items() if k in included}
            if rc == 0:
                break
            if not bad:
                sys.exit("kotlinc failed without a file to drop:\n" + out[-3000:])
            reasons.update(bad)
            included -= set(bad)
            included -= importers(included, set(bad))
            print(f"round {rnd}: kotlin drops {len(bad)}, {len(included)} left", flush=True)
        os.makedirs(tmp + "/java", exist_ok=True)
        rc, bad, out = run(["javac", "-J-Xmx8g", "-proc:none", "-nowarn", "-source", "8", "-target", "8", "-Xmaxerrs", "1000000",
                            "-encoding", "UTF-8", "-d", tmp + "/java", "-cp", os.pathsep.join(cp + [tmp + "/kotlin"])],
                           [f for f in extra_src if f.endswith(".java")] + sorted(f for f in included if f.endswith(".java")))
        bad = {k: v for k, v in bad.items() if k in included}
        if rc == 0:
            break
        if not bad:
            sys.exit("javac failed without a file to drop:\n" + out[-3000:])
        reasons.update(bad)
        included -= set(bad)
        more = importers(included, set(bad))
        included -= more
        print(f"round {rnd}: java drops {len(bad)} (+{len(more)} importers), {len(included)} left", flush=True)
    out_list = sorted(set(allfiles) - included)
    # '$' (binders, ARouter helpers) is written '?': Maven reads '$$' in the pom as '$'.
    excl = "".join(f"\n                    <exclude>{os.path.relpath(p, SRC).replace('$', '?')}</exclude>" for p in out_list)
    pom = re.sub(r"(<!-- stays-out list -->).*?(\n\s*</excludes>)", lambda m: m.group(1) + excl + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
    with open("target/stays-out-reasons.txt", "w") as f:
        for p in out_list:
            f.write(f"{p}\t{reasons.get(p, 'imports or uses a file that is out')}\n")
    print(f"in the build: {len(included)} of {len(allfiles)}; stays out: {len(out_list)} (reasons: target/stays-out-reasons.txt)")
    register(cp, [tmp + "/java", tmp + "/kotlin"], {fqn(p) for p in included})

FINDER = """
import java.io.File; import java.net.*; import java.nio.file.*; import java.util.*;
public class Components {
  public static void main(String[] a) throws Exception {
    List<URL> urls = new ArrayList<>();
    for (String p : a[0].split(File.pathSeparator)) urls.add(new File(p).toURI().toURL());
    URLClassLoader l = new URLClassLoader(urls.toArray(new URL[0]), null);
    String[] kinds = {"android.app.Activity", "android.app.Service", "android.content.BroadcastReceiver"};
    for (int i = 1; i < a.length; i++) {
      Path root = Paths.get(a[i]);
      if (!Files.isDirectory(root)) continue;
      for (Path f : (Iterable<Path>) Files.walk(root)::iterator) {
        String n = root.relativize(f).toString();
        if (!n.endsWith(".class") || n.contains("$")) continue;
        n = n.substring(0, n.length() - 6).replace(File.separatorChar, '.');
        try {
          Class<?> c = Class.forName(n, false, l);
          if (java.lang.reflect.Modifier.isAbstract(c.getModifiers())) continue;
          for (String k : kinds) if (Class.forName(k, false, l).isAssignableFrom(c)) System.out.println(k + " " + n);
        } catch (Throwable t) { }
      }
    }
  }
}
"""

def register(cp, outs, own):
    """Registers each activity, service and receiver of the build in the manifest, between the markers."""
    src = os.path.join(tempfile.mkdtemp(), "Components.java")
    open(src, "w").write(FINDER)
    found = subprocess.run(["java", src, os.pathsep.join(cp + outs)] + outs, capture_output=True, text=True).stdout.split("\n")
    tag = {"android.app.Activity": "activity", "android.app.Service": "service", "android.content.BroadcastReceiver": "receiver"}
    lines = sorted(f'        <{tag[k]} android:name="{n}" />' for k, n in (l.split() for l in found if l) if n in own)
    m = open(MANIFEST).read()
    declared = set(re.findall(r'android:name="([^"]+)"', re.sub(r"<!-- build -->.*?<!-- /build -->", "", m, flags=re.S)))
    lines = [l for l in lines if re.search(r'"([^"]+)"', l).group(1) not in declared]
    m = re.sub(r"(<!-- build -->).*?(\s*<!-- /build -->)", lambda x: x.group(1) + "\n" + "\n".join(lines) + x.group(2), m, flags=re.S)
    open(MANIFEST, "w").write(m)
    print(f"manifest: {len(lines)} components of the build registered")

main()
