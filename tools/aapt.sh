#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has copied every
# AAR dependency into target/aars/<repository layout>/. It
#   1. unzips each AAR next to itself, then its classes.jar (and libs/*.jar) into target/classes;
#   2. runs aapt once over the app's res/ plus every AAR's res/ and writes
#        target/generated-sources/r/**/R.java  (app package + --extra-packages)
#        target/robolectric/resources.ap_        (binary resources for Robolectric)
# Needs Debian's aapt and android-framework-res (.ci/run installs them).
set -euo pipefail
base=$(cd "${1:-.}" && pwd)
out=${2:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "aapt or $framework missing: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

aars=$out/aars
gen=$out/generated-sources/r
mkdir -p "$out/classes" "$gen" "$out/robolectric"

while IFS= read -r aar; do
  rm -rf "${aar%.aar}"
  unzip -q -o "$aar" -d "${aar%.aar}"
done < <(find "$aars" -name '*.aar')

res_args=()
pkgs=()
while IFS= read -r manifest; do
  dir=$(dirname "$manifest")
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # An AAR's classes.jar has no R classes; make R for each library package whose code uses its own R.
  pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -n 1 | cut -d'"' -f2)
  # (grep -c, not grep -q: with pipefail an early-exiting grep -q makes unzip die of SIGPIPE)
  if [ -f "$dir/classes.jar" ] && [ "$(unzip -p "$dir/classes.jar" | grep -acF "${pkg//.//}/R\$" || true)" != 0 ]; then
    pkgs+=("$pkg")
  fi
done < <(find "$aars" -name AndroidManifest.xml | LC_ALL=C sort)

extra=$(IFS=:; echo "${pkgs[*]}")
echo "aapt: $(( ${#res_args[@]} / 2 )) AAR res dirs; --extra-packages $extra"
rm -rf "$gen"/* "$out/robolectric/resources.ap_"
# The first -S wins on conflicts, so the app's own res/ comes first.
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$out/robolectric/resources.ap_"
# aapt also writes the app's Manifest.java (permissions); the app commits its own Manifest.java.
find "$gen" -name Manifest.java -delete
