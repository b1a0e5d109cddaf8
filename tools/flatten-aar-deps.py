#!/usr/bin/env python3
"""Flatten the AndroidX/Material dependency graph into explicit Maven <dependency> entries.

Why: Google's POMs (material especially, and several androidx ones) declare AAR
dependencies WITHOUT <type>aar</type>; Maven then looks for a non-existent .jar and
conflicts on strict ranges like [1.8.0]. So we resolve the Google part of the graph here
(Gradle-like: the dependency's own <packaging> decides aar/jar, highest version wins,
'=g:a:v' forces a version) and emit every Google artifact as a direct dependency with a
*:* exclusion. Non-Google deps (kotlin, coroutines, guava, jspecify) are emitted as normal
transitive deps.

usage: flatten-aar-deps.py [--pom pom.xml] g:a:v [g:a:v ...] [=g:a:v (forced)] > snippet.xml
Fetches POMs with `mvn dependency:get ...:pom -Dtransitive=false` (registry look-ups only).
"""
import os, re, subprocess, sys
from concurrent.futures import ThreadPoolExecutor

REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
# Android libraries whose POMs name AAR dependencies without <type>aar</type>: flattened like Google's
GOOGLE = ("androidx.", "com.google.android.", "com.airbnb.android", "io.coil-kt", "io.github.scwang90",
          "io.github.lucksiege", "me.laoyuyu.aria", "com.uber.autodispose2", "io.reactivex.rxjava3",
          "com.tencent.", "com.alipay.sdk")

def is_google(g): return g.startswith(GOOGLE)

def pom_path(g, a, v): return f"{REPO}/{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"

def fetch(gav):
    g, a, v = gav
    if not os.path.exists(pom_path(g, a, v)):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return gav

def vkey(v):
    parts = re.split(r"[.-]", v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ""))
        else:
            m = re.match(r"(alpha|beta|rc)(\d*)", p)
            if m: out.append((0, {"alpha": 0, "beta": 1, "rc": 2}[m.group(1)], m.group(2)))
            else: out.append((1, 0, p))
    return out + [(1.5, 0, "")]

def clean_version(v, props):
    v = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), v.strip())
    m = re.match(r"^[\[(]([^,\])]*)(?:,([^\])]*))?[\])]$", v)   # [1.8.0] or [1.0,2.0)
    if m: v = (m.group(1) or m.group(2) or "").strip()
    return v

_cache = {}
CONSTRAINTS = {}  # Gradle-published <dependencyManagement> = version-alignment constraints
def parse(g, a, v):
    if (g, a, v) in _cache: return _cache[(g, a, v)]
    p = pom_path(g, a, v)
    if not os.path.exists(p): fetch((g, a, v))
    if not os.path.exists(p):
        sys.stderr.write(f"!! missing pom {g}:{a}:{v}\n"); _cache[(g, a, v)] = ("missing", []); return _cache[(g, a, v)]
    txt = open(p, encoding="utf-8").read()
    txt = re.sub(r"<!--.*?-->", "", txt, flags=re.S)
    cons = []
    dm = re.search(r"<dependencyManagement>.*?</dependencyManagement>", txt, flags=re.S)
    if dm:
        for d in re.findall(r"<dependency>(.*?)</dependency>", dm.group(0), re.S):
            g2 = re.search(r"<groupId>(.*?)</groupId>", d); a2 = re.search(r"<artifactId>(.*?)</artifactId>", d)
            v2 = re.search(r"<version>(.*?)</version>", d)
            if g2 and a2 and v2 and "<type>pom</type>" not in d: cons.append((g2.group(1).strip(), a2.group(1).strip(), v2.group(1)))
        txt = txt.replace(dm.group(0), "")
    props = {"project.version": v, "pom.version": v}
    pm = re.search(r"<properties>(.*?)</properties>", txt, re.S)
    if pm:
        for k, val in re.findall(r"<([\w.\-]+)>([^<]*)</\1>", pm.group(1)): props[k] = val
    packaging = (re.search(r"<packaging>\s*(\w+)\s*</packaging>", txt) or [None, "jar"])[1]
    deps = []
    for d in re.findall(r"<dependency>(.*?)</dependency>", txt, re.S):
        get = lambda t: (re.search(rf"<{t}>(.*?)</{t}>", d, re.S) or [None, None])[1]
        scope = (get("scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (get("optional") or "").strip() == "true": continue
        if not get("version"): continue
        deps.append((get("groupId").strip(), get("artifactId").strip(), clean_version(get("version"), props), scope))
    cons = [(cg, ca, clean_version(cv, props)) for (cg, ca, cv) in cons]
    CONSTRAINTS[(g, a, v)] = cons
    _cache[(g, a, v)] = (packaging, deps)
    return _cache[(g, a, v)]

SKIP = {("org.jetbrains.kotlin", "kotlin-stdlib")}  # declared by hand in the pom, = kotlin.version
BEGIN, END = "<!-- BEGIN flattened android deps", "<!-- END flattened android deps -->"

def main(args):
    pom = None
    if args and args[0] == "--pom": pom, args = args[1], args[2:]
    forced = {}; roots = []
    for s in args:
        g, a, v = s.lstrip("=").split(":")
        roots.append((g, a, v))
        if s.startswith("="): forced[(g, a)] = v
    chosen = {}
    while True:
        # walk the graph with the currently chosen versions, collecting the max requested version
        want = {}; seen = set(); frontier = list(roots)
        while frontier:
            with ThreadPoolExecutor(8) as ex: list(ex.map(fetch, [f for f in frontier if is_google(f[0])]))
            nxt = []
            for (g, a, v) in frontier:
                ga = (g, a)
                v = forced.get(ga, v)
                if ga not in want or vkey(v) > vkey(want[ga]): want[ga] = v
                if not is_google(g): continue
                use = forced.get(ga) or chosen.get(ga) or v
                if (ga, use) in seen: continue
                seen.add((ga, use))
                nxt += [(dg, da, dv) for (dg, da, dv, _) in parse(g, a, use)[1]]
            frontier = nxt
        # apply alignment constraints of every visited Google POM (e.g. all lifecycle-* equal)
        for (ga, use) in seen:
            for (cg, ca, cv) in CONSTRAINTS.get((ga[0], ga[1], use), []):
                if (cg, ca) in want and vkey(cv) > vkey(want[(cg, ca)]): want[(cg, ca)] = cv
        want.update(forced)
        if want == chosen: break
        chosen = want
    out = []
    for (g, a), v in sorted(chosen.items()):
        if (g, a) in SKIP: continue
        if is_google(g):
            pk = parse(g, a, v)[0]
            if pk == "pom" or pk == "missing": continue
            t = "\n      <type>aar</type>" if pk == "aar" else ""
            out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>{t}
      <exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>
    </dependency>""")
        else:
            out.append(f"""    <dependency>
      <groupId>{g}</groupId>
      <artifactId>{a}</artifactId>
      <version>{v}</version>
    </dependency>""")
    body = "\n".join(out)
    if not pom: print(body); return
    txt = open(pom, encoding="utf-8").read()
    i = txt.index(BEGIN); j = txt.index(END)
    head = txt[:i] + BEGIN + " (tools/flatten-aar-deps.py " + " ".join(args) + ") -->\n"
    open(pom, "w", encoding="utf-8").write(head + body + "\n    " + txt[j:])
    sys.stderr.write(f"wrote {len(out)} dependencies into {pom}\n")

if __name__ == "__main__":
    main(sys.argv[1:])
