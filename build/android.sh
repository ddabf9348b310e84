#!/usr/bin/env bash
# Unpacks the AAR libraries: their classes into target/aar-classes and compiles the resources with aapt:
# R.java for the app and each library package, and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
aar=target/aar
mkdir -p target/aar-classes target/generated-sources/r
for f in "$aar"/*.aar; do
  d=${f%.aar}; [ -d "$d" ] || unzip -qo "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
done
for jar in "$aar"/*/classes.jar "$aar"/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d target/aar-classes
done
res=(-S src/main/res)
packages=()
for lib in "$aar"/*/; do
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  if [ -f "$lib/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -f "$lib/R.txt" ] && [ -s "$lib/R.txt" ] && packages+=("$p")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$extra" \
  -F target/resources.ap_

