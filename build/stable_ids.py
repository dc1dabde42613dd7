#!/usr/bin/env python3
"""Prints aapt2 --stable-ids lines from the resource numbers of the first commit's R files
(learn/english/words/R$*.java, com/jalrodex/about/R$*.java, com/utils/privacy/R.java), so that every
resource the build has keeps exactly its number. The app's own files come first and win."""
import glob, os, re, sys

src = sys.argv[1] if len(sys.argv) > 1 else 'src/main/java'
ASSIGN = re.compile(r'\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')


def numbers(text):
    return [(n, int(v, 0)) for n, v in ASSIGN.findall(re.sub(r'//[^\n]*|/\*.*?\*/', '', text, flags=re.S))]


found = {}
files = sorted(glob.glob(os.path.join(src, 'learn/english/words/R$*.java'))) \
    + sorted(glob.glob(os.path.join(src, 'com/jalrodex/about/R$*.java')))
for path in files:
    kind = os.path.basename(path)[2:-5]
    for name, value in numbers(open(path, encoding='utf-8').read()):
        found.setdefault((kind, name), value)
privacy = open(os.path.join(src, 'com/utils/privacy/R.java'), encoding='utf-8').read()
for kind, body in re.findall(r'static final class\s+(\w+)\s*\{(.*?)\}', privacy, flags=re.S):
    for name, value in numbers(body):
        found.setdefault((kind, name), value)
for (kind, name), value in sorted(found.items(), key=lambda e: e[1]):
    print(f'learn.words.learn.english:{kind}/{name} = 0x{value:08x}')  # the manifest's package
