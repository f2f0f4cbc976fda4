#!/usr/bin/env python3
"""Opens the app's R inner classes for subclassing, names the renamed lStar field back, and writes
for each library package an R whose inner classes extend the app's (the library bytecode finds its
fields through the superclass)."""
import os, re, sys

path, *pkgs = sys.argv[1:]
app_pkg = "com.lanlaria.passwordmanager"
text = open(path).read()
text = text.replace("public static final class", "public static class")
text = text.replace("ColorStateListItem_lStarCompat", "ColorStateListItem_android_lStar")
open(path, "w").write(text)
kinds = re.findall(r"public static class (\w+)", text)
root = path[: -len(app_pkg.replace(".", "/") + "/R.java")]
for pkg in sorted(set(pkgs)):
    out = os.path.join(root, pkg.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    body = "".join(f"  public static class {k} extends {app_pkg}.R.{k} {{}}\n" for k in kinds)
    open(out, "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")
