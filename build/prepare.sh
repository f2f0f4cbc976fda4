#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs' classes into target/classes,
# compiles and links the resources with aapt2 (R.java, resources.ap_), writes an R class for each
# library package, copies the sources in the build (src/main/java minus build/excluded-sources.txt,
# plus stubs/) to target/filtered-src, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
PKG=com.lanlaria.passwordmanager
mkdir -p $T/classes $T/tmp $T/aar-x $T/res-zips $T/generated-sources/r

# 1. AARs: classes, libs and resources (edited for the API 29 framework-res that aapt2 links to).
libpkgs=()
lib_zips=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -f "$T/classes/.aars/$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
    # Kotlin finds a library's top-level functions through its module file.
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'; done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)-.*' -exec rm -rf {} +
      python3 build/fix_res.py "$dir/res"
    fi
    mkdir -p $T/classes/.aars && touch "$T/classes/.aars/$name"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    z=$T/res-zips/$name.zip
    [ -f "$z" ] || aapt2 compile --dir "$dir/res" -o "$z"
    lib_zips+=(-R "$z")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && libpkgs+=("$p")
done

# Test-only AARs (work-testing and what it brings): classes only, into target/test-classes.
mkdir -p $T/test-classes
for aar in $T/test-aars/*.aar; do
  [ -f "$T/aars/$(basename "$aar")" ] && continue
  d=$T/aar-x/test-$(basename "$aar" .aar)
  if [ ! -f "$T/test-classes/.aars/$(basename "$aar" .aar)" ]; then
    mkdir -p "$d"; unzip -q -o "$aar" classes.jar -d "$d" || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-classes -x 'META-INF/*'
    mkdir -p $T/test-classes/.aars && touch "$T/test-classes/.aars/$(basename "$aar" .aar)"
  fi
done

# 2. The app's resources, linked last so that they win.
rm -f $T/res-zips/app.zip
aapt2 compile --dir src/main/res -o $T/res-zips/app.zip
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o $T/resources.ap_ -I $FW --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --no-version-vectors --java $T/generated-sources/r --emit-ids $T/ids.txt \
  "${lib_zips[@]}" -R $T/res-zips/app.zip "${assets[@]}"

# 3. R: the app's inner classes open for subclassing; one R per library package extending them.
R=$T/generated-sources/r/${PKG//.//}/R.java
python3 build/fix_r.py "$R" "${libpkgs[@]}"

# 4. The sources in the build.
python3 build/filter_sources.py src/main/java build/excluded-sources.txt $T/filtered-src stubs $T/generated-sources/r

# 5. Robolectric's view of the app.
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
EOF
