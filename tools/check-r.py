#!/usr/bin/env python3
"""Fails when aapt's R.java (first argument) gives a resource another id than the hand-kept R.java (second)."""
import re, sys

ENTRY = re.compile(r"class (\w+) \{|int (\w+)\s*=\s*(0x[0-9a-f]+);")


def ids(path):
    out, kind = {}, None
    for m in ENTRY.finditer(open(path, encoding="utf-8").read()):
        if m.group(1):
            kind = m.group(1)
        elif kind != "styleable":
            out[kind + "." + m.group(2)] = m.group(3)
    return out


made, kept = ids(sys.argv[1]), ids(sys.argv[2])
bad = ["%s: aapt %s, R.java %s" % (k, v, kept.get(k)) for k, v in sorted(made.items()) if kept.get(k) != v]
for line in bad:
    print(line)
sys.exit(1 if bad else 0)
