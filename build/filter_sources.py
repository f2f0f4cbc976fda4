#!/usr/bin/env python3
"""Copies the sources in the build to one folder: src minus the globs in the excluded list (one a
line, relative to src, # for comments; a line starting with "stubs/" names a stand-in left out),
plus each extra folder (stubs/, the generated R)."""
import fnmatch, os, shutil, sys

src, listing, dest, *extra = sys.argv[1:]
globs = [l.strip() for l in open(listing) if l.strip() and not l.startswith("#")]
shutil.rmtree(dest, ignore_errors=True)
for root in [src] + [e for e in extra if os.path.isdir(e)]:
    for dirpath, _, files in os.walk(root):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), root)
            name = rel if root == src else os.path.join(os.path.basename(root.rstrip("/")), rel)
            if any(fnmatch.fnmatch(name, g) for g in globs):
                continue
            if not f.endswith((".java", ".kt")):
                continue
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), os.path.join(dest, rel))
