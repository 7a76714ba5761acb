#!/usr/bin/env python3
"""Rewrites the pom's LEFT-OUT and TEST-LEFT-OUT lists: the files that do not compile yet, found by javac passes
that drop each failing file until the rest compiles. Main side: src/main/java + stubs/java; test side: src/test/java,
src/launcher/java, stubs/robolectric/java (with the main classes). Tests named in build/failing-tests.txt are left
out too. Run from the project's root after `mvn -q generate-sources`: python3 build/leftout.py"""
import collections, glob, os, re, shutil, subprocess, tempfile

def classpath(scope, extra_aars):
    out = tempfile.mktemp()
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-DincludeScope=' + scope,
                    '-Dmdep.outputFile=' + out], check=True, stdout=subprocess.DEVNULL)
    jars = [j for j in open(out).read().strip().split(':') if j and not j.endswith('.aar')]
    for d in sorted(glob.glob('target/aar/*/')):
        if (os.path.basename(d.rstrip('/')) == 'androidx.test.monitor') == extra_aars:
            jars += glob.glob(d + 'classes.jar') + glob.glob(d + 'libs/*.jar')
    return jars

def collect(bases):
    files = []
    for base in bases:
        for root, _, names in os.walk(base):
            files += [os.path.join(root, n) for n in names if n.endswith('.java')]
    return files

def closure(files, extra, cp, bases, out):
    inc = set(files)
    pat = re.compile(r'^((?:' + '|'.join(map(re.escape, bases)) + r')/.*\.java):\d+: error')
    while True:
        open(out + '/files', 'w').write('\n'.join(sorted(inc) + extra))
        shutil.rmtree(out + '/c', ignore_errors=True)
        r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-proc:none', '-XDshould-stop.ifError=FLOW',
                            '-d', out + '/c', '-cp', ':'.join(cp), '-Xmaxerrs', '1000000', '@' + out + '/files'],
                           capture_output=True, text=True)
        bad = {m.group(1) for m in map(pat.match, r.stderr.splitlines()) if m} & inc
        if not bad:
            return inc
        inc -= bad

def patterns(files, inc, bases):
    """pkg/*.java where a whole package is out, else the files, relative to their source root."""
    by_pkg = collections.defaultdict(list)
    for f in files:
        base = next(b for b in bases if f.startswith(b + '/'))
        by_pkg[os.path.dirname(f[len(base) + 1:])].append(f[len(base) + 1:] if f not in inc else None)
    out = []
    for pkg, rels in sorted(by_pkg.items()):
        gone = [r for r in rels if r]
        out += [pkg + '/*.java'] if gone and len(gone) == len(rels) else sorted(gone)
    return out

main_bases = ['src/main/java', 'stubs/java']
test_bases = ['src/test/java', 'src/launcher/java', 'stubs/robolectric/java']
work = tempfile.mkdtemp()
main_files = collect(main_bases)
main_inc = closure(main_files, collect(['target/generated-sources/r']), classpath('compile', False), main_bases, work)
test_files = collect(test_bases)
test_inc = closure(test_files, [], classpath('test', False) + classpath('test', True) + [work + '/c'], test_bases,
                   tempfile.mkdtemp())
failing = [l.strip() for l in open('build/failing-tests.txt') if l.strip() and not l.startswith('#')]
pom = open('pom.xml').read()
for tag, left in (('LEFT-OUT', patterns(main_files, main_inc, main_bases)),
                  ('TEST-LEFT-OUT', patterns(test_files, test_inc, test_bases) + failing)):
    body = ''.join('            <exclude>%s</exclude>\n' % l for l in left)
    pom = re.sub(r'(<!-- ' + tag + r':[^>]*-->\n)(.*?)(          </(?:test)?[eE]xcludes>)',
                 lambda m: m.group(1) + body + m.group(3), pom, flags=re.S)
    print(tag, len(left))
open('pom.xml', 'w').write(pom)
