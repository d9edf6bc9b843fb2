#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
# usage: android-res.sh <basedir> <framework-res.apk> [extra aapt args...]
# Reads the AAR lists written by maven-dependency-plugin:build-classpath:
#   target/aars.txt       main AARs -> unzipped to target/aars/NN-name, classes into target/classes, res into aapt
#   target/test-aars.txt  test AARs -> classes into target/test-classes
set -euo pipefail
BASE="$1"; FRAMEWORK="$2"; shift 2
cd "$BASE"
T=target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

unpack_classes() {   # <aar dir> <dest>
  local d="$1" dest="$2" j rc
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # unzip exit codes: 1 = warning ("excluded filename not matched"),
    # 11 = nothing left to extract (support-v4's classes.jar holds only META-INF)
    rc=0; unzip -qqo "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || rc=$?
    if [ "$rc" -ne 0 ] && [ "$rc" -ne 1 ] && [ "$rc" -ne 11 ]; then echo "unzip $j failed: $rc" >&2; exit 1; fi
  done
}

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
RES_ARGS=()
PKGS=()
i=0
# Order = Maven's resolution order (depth-first: appcompat-v7 before its own deps).
# aapt: the first -S that defines a resource wins.
for aar in $(tr ':' ' ' < "$T/aars.txt"); do
  i=$((i+1))
  d="$T/aars/$(printf '%02d' $i)-$(basename "$aar" .aar)"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then PKGS+=("$p"); fi
  fi
done
if [ -s "$T/test-aars.txt" ]; then
  for aar in $(tr ':' ' ' < "$T/test-aars.txt"); do
    d="$T/test-aars/$(basename "$aar" .aar)"
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    unpack_classes "$d" "$T/test-classes"
  done
fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++' | paste -sd: -)

set -x
aapt package -f -m \
  --auto-add-overlay \
  --min-sdk-version 16 --target-sdk-version 25 \
  "$@" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" \
  -I "$FRAMEWORK" \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" \
  --output-text-symbols "$T" \
  -F "$T/resources.ap_"
