#!/usr/bin/env bash
# Compile Android resources with Debian's aapt (package `aapt`, framework from `android-framework-res`).
# Inputs : src/main/AndroidManifest.xml, src/main/res, target/aars/*/res (AARs copied by maven-dependency-plugin, unzipped by antrun)
# Outputs: target/generated-sources/r/**/R.java (app package + one R per library package; the generated
#          Manifest.java of the app package is dropped: the project holds its own)
#          target/resources.ap_ (binary resources + manifest, read by Robolectric)
# usage: aapt.sh <basedir> <buildDir> <appPackage>
set -euo pipefail
base=$1; build=$2; pkg=$3
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }

out=$build/generated-sources/r
rm -rf "$out"; mkdir -p "$out"

res_args=(-S "$base/src/main/res")          # first -S wins on conflicts: app resources first
extra=()
if [ -d "$build/aars" ]; then
  for d in "$build"/aars/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
    if [ -f "$d/AndroidManifest.xml" ]; then
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      if [ -n "$p" ] && [ "$p" != "$pkg" ]; then extra+=("$p"); fi
    fi
  done
fi
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$framework" \
  -J "$out" \
  ${extra_csv:+--extra-packages "$extra_csv"} \
  -F "$build/resources.ap_"
set +x
# the manifest's <permission> makes aapt write com/garvidex/owner/Manifest.java; the project holds its own
rm -f "$out/${pkg//.//}/Manifest.java"
