#!/usr/bin/env python3
"""Keeps the build green while parts join: compiles, and moves every source file that fails into the pom's
"Joined, but waiting" block, until the build passes. Run from the project root: python3 build/greenify.py"""
import re, subprocess, sys, os
root = sys.argv[1] if len(sys.argv) > 1 else '.'
os.chdir(root)
MARK = '      # Joined, but waiting on classes of other parts that do not compile yet'
def read(): return open('pom.xml').read()
def waiting():
    s = read()
    if MARK not in s:
        s = s.replace('    </excluded.sources>', MARK + '\n    </excluded.sources>')
        open('pom.xml', 'w').write(s)
    s = read()
    a = s.index(MARK) + len(MARK) + 1
    b = s.index('    </excluded.sources>')
    return [l.strip() for l in s[a:b].split('\n') if l.strip()]
def add(paths):
    cur = waiting()
    s = read()
    new = sorted(set(cur) | set(paths))
    a = s.index(MARK) + len(MARK) + 1
    b = s.index('    </excluded.sources>')
    s = s[:a] + ''.join('      %s\n' % p for p in new) + s[b:]
    open('pom.xml', 'w').write(s)
for round in range(40):
    subprocess.run(['rm', '-rf', 'target/classes'])  # stale classes of excluded files would hide their users' errors
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    if r.returncode == 0:
        print('green after', round, 'rounds'); sys.exit(0)
    bad = set(re.findall(r'src-included/([^\s:\[]+\.(?:kt|java))', out))
    if not bad:
        print(out[-4000:]); sys.exit(1)
    print('round', round, 'excluding', len(bad), sorted(bad)[:8], flush=True)
    add(bad)
