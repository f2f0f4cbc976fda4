#!/usr/bin/env python3
"""Edits a library's res/ for the API 29 framework-res that aapt2 links against: inlines <macro>
definitions and turns core's android:lStar into an app attribute (fix_r.py names the field back)."""
import os, re, sys

res = sys.argv[1]
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith(".xml")]
macros = {}
for p in files:
    t = open(p, encoding="utf-8").read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[name] = value.strip()
for p in files:
    t = open(p, encoding="utf-8").read()
    n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
    for _ in range(5):
        n = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), n)
    n = n.replace('<attr name="android:lStar"/>', '<attr name="lStarCompat" format="float"/>')
    n = n.replace('android:lStar=', 'lStarCompat=')
    if n != t:
        open(p, "w", encoding="utf-8").write(n)
