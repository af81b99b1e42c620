#!/bin/bash
# Runs in generate-sources.  $1 = basedir, $2 = target dir, $3 = framework-res.apk
# - puts every AAR's classes.jar (and libs/*.jar) into target/classes (test AARs: target/test-aar-classes)
# - compiles app res + all AAR res with aapt1 into target/resources.ap_ and R.java for app + library packages
# - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
BASE=$1; T=$2; FW=$3
AARS=$T/aars; CLASSES=$T/classes; TCLASSES=$T/test-aar-classes; GEN=$T/generated-sources/aapt
mkdir -p "$CLASSES" "$TCLASSES" "$GEN" "$T/test-classes/com/android/tools"

# unzip the AARs copied by maven-dependency-plugin (repository layout) into target/aars/g/a/v
for f in $(find "$T/aar-files" -name '*.aar' 2>/dev/null); do
  d="$AARS/${f#$T/aar-files/}"; d="${d%/*}"
  [ "$f" -nt "$d/.done" ] || continue
  rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"; touch "$d/.done"
done
unjar() { # jar dest
  unzip -qq -o "$1" -d "$2" -x 'META-INF/*' 'module-info.class' 2>/dev/null || true
}
# classes
for d in $(find "$AARS" -name classes.jar -printf '%h\n'); do
  unjar "$d/classes.jar" "$CLASSES"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$CLASSES"; done
done
for f in $(find "$T/test-aar-files" -name '*.aar' 2>/dev/null); do
  tmp=$(mktemp -d); unzip -q -o "$f" -d "$tmp"
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$TCLASSES"; done
  rm -rf "$tmp"
done

# resource overlay order: app first, then AARs as listed in aar-order.txt (dependents before dependencies)
RES=(-S "$BASE/src/main/res")
AARDIRS=()
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
add_aar() { # dir
  local d=$1
  AARDIRS+=("$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
  return 0
}
declare -A SEEN
while IFS=: read -r g a v; do
  [ -z "$g" ] && continue
  d="$AARS/${g//.//}/$a/$v"
  [ -d "$d" ] && { add_aar "$d"; SEEN[$d]=1; }
done < "$BASE/tools/aar-order.txt"
for m in $(find "$AARS" -name AndroidManifest.xml -printf '%h\n' | sort); do
  [ -n "${SEEN[$m]:-}" ] || add_aar "$m"
done
# AAPT2-era syntax that aapt1 rejects
python3 "$BASE/tools/fixres.py" $(printf '%s\n' "${RES[@]}" | grep -v '^-S$' | grep -v "^$BASE/src/main/res$")

ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${RES[@]}" "${ASSETS[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"
# the ids changed: the app's classes hold them inlined, so have the compiler rebuild them all
if ! cmp -s "$T/R.txt" "$T/R.txt.built" 2>/dev/null; then
  rm -rf "$T/maven-status/maven-compiler-plugin/compile/default-compile" "$T/maven-status/maven-compiler-plugin/testCompile/default-testCompile"
  cp "$T/R.txt" "$T/R.txt.built"
fi
# library R classes (androidx.appcompat.R, com.google.android.material.R ...) with the merged ids
python3 "$BASE/tools/genr.py" "$T/R.txt" "$GEN" "${AARDIRS[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
