#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin has
# copied the AARs of the dependency graph into target/aar/main (compile+runtime scope) and
# target/aar/all (every scope, tests included).
#
#  1. unpacks each AAR once into target/aar-unpacked/<groupId.artifactId-version>/
#  2. rewrites the two aapt2-only constructs in the AARs' res/values*/*.xml that aapt v1 rejects
#  3. extracts classes.jar (+ libs/*.jar) into target/classes (main AARs) or target/test-classes
#     (test-only AARs such as androidx.test:monitor): that is how they reach javac, kotlinc, surefire
#  4. runs aapt v1: the app's res/ first (it wins), then every AAR's res/ as an overlay; writes R.java
#     for the manifest package, for every AAR package that has an R (non-empty R.txt) and for the
#     packages listed in src/main/aapt-extra-packages.txt; and the resource APK target/resources.ap_
#     (with src/main/assets inside it: Robolectric 4.18 reads assets from that APK)
#  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
#  6. stages src/main/java into target/staged-sources/main, less the files on the exclusion list
#     (build-tools/excluded-sources.txt, or -Dexcluded.list=FILE): kotlinc and javac compile that copy
# Needs: aapt, android-framework-res, unzip (Debian packages), coreutils, diffutils, sed.
set -euo pipefail

BASEDIR=${1:?basedir}
TARGET=${2:?build directory}
MANIFEST=${MANIFEST:-$BASEDIR/src/main/AndroidManifest.xml}
RES=${RES:-$BASEDIR/src/main/res}
ASSETS=${ASSETS:-$BASEDIR/src/main/assets}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXTRA_FILE=$BASEDIR/src/main/aapt-extra-packages.txt
GEN=$TARGET/generated-sources/aapt
UNPACKED=$TARGET/aar-unpacked
APK=$TARGET/resources.ap_

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install unzip" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }
shopt -s nullglob

# The AAR set changed (a version bump, a new library): start over, or stale classes and two
# copies of a library's res/ would linger. target/aar is removed at the end of every run, so
# maven-dependency-plugin copies exactly the current set each time.
mkdir -p "$TARGET/aar/main" "$TARGET/aar/all"
SET=$( (cd "$TARGET/aar" && ls main all) | md5sum | cut -d' ' -f1)
if [ "$(cat "$UNPACKED/.set" 2>/dev/null)" != "$SET" ]; then
  rm -rf "$UNPACKED" "$TARGET/classes" "$TARGET/test-classes"
fi
mkdir -p "$UNPACKED" "$GEN" "$TARGET/classes" "$TARGET/test-classes"
echo "$SET" > "$UNPACKED/.set"

unpack() { # $1 aar file, $2 where its classes go
  local aar=$1 classes=$2 name dir j
  name=$(basename "$aar" .aar)
  dir=$UNPACKED/$name
  [ -f "$dir/.done" ] && [ -f "$classes/.aar-$name" ] && return 0
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -d "$dir/res" ]; then
    # aapt v1 knows no <id name=".."/> (aapt2 shorthand for <item type="id" .../>), and refuses
    # format="..." on an android: attribute redeclared inside a <declare-styleable>
    find "$dir/res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
    # aapt v1 rejects @id/x used before the @+id/x that creates it (aapt2 allows it: material 1.3+
    # layouts do it): declare every @+id of the AAR that its values/ don't already declare
    local ids
    ids=$(comm -23 \
      <(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$dir/res" --include='*.xml' | sed 's#@+id/##' | sort -u) \
      <(grep -rhoE '<item (type="id" name="[^"]+"|name="[^"]+" type="id")' "$dir/res" --include='*.xml' \
          | grep -oE 'name="[^"]+"' | cut -d'"' -f2 | sort -u))
    if [ -n "$ids" ]; then
      mkdir -p "$dir/res/values"
      { echo '<resources>'; printf '  <item type="id" name="%s"/>\n' $ids; echo '</resources>'; } \
        > "$dir/res/values/aapt1-forward-ids.xml"
    fi
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
  done
  rm -f "$classes/module-info.class"   # never let a library make target/classes look like a module
  touch "$dir/.done" "$classes/.aar-$name"
}

declare -A MAIN=()
for aar in "$TARGET"/aar/main/*.aar; do MAIN[$(basename "$aar")]=1; unpack "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/aar/all/*.aar; do
  [ -n "${MAIN[$(basename "$aar")]:-}" ] || unpack "$aar" "$TARGET/test-classes"
done

# resource overlays and the packages that need an R class
RES_ARGS=()
PKGS=()
LIBR=()
APPR=()
for aar in "$TARGET"/aar/all/*.aar; do
  dir=$UNPACKED/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    LIBR+=("${PKGS[-1]}=$dir/R.txt")
  fi
done
if [ -f "$EXTRA_FILE" ]; then
  while read -r p; do p=${p%%#*}; p=${p//[[:space:]]/}; [ -n "$p" ] && PKGS+=("$p") && APPR+=("$p"); done < "$EXTRA_FILE"
fi
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

TMP=$(mktemp -d); trap 'rm -rf "$TMP"' EXIT
mkdir -p "$TMP/gen"                       # aapt -J does not create its directory
ASSET_ARGS=(); [ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  --output-text-symbols "$TARGET" \
  -J "$TMP/gen" -F "$TMP/resources.ap_"

# compact R classes from the table: the whole of it for the app's packages, its own names for each
# library (aapt's R.java files hold the whole table with its javadoc in each of ~70 packages)
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
python3 "$BASEDIR/build-tools/r-classes.py" "$TARGET/R.txt" "$GEN" "$PKG" "${APPR[@]}" "${LIBR[@]}"
cmp -s "$TMP/resources.ap_" "$APK" || cp "$TMP/resources.ap_" "$APK"

# Robolectric 4.18.1 (DefaultManifestFactory) reads exactly these three keys from this resource
PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$APK" "$MANIFEST" "$PKG" > "$TMP/cfg"
cmp -s "$TMP/cfg" "$CFG" || cp "$TMP/cfg" "$CFG"

rm -rf "$TARGET/aar"

# the first commit's files that don't compile yet stand on one list, one path a line under src/main/java
EXCLUDED=${3:-$BASEDIR/build-tools/excluded-sources.txt}
STAGED=$TARGET/staged-sources/main
rm -rf "$STAGED"; mkdir -p "$STAGED"
cp -r "$BASEDIR/src/main/java/." "$STAGED/"
if [ -f "$EXCLUDED" ]; then
  (cd "$STAGED" && sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$EXCLUDED" | { grep -v '^$' || true; } | xargs -r rm -f --)
fi
echo "staged: $(find "$STAGED" -name '*.java' -o -name '*.kt' | wc -l) source files"
echo "aapt: $(( ${#RES_ARGS[@]} / 2 )) AAR res/ overlays, R packages: $PKG${EXTRA:+:$EXTRA}"
