#!/bin/bash
# Android build step, run by Maven (maven-antrun-plugin, phase generate-sources):
#   bash android-res.sh <basedir> <target dir> <app package> <jetifier class path>
# In:  target/aar/*.aar       compile/runtime AARs (maven-dependency-plugin copy-dependencies)
#      target/aar-test/*.aar  test-only AARs (androidx.test:monitor, ...)
# Out: AARs still on the old support library jetified in place;
#      AAR classes.jar + libs/*.jar unpacked into target/classes (test AARs: target/test-classes),
#        which puts them on the javac, kotlinc and surefire class paths;
#      target/generated-sources/r: R.java of the app and of every AAR package whose code uses its R;
#      target/resources.ap_: compiled resources (aapt v1, API 29 framework) for Robolectric;
#      target/test-classes/com/android/tools/test_config.properties: tells Robolectric where they are.
set -euo pipefail
BASE=$1; T=$2; PKG=$3; CP=${4:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
X=$T/aarx; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unpack() {  # $1 = dir of .aar files, $2 = class output dir
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    d=$X/$(basename "$aar" .aar); mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
  done
  rm -f "$2"/module-info.class "$2"/META-INF/MANIFEST.MF "$2"/META-INF/*.SF "$2"/META-INF/*.RSA "$2"/META-INF/*.DSA
}
# Jetifier: AARs (not androidx/material themselves) whose code still uses android.support.*
JET=()
for aar in "$T"/aar/*.aar "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  case $(basename "$aar") in androidx.*|com.google.android.material.*) continue;; esac
  unzip -p "$aar" classes.jar > "$T/tmp.jar" 2>/dev/null || continue
  if [ "$(unzip -p "$T/tmp.jar" '*.class' | grep -ac 'android/support/')" -gt 0 ]; then
    JET+=("$aar" "$aar.jetified")
  fi
done
rm -f "$T/tmp.jar"
if [ ${#JET[@]} -gt 0 ]; then
  java -cp "$CP" "$BASE/build/Jetify.java" "${JET[@]}"
  for ((i=0; i<${#JET[@]}; i+=2)); do mv -f "${JET[i+1]}" "${JET[i]}"; done
fi
unpack "$T/aar" "$T/classes"
unpack "$T/aar-test" "$T/test-classes"

# aapt (v1) cannot read a few aapt2-only forms found in AAR resources:
#  <id name="x"/>, android: attrs re-declared with a format, forward @id/ refs.
find "$X" -path '*/res/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
find "$X" -path '*/res/*/*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'

# -S order = priority: app first. Extra packages: AAR packages whose classes use <pkg>.R
ARGS=(-S "$BASE/src/main/res"); EXTRA=()
refs=$(find "$X" -name '*.jar' -exec unzip -p {} '*.class' \; 2>/dev/null | grep -aoE '[A-Za-z0-9_/]+/R\$' | sort -u || true)
for d in "$X"/*/; do
  [ -d "$d/res" ] && ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && ARGS+=(-A "$d/assets")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] || continue
  if grep -q "${p//.//}/R\\$" <<<"$refs" || grep -rqE "(^|[^.[:alnum:]_])${p//./\\.}\\.R\\b" "$BASE/src/main/java"; then EXTRA+=("$p"); fi
done
[ -d "$BASE/src/main/assets" ] && ARGS=(-A "$BASE/src/main/assets" "${ARGS[@]}")
EXTRA_ARG=(); [ ${#EXTRA[@]} -gt 0 ] && EXTRA_ARG=(--extra-packages "$(printf '%s\n' "${EXTRA[@]}" | sort -u | paste -sd:)")
echo "android-res.sh: $(ls "$X" | wc -l) AARs, jetified: $((${#JET[@]} / 2)), R for: $PKG ${EXTRA_ARG[1]:-}"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FW" "${ARGS[@]}" \
  -J "$GEN" -F "$T/resources.ap_" "${EXTRA_ARG[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOF
