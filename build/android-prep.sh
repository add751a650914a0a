#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# has written the resolved AAR files, in Maven's resolution order, to target/aar/main.order
# (compile+runtime scopes) and target/aar/test.order (all scopes). It then
#   1. unzips each AAR (classes.jar, libs/*.jar, res/, assets/, AndroidManifest.xml) into
#      target/aar/unpacked/<group path>/<artifactId>/<version>/
#   2. unzips each main AAR's classes.jar (+ libs/*.jar) into target/classes, and each test-only
#      AAR's into target/test-classes  -> on kotlinc's, javac's and surefire's class paths
#   3. runs Debian's aapt (v1) once over src/main/res + all AAR res dirs: R.java for the app
#      package (and a small R for each library package whose classes read theirs), and the
#      resource APK that Robolectric loads (binary resources mode)
#   4. writes com/android/tools/test_config.properties into target/test-classes
#   5. makes the hosts file and certificate of the backend stand-in (backend-cert.sh) in target/backend
# Usage: android-prep.sh <target dir>
set -euo pipefail

TARGET=$(realpath -m "$1")
BASEDIR=$(pwd)
UNP="$TARGET/aar/unpacked"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
GEN="$TARGET/generated-sources/aapt"
APKDIR="$TARGET/aapt"
M2REPO=${M2REPO:-}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install android-framework-res" >&2; exit 1; }

# AAR resources are written for aapt2; make them acceptable to aapt v1 (in our unpacked copy only):
#  - <id name="x"/>                         -> <item type="id" name="x"/>
#  - <attr name="android:x" format="..."/>  -> <attr name="android:x"/> (aapt1: "already defined")
#  - ="@id/x" in layout/xml/menu files      -> ="@+id/x" (forward references)
#  - res/*-v30 ... res/*-v99 dirs           -> removed
sanitize_res() {
  [ -d "$1" ] || return 0
  # framework-res.apk is API 29: resource dirs qualified -v30 and up may name attrs/colors it lacks
  # (e.g. @android:color/system_neutral1_1000 in material's values-v31): drop them
  find "$1" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
  find "$1" -path '*/values*/*.xml' -type f -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  '
  # aapt2 accepts forward references "@id/x" to ids declared later in the file; aapt1 wants "@+id/x"
  find "$1" -type f -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
}

# path of an .aar in the local repo -> its unpack dir (repository layout: g/a/v); unzips it once
aar_dir() {  # $1 = /.../repository/androidx/core/core/1.6.0/core-1.6.0.aar
  local f=$1 rel d
  rel=$(dirname "${f#*/repository/}")
  d="$UNP/$rel"
  if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'assets/*' 'AndroidManifest.xml' 2>/dev/null || [ $? -eq 11 ]
    sanitize_res "$d/res"
    touch "$d/.unpacked"
  fi
  echo "$d"
}

read_order() { [ -f "$1" ] && tr -d '\r' < "$1" | tr ':' '\n' | grep -E '\.aar$' || true; }
mapfile -t MAIN_AARS < <(read_order "$TARGET/aar/main.order")
mapfile -t ALL_AARS < <(read_order "$TARGET/aar/test.order")

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$GEN" "$APKDIR"

extract_classes() {  # $1 = unpack dir, $2 = dest class dir
  local d=$1 dest=$2 j
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
}

declare -A IS_MAIN=()
for f in "${MAIN_AARS[@]}"; do d=$(aar_dir "$f"); IS_MAIN["$d"]=1; extract_classes "$d" "$TARGET/classes"; done
for f in "${ALL_AARS[@]}"; do d=$(aar_dir "$f"); [ -n "${IS_MAIN[$d]:-}" ] || extract_classes "$d" "$TARGET/test-classes"; done

# ---- aapt ---------------------------------------------------------------------------------
APP_PKG=$(grep -oE 'package="[^"]+"' "$MANIFEST" | head -1 | sed -E 's/package="([^"]+)"/\1/')
RES_ARGS=()
[ -d "$BASEDIR/src/main/res" ] && RES_ARGS+=(-S "$BASEDIR/src/main/res")
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
PKGS=()
for f in "${ALL_AARS[@]}"; do
  d=$(aar_dir "$f")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && ASSET_ARGS+=(-A "$d/assets")
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | sed -E 's/package="([^"]+)"/\1/')
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] || continue
  # an R class is needed only for packages whose own classes reference it
  pp=${p//.//}
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -p "$j" 2>/dev/null || true; } | grep -aq "$pp/R\\$" && { PKGS+=("$p"); break; }
  done
done

rm -rf "$GEN" && mkdir -p "$GEN"
# aapt writes only the app's R.java (nested classes made non-final); each library package gets a tiny R
# whose nested classes extend the app's (library bytecode reads R fields with getstatic, which the JVM
# resolves through superclasses).
CMD=(aapt package -f -m --auto-add-overlay
     -M "$MANIFEST" -I "$FRAMEWORK_RES"
     "${RES_ARGS[@]}" "${ASSET_ARGS[@]}"
     -J "$GEN" -F "$APKDIR/resources.ap_")
printf '%q ' "${CMD[@]}" > "$APKDIR/aapt-command.txt"; echo >> "$APKDIR/aapt-command.txt"
echo "[android-prep] aapt over ${#RES_ARGS[@]} res args; R for $APP_PKG + ${#PKGS[@]} library packages"
"${CMD[@]}"

{
  APP_R="$GEN/${APP_PKG//.//}/R.java"
  perl -pi -e 's/public static final class (\w+) \{/public static class $1 {/' "$APP_R"
  TYPES=$(grep -oE 'public static class [a-z_]+ \{' "$APP_R" | awk '{print $4}')
  for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
    mkdir -p "$GEN/${p//.//}"
    {
      echo "package $p;"
      echo "/** Generated by android-prep.sh: resource ids of $APP_PKG.R (one resource table). */"
      echo "public final class R {"
      echo "  private R() {}"
      for t in $TYPES; do echo "  public static final class $t extends $APP_PKG.R.$t { private $t() {} }"; done
      echo "}"
    } > "$GEN/${p//.//}/R.java"
  done
}

# ---- data binding glue that the data binding compiler would generate in the app module ----------
# DataBindingUtil's static init does "new androidx.databinding.DataBinderMapperImpl()", and the
# runtime's signatures use androidx.databinding.DataBindingComponent: neither ships in the AARs.
if [ -f "$TARGET/classes/androidx/databinding/DataBindingUtil.class" ]; then
  DB="$GEN/androidx/databinding"; mkdir -p "$DB"
  if [ ! -f "$BASEDIR/src/main/java/androidx/databinding/DataBindingComponent.java" ]; then
    printf '%s\n' 'package androidx.databinding;' \
      '/** Generated by android-prep.sh (the app has no instance @BindingAdapter providers). */' \
      'public interface DataBindingComponent {}' > "$DB/DataBindingComponent.java"
  fi
  if [ ! -f "$BASEDIR/src/main/java/androidx/databinding/DataBinderMapperImpl.java" ]; then
    MAPPER=${DATABINDING_MAPPER:-$APP_PKG.DataBinderMapperImpl}
    MAPPER_SRC="$BASEDIR/src/main/java/${MAPPER//.//}.java"
    {
      echo 'package androidx.databinding;'
      echo '/** Generated by android-prep.sh: the app-level mapper DataBindingUtil instantiates. */'
      echo 'public class DataBinderMapperImpl extends MergedDataBinderMapper {'
      echo '  DataBinderMapperImpl() {'
      if [ -f "$MAPPER_SRC" ]; then echo "    addMapper(new $MAPPER());"  # its collectDependencies() adds baseAdapters' mapper
      else echo '    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());'; fi
      echo '  }'
      echo '}'
    } > "$DB/DataBinderMapperImpl.java"
  fi
fi

# ---- backend stand-in: https://<customer id>.backend.example on this machine ---------------------
bash "$BASEDIR/build/backend-cert.sh" "$TARGET" "$BASEDIR/stubs/backend/seed.json"

# ---- Robolectric ----------------------------------------------------------------------------
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$APKDIR/resources.ap_
android_merged_manifest=$MANIFEST
android_merged_assets=$BASEDIR/src/main/assets
android_custom_package=$APP_PKG
EOF
echo "[android-prep] done: $(ls "$GEN" | wc -l) R packages, classes from ${#MAIN_AARS[@]} main AARs, ${#ALL_AARS[@]} AARs in all"
