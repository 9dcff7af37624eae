#!/usr/bin/env python3
"""Flatten the dependency graph of some AndroidX (AAR) libraries into an explicit Maven list.

Why: many AndroidX POMs (Compose, lifecycle 2.8, test) name AAR-only artifacts without
<type>aar</type>, so Maven asks for .jar files that do not exist.  Maven cannot change the type
of a transitive dependency, so this tool writes every node of the graph as a direct dependency
with the right type, the highest version seen (Gradle semantics), and an exclusion of '*:*'.

It also: pins (in the seed's dependencyManagement) artifacts that two POMs pin with different exact
ranges; tries aar when a jar is missing and jar when an aar is missing; drops Kotlin Multiplatform root
artifacts whose .jar holds only metadata, old single-platform jars superseded by their -jvm/-android
split (collection 1.2 vs collection-jvm 1.4), and kotlin-stdlib-common.

usage: aar-flatten.py SEED_POM > fragment.xml      (progress and decisions go to stderr)
SEED_POM is a throwaway POM whose <dependencies> name the libraries you want (type aar for AARs).
Only Maven (mvn on PATH) is used; it resolves POMs and files from the configured registry.
Paste the fragment into the real POM's <dependencies>; rerun whenever a library version changes.
"""
import os, re, subprocess, sys, tempfile, zipfile

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)]

def run_mvn(pom, *goals):
    r = subprocess.run(['mvn', '-B', '-q', '-f', pom] + [g.replace('dependency:', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:') for g in goals], capture_output=True, text=True)
    return r.returncode, r.stdout + r.stderr

def add_pins(pom):
    """AndroidX POMs pin siblings with exact ranges ([1.6.1,1.6.1]); two of them for one artifact make
    Maven stop with 'Could not resolve version conflict'. Pin such an artifact to the highest version
    named, in the seed's dependencyManagement, and retry. Returns the pins added."""
    added = []
    for _ in range(30):
        out = tempfile.mktemp(suffix='.txt')
        rc, log = run_mvn(pom, 'dependency:tree', '-Dverbose=true', '-DoutputFile=' + out)
        if rc == 0:
            return out, added
        m = re.search(r'Could not resolve version conflict among (.*)', log)
        if not m:
            sys.exit('dependency:tree failed:\n' + log[-3000:])
        ranges = re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar):\[([\w.\-]+),', m.group(1))
        if not ranges:
            sys.exit('version conflict without exact ranges:\n' + m.group(1))
        g, a, t = ranges[0][:3]
        v = max((r[3] for r in ranges if r[:3] == (g, a, t)), key=vkey)
        pin = ('      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s</dependency>\n'
               % (g, a, v, '<type>aar</type>' if t == 'aar' else ''))
        text = open(pom).read()
        i = text.index('</dependencies>', text.index('<dependencyManagement>'))
        open(pom, 'w').write(text[:i] + pin.lstrip() + '    ' + text[i:])
        added.append('%s:%s:%s:%s' % (g, a, t, v))
        sys.stderr.write('pinned in %s: %s:%s:%s:%s\n' % (pom, g, a, t, v))
    sys.exit('too many version conflicts')

def tree_nodes(pom):
    out, added = add_pins(pom)
    nodes = []
    for line in open(out).read().splitlines()[1:]:
        m = re.search(r'([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([\w.\-]+):(\w+)', line)
        if m:
            g, a, t, c, v, s = m.groups()
            nodes.append((g, a, t, c, v, s))
    os.remove(out)
    return nodes

SCOPE_RANK = {'compile': 0, 'provided': 1, 'runtime': 2, 'test': 3}

def write_pom(path, seed_text, deps):
    body = []
    for (g, a), d in sorted(deps.items()):
        body.append(
            '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
            '%s%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
            % (g, a, d['v'], '<type>aar</type>' if d['t'] == 'aar' else '',
               '' if d['s'] == 'compile' else '<scope>%s</scope>' % d['s']))
    head, sep, tail = seed_text.rpartition('</dependencyManagement>')
    tail = re.sub(r'<dependencies>.*</dependencies>',
                  lambda m: '<dependencies>\n' + '\n'.join(body) + '\n  </dependencies>', tail, flags=re.S)
    text = head + sep + tail
    open(path, 'w').write(text)
    return body

def main():
    seed = sys.argv[1]
    nodes = tree_nodes(seed)          # may add pins to the seed's dependencyManagement
    seed_text = open(seed).read()
    deps = {}
    for g, a, t, c, v, s in nodes:
        d = deps.setdefault((g, a), {'v': v, 't': t, 's': s})
        if vkey(v) > vkey(d['v']):
            d['v'] = v
        if t == 'aar':
            d['t'] = 'aar'
        if SCOPE_RANK.get(s, 9) < SCOPE_RANK.get(d['s'], 9):
            d['s'] = s
    tmp = os.path.join(os.path.dirname(os.path.abspath(seed)), '.flat-pom.xml')
    for _ in range(10):
        for d in deps.values():
            d.pop('flipped_now', None)
        body = write_pom(tmp, seed_text, deps)
        rc, log = run_mvn(tmp, 'dependency:resolve')
        if rc == 0:
            break
        missing = re.findall(r'([\w.\-]+):([\w.\-]+):(jar|aar):([\w.\-]+)', log.split('could not be resolved:')[-1].split('->')[0])
        if not missing:
            sys.exit('resolution failed for another reason:\n' + log[-3000:])
        for g, a, t, v in sorted(set(missing)):
            d = deps[(g, a)]
            if d.get('flipped'):
                # a transitive artifact that the registry serves in no form: leave it out, say so
                sys.stderr.write('neither jar nor aar of %s:%s:%s resolves: dropped\n' % (g, a, v))
                del deps[(g, a)]
                continue
            d['t'] = 'aar' if t == 'jar' else 'jar'
            d['flipped'] = True
            sys.stderr.write('%s missing, taking %s: %s:%s:%s\n' % (t, d['t'], g, a, v))
    else:
        sys.exit('did not converge')
    os.remove(tmp)
    # Kotlin Multiplatform root artifacts (e.g. androidx.compose.ui:ui) ship a metadata-only .jar
    # (no JVM classes); the real classes are in the -android AAR.  Keep them off the class path.
    repo = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
    for (g, a), d in list(deps.items()):
        if (g, a) == ('org.jetbrains.kotlin', 'kotlin-stdlib-common'):
            del deps[(g, a)]
            continue
        if d['t'] != 'jar':
            continue
        if (g, a + '-jvm') in deps or ((g, a + '-android') in deps and g.startswith('androidx.')):
            # an old single-platform jar next to its newer KMP split (collection 1.2 vs collection-jvm 1.4):
            # Gradle would have upgraded it to the KMP root; keep only the platform artifact
            sys.stderr.write('dropping %s:%s:%s, superseded by its -jvm/-android artifact\n' % (g, a, d['v']))
            del deps[(g, a)]
            continue
        f = os.path.join(repo, g.replace('.', '/'), a, d['v'], '%s-%s.jar' % (a, d['v']))
        if os.path.exists(f) and 'META-INF/kotlin-project-structure-metadata.json' in zipfile.ZipFile(f).namelist():
            sys.stderr.write('dropping KMP metadata jar %s:%s:%s\n' % (g, a, d['v']))
            del deps[(g, a)]
    body = write_pom(tmp, seed_text, deps)
    os.remove(tmp)
    print('\n'.join(body))

if __name__ == "__main__": main()
