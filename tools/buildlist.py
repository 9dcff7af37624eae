#!/usr/bin/env python3
"""Brings files of the tree into the build, part by part, and reports the gaps of those left out.

usage: python3 tools/buildlist.py PART [PATH ...]      e.g.  tools/buildlist.py 08-commons
       python3 tools/buildlist.py --all                (every part at once: the first run over the tree)
       python3 tools/buildlist.py --repair             (every list: drop what no longer compiles, add nothing)
       python3 tools/buildlist.py --grow               (every file no list holds, against the lists as they are)

PART names a list in build/lists/PART.txt; build/parts.txt says which folders each part holds.
The candidates are the PATHs given (files or folders under src/main/java), else every file of the part's
folders. They are compiled, with kotlinc and then javac, against what is already in the build (the other
lists, stubs/java, the R classes and the libraries). Each candidate that fails, and each that needs one
left out, is dropped, round after round, until the rest compiles; the part's list is then written.
A file already in another part's list is never dropped here: its errors are printed as a warning.
The gap report, target/buildlist/PART-gaps.txt, names each file left out with its first errors, and the
missing symbols grouped with the files that use them.

Needs one `mvn -q compile` (or `generate-sources`) first: it unpacks the AARs and writes the R classes.
"""
import collections, glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
LISTS = os.path.join(ROOT, 'build/lists')
STUBS = os.path.join(ROOT, 'stubs/java')
TARGET = os.path.join(ROOT, 'target')
WORK = os.path.join(TARGET, 'buildlist')
M2 = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
KOTLIN = '2.2.21'


def sh(cmd, **kw):
    return subprocess.run(cmd, capture_output=True, text=True, **kw)


def parts():
    rules = []
    for line in open(os.path.join(ROOT, 'build/parts.txt')):
        if line.strip() and not line.startswith('#'):
            name, *folders = line.split()
            rules.append((name, folders))
    return rules


def part_of(rel, rules):
    for name, folders in rules:
        if any(f == '*' or rel == f or rel.startswith(f + '/') for f in folders):
            return name


def tree_files():
    # build/left-out.txt: files that compile but must stay out (README says why for each)
    left_out = set(read_list(os.path.join(ROOT, 'build/left-out.txt')))
    out = []
    for root, _, files in os.walk(SRC):
        for f in files:
            if f.endswith(('.kt', '.java')) and not re.search(r'\.\d+\.(kt|java)$', f):   # A.N pieces: not built
                rel = os.path.relpath(os.path.join(root, f), SRC)
                if rel not in left_out:
                    out.append(rel)
    return sorted(out)


def read_list(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path) if l.strip() and not l.startswith('#')]


def classpath():
    """Library jars (compile scope, no AARs), the unpacked AAR classes, android-all."""
    cp_file = os.path.join(TARGET, 'buildlist/cp.txt')
    pom = os.path.join(ROOT, 'pom.xml')
    if not os.path.exists(cp_file) or os.path.getmtime(cp_file) < os.path.getmtime(pom):
        r = sh(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath',
                '-Dmdep.outputFile=' + cp_file, '-Dmdep.includeScope=compile', '-Dmdep.excludeTypes=aar'], cwd=ROOT)
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    jars = open(cp_file).read().strip().split(os.pathsep)
    aar = os.path.join(TARGET, 'aar/classes-main')
    if not os.path.isdir(aar):
        sys.exit('run `mvn -q compile` once first (unpacks the AARs and writes the R classes)')
    return [aar] + jars


def kotlinc_cp():
    """The Kotlin compiler and its plugins, resolved by Maven into the local repository."""
    cp_file = os.path.join(TARGET, 'buildlist/kotlinc-cp.txt')
    if not os.path.exists(cp_file):
        pom = os.path.join(TARGET, 'buildlist/kotlinc-pom.xml')
        deps = ''.join('<dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>%s</artifactId><version>%s</version></dependency>'
                       % (a, KOTLIN) for a in ('kotlin-compiler-embeddable', 'kotlin-parcelize-compiler',
                                               'kotlin-compose-compiler-plugin-embeddable', 'kotlin-serialization-compiler-plugin-embeddable'))
        open(pom, 'w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                             '<groupId>local</groupId><artifactId>kotlinc</artifactId><version>1</version>'
                             '<dependencies>%s</dependencies></project>' % deps)
        r = sh(['mvn', '-q', '-B', '-f', pom, 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:build-classpath',
                '-Dmdep.outputFile=' + cp_file])
        if r.returncode:
            sys.exit(r.stdout + r.stderr)
    jars = open(cp_file).read().strip().split(os.pathsep)
    plugins = [j for j in jars if re.search(r'/kotlin-(parcelize-compiler|compose-compiler-plugin-embeddable|serialization-compiler-plugin-embeddable)-', j)]
    return jars, plugins


def stub_files():
    """stubs/java, the AAR R classes of the last mvn build (LibR) and this run's app R classes (AppR)."""
    out = []
    for root, _, files in os.walk(STUBS):
        out += [os.path.join(root, f) for f in files if f.endswith(('.kt', '.java'))]
    for root, _, files in os.walk(os.path.join(TARGET, 'generated-sources/r')):
        for f in files:
            p = os.path.join(root, f)
            if f.endswith('.java') and not open(p).read(40).startswith('/* generated by tools/AppR.java'):
                out.append(p)
    for root, _, files in os.walk(os.path.join(WORK, 'r')):
        out += [os.path.join(root, f) for f in files if f.endswith('.java')]
    return sorted(out)


KT_ERR = re.compile(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):(\d+):(\d+):? error: (.*)$')
JAVA_ERR = re.compile(r'^([^:\s]+\.java):(\d+): error: (.*)$')


def run_kotlinc(kt, java, cp, out):
    jars, plugins = kotlinc_cp()
    args_file = os.path.join(WORK, 'kotlinc.args')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with open(args_file, 'w') as f:
        f.write('-d\n%s\n-jvm-target\n17\n-no-stdlib\n-no-reflect\n-Xnullability-annotations=@android.annotation:warn\n'
                '-nowarn\n-Xno-call-assertions\n-Xno-param-assertions\n' % out)
        f.write('-cp\n' + os.pathsep.join(cp) + '\n')
        for p in plugins:
            f.write('-Xplugin=' + p + '\n')
        for s in kt + java:
            f.write(s + '\n')
    r = sh(cwd=ROOT, cmd=['java', '-Xmx9g', '-Xss8m', '-cp', os.pathsep.join(jars), 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args_file])
    errors = collections.defaultdict(list)
    for line in (r.stdout + r.stderr).splitlines():
        m = KT_ERR.match(line)
        if m:
            errors[os.path.join(ROOT, m.group(1))].append('%s:%s: %s' % (m.group(2), m.group(3), m.group(4)))
    if r.returncode and not errors:
        sys.exit('kotlinc failed without file errors:\n' + (r.stdout + r.stderr)[-5000:])
    return errors


def run_javac(java, cp, kt_out, out):
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    args_file = os.path.join(WORK, 'javac.args')
    with open(args_file, 'w') as f:
        f.write('-d\n%s\n--release\n17\n-proc:none\n-nowarn\n-Xmaxerrs\n1000000\n-XDshould-stop.ifError=FLOW\n-encoding\nUTF-8\n' % out)
        f.write('-cp\n' + os.pathsep.join([kt_out] + cp) + '\n')
        for s in java:
            f.write(s + '\n')
    r = sh(cwd=ROOT, cmd=['javac', '-J-Xmx8g', '@' + args_file])
    errors = collections.defaultdict(list)
    lines = (r.stdout + r.stderr).splitlines()
    for i, line in enumerate(lines):
        m = JAVA_ERR.match(line)
        if m:
            msg = m.group(3)
            for extra in lines[i + 1:i + 5]:
                if extra.strip().startswith(('symbol:', 'location:')):
                    msg += ' [' + extra.strip() + ']'
            errors[os.path.join(ROOT, m.group(1))].append('%s: %s' % (m.group(2), msg))
    if r.returncode and not errors:
        sys.exit('javac failed without file errors:\n' + (r.stdout + r.stderr)[-5000:])
    return errors


# --- cheap first pass: imports that resolve nowhere --------------------------------------------------
DECL = re.compile(r'^[ \t]*(?:(?:public|internal|private|protected|abstract|final|open|sealed|data|enum|annotation|inline|value|'
                  r'fun|expect|actual|static|strictfp|inner|companion)\s+)*(?:class|interface|object|@interface|enum|typealias|record)\s+([A-Za-z_]\w*)', re.M)
KT_TOP = re.compile(r'^(?:(?:public|internal|private|inline|suspend|operator|infix|tailrec|external|const|lateinit|actual)\s+)*'
                    r'(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?([A-Za-z_]\w*)', re.M)
PKG = re.compile(r'^\s*package\s+([\w.]+)', re.M)
IMPORT = re.compile(r'^\s*import\s+(static\s+)?([\w.]+)(\.\*)?(?:\s+as\s+\w+)?\s*;?\s*$', re.M)


def declarations(path):
    text = open(path, encoding='utf-8', errors='replace').read()
    m = PKG.search(text)
    pkg = m.group(1) if m else ''
    names = set(DECL.findall(text))
    if path.endswith('.kt'):
        names |= set(KT_TOP.findall(text))
        # the file's facade class, which Java sees: @file:JvmName("X") or <FileName>Kt
        jvm = re.search(r'@file:JvmName\(\s*"(\w+)"', text)
        names.add(jvm.group(1) if jvm else os.path.basename(path)[:-3] + 'Kt')
    return pkg, names, text


def library_index(cp):
    """FQ class names (outer classes) and packages in the jars and class folders."""
    classes, packages = set(), set()
    for entry in cp:
        if os.path.isdir(entry):
            for root, _, files in os.walk(entry):
                for f in files:
                    if f.endswith('.class'):
                        rel = os.path.relpath(os.path.join(root, f), entry)[:-6]
                        classes.add(rel.split('$')[0].replace('/', '.'))
                        packages.add(os.path.dirname(rel).replace('/', '.'))
        elif entry.endswith('.jar') and os.path.exists(entry):
            r = sh(['unzip', '-Z1', entry])
            for n in r.stdout.splitlines():
                if n.endswith('.class'):
                    classes.add(n[:-6].split('$')[0].replace('/', '.'))
                    packages.add(os.path.dirname(n).replace('/', '.'))
    # the JDK's own classes
    home = os.path.dirname(os.path.dirname(os.path.realpath(shutil.which('javac'))))
    for n in sh(['jimage', 'list', os.path.join(home, 'lib/modules')]).stdout.splitlines():
        n = n.strip()
        if n.endswith('.class') and '/' in n:
            classes.add(n[:-6].split('$')[0].replace('/', '.'))
            packages.add(os.path.dirname(n).replace('/', '.'))
    return classes, packages


def import_filter(candidates, fixed, lib_classes, lib_packages):
    """Drops candidates whose imports name a class that neither the libraries nor the remaining files hold."""
    info = {}
    for rel in set(candidates) | set(fixed):
        path = rel if os.path.isabs(rel) else os.path.join(SRC, rel)
        info[rel] = declarations(path) if os.path.exists(path) else ('', set(), 'import -gone-.X')
    dropped = {}
    alive = set(candidates)
    while True:
        decl = collections.defaultdict(set)
        pkgs = set()
        for rel in alive | set(fixed):
            pkg, names, _ = info[rel]
            decl[pkg] |= names
            pkgs.add(pkg)
        newly = {}
        for rel in alive:
            text = info[rel][2]
            for _static, name, star in IMPORT.findall(text):
                segs = name.split('.')
                if star:
                    if name not in pkgs and name not in lib_packages and name not in lib_classes:
                        ok = any(name.startswith(p + '.') for p in pkgs)  # import of a nested class's members
                        if not ok:
                            newly[rel] = 'import %s.*: no such package' % name
                            break
                    continue
                # find the first capitalised segment: that is the top-level class (or a Kotlin top-level member)
                for i, s in enumerate(segs):
                    if s[:1].isupper() or i == len(segs) - 1:
                        pkg, top = '.'.join(segs[:i]), s
                        break
                fq = pkg + '.' + top
                if fq in lib_classes or top in decl.get(pkg, ()) or top == 'R':
                    continue                      # R classes are written for the packages the sources name
                if pkg in lib_packages and (not top[:1].isupper() or rel.endswith('.kt')):
                    continue                      # a Kotlin top-level function of a library (Composables are capitalised)
                if not top[:1].isupper() and pkg in pkgs:
                    continue
                if any(segs[i] in decl.get('.'.join(segs[:i]), ()) or '.'.join(segs[:i + 1]) in lib_classes
                       for i in range(1, len(segs))):
                    continue                      # a package with a capitalised segment (e.g. utils.Comparator)
                newly[rel] = 'import %s: not found' % name
                break
        if not newly:
            return alive, dropped
        dropped.update(newly)
        alive -= set(newly)


def main():
    global WORK
    args = sys.argv[1:]
    if not args:
        sys.exit(__doc__)
    WORK = os.path.join(WORK, args[0].lstrip('-'))
    os.makedirs(WORK, exist_ok=True)
    # at most three compiles of the tree at once on this machine (each peaks at a few GiB): wait for a free slot
    import fcntl
    while True:
        for i in range(3):
            slot = open('/tmp/buildlist-slot-%d.lock' % i, 'w')
            try:
                fcntl.flock(slot, fcntl.LOCK_EX | fcntl.LOCK_NB)
                break
            except OSError:
                slot.close()
        else:
            import time
            time.sleep(10)
            continue
        break
    rules = parts()
    all_files = tree_files()
    run_all = args[0] in ('--all', '--repair', '--grow')
    names = [n for n, _ in rules] if run_all else [args[0]]
    lists = {os.path.basename(p)[:-4]: read_list(p) for p in glob.glob(os.path.join(LISTS, '*.txt'))}
    origin = {f: n for n, l in lists.items() for f in l} if args[0] in ('--repair', '--grow') else {}
    grow = args[0] == '--grow'      # every file that no list holds, against the lists as they are
    if grow:
        candidates = [f for f in all_files if f not in origin]
    elif args[0] == '--repair':       # only what the lists hold: drop what no longer compiles, add nothing
        candidates = [f for l in lists.values() for f in l if os.path.exists(os.path.join(SRC, f))]
    elif run_all:
        candidates = list(all_files)
    elif args[1:]:
        candidates = []
        for p in args[1:]:
            p = os.path.relpath(os.path.abspath(p), SRC) if os.path.exists(p) else p
            candidates += [f for f in all_files if f == p or f.startswith(p.rstrip('/') + '/')]
    else:
        candidates = [f for f in all_files if part_of(f, rules) == args[0]]
    if grow:
        fixed = sorted(origin)
        candidates = sorted(set(candidates))
    else:
        candidates = sorted(set(candidates) | set(f for n in names for f in lists.get(n, [])))
        fixed = sorted(set(f for n, l in lists.items() if n not in names for f in l) - set(candidates))
    cp = classpath()
    lib_classes, lib_packages = library_index(cp + [os.path.join(TARGET, 'generated-sources/r')])
    # R classes of every package that the candidates name (tools/AppR.java, over the table of the last mvn build)
    gen_src = os.path.join(WORK, 'sources')
    shutil.rmtree(gen_src, ignore_errors=True)
    for rel in set(candidates) | set(fixed):
        if os.path.exists(os.path.join(SRC, rel)):
            os.makedirs(os.path.dirname(os.path.join(gen_src, rel)), exist_ok=True)
            os.link(os.path.join(SRC, rel), os.path.join(gen_src, rel))
    r_dir = os.path.join(WORK, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    r = sh(['java', os.path.join(ROOT, 'tools/AppR.java'), os.path.join(TARGET, 'aapt-r/R.txt'), r_dir,
            os.path.join(TARGET, 'generated-sources/r'), 'com.evtetec.wdpro.hkdl', gen_src, STUBS])
    if r.returncode:
        sys.exit(r.stdout + r.stderr)
    extra = stub_files()
    for s in extra:                 # stubs and R classes count as library classes for the import filter
        pkg, decls, _ = declarations(s)
        lib_packages.add(pkg)
        lib_classes |= {pkg + '.' + d for d in decls}
    print('%d candidates, %d files already in other lists' % (len(candidates), len(fixed)))
    alive, why = import_filter(candidates, fixed, lib_classes, lib_packages)
    print('import check: %d left out, %d go on to the compilers' % (len(why), len(alive)))
    first_errors = {rel: [msg] for rel, msg in why.items()}
    rnd = 0
    while True:
        rnd += 1
        files = sorted(alive | set(fixed))
        kt = [os.path.join(SRC, f) for f in files if f.endswith('.kt')] + [s for s in extra if s.endswith('.kt')]
        java = [os.path.join(SRC, f) for f in files if f.endswith('.java')] + [s for s in extra if s.endswith('.java')]
        kt_out = os.path.join(WORK, 'kt-classes')
        errors = run_kotlinc(kt, java, cp, kt_out) if kt else {}
        stage = 'kotlinc'
        if not errors:
            errors = run_javac(java, cp, kt_out, os.path.join(WORK, 'java-classes'))
            stage = 'javac'
            if not errors:
                break
        bad = set()
        for path, errs in errors.items():
            path = os.path.normpath(path)
            rel = os.path.relpath(path, SRC) if path.startswith(SRC + '/') else path
            if rel in alive:
                bad.add(rel)
                first_errors.setdefault(rel, errs[:8])
            elif path in extra and path.startswith(STUBS + '/'):
                print('warning: stub %s left out of this run: %s' % (rel, errs[0]))
                extra.remove(path)
                bad.add(path)
            else:
                print('warning: %s (not a candidate here) has errors: %s' % (rel, errs[0]))
        print('round %d, %s: %d files with errors, %d dropped' % (rnd, stage, len(errors), len(bad)))
        if not bad:
            sys.exit('errors only in files that are not candidates of %s: fix those first' % ' '.join(names))
        alive -= bad
    # write the lists
    by_part = collections.defaultdict(list)
    for rel in alive:
        by_part[origin.get(rel) or (part_of(rel, rules) if run_all else names[0])].append(rel)
    if grow:
        for rel in origin:
            by_part[origin[rel]].append(rel)
    if origin:
        names = sorted(set(lists) | set(by_part))
    for n in names:
        with open(os.path.join(LISTS, n + '.txt'), 'w') as f:
            f.write('# files of part %s in the build; written by tools/buildlist.py\n' % n)
            f.write(''.join(x + '\n' for x in sorted(by_part.get(n, []))))
    # the gap report
    left = sorted(set(candidates) - alive)
    missing = collections.defaultdict(set)
    sym = re.compile(r"(?:Unresolved reference '?([\w.]+)'?|cannot find symbol \[symbol:\s+\w+ ([\w.]+)|package ([\w.]+) does not exist|import ([\w.]+): not found)")
    for rel in left:
        for e in first_errors.get(rel, []):
            for m in sym.finditer(e):
                missing[next(g for g in m.groups() if g)].add(rel)
    for n in names:
        mine = [r for r in left if (part_of(r, rules) if run_all else n) == n]
        with open(os.path.join(os.path.dirname(WORK), n + '-gaps.txt'), 'w') as f:
            f.write('# %s: %d files in the build, %d left out\n\n## missing symbols (most used first) and the files that use them\n'
                    % (n, len(by_part.get(n, [])), len(mine)))
            mine_set = set(mine)
            for s, users in sorted(missing.items(), key=lambda kv: -len(kv[1] & mine_set)):
                u = sorted(users & mine_set)
                if u:
                    f.write('%s (%d): %s\n' % (s, len(u), ' '.join(u[:30]) + (' ...' if len(u) > 30 else '')))
            f.write('\n## files left out, with their first errors\n')
            for r in mine:
                f.write(r + '\n' + ''.join('    ' + e + '\n' for e in first_errors.get(r, ['(dropped with another file)'])))
    print('in the build: %d of %d candidates; gap reports in %s' % (len(alive), len(candidates), os.path.dirname(WORK)))


if __name__ == '__main__':
    main()
