#!/usr/bin/env bash
# Unpacks the project's AAR dependencies and compiles Android resources with aapt (v1).
# Called from pom.xml (maven-antrun-plugin, generate-sources phase).
#
# usage: android-res.sh BASEDIR BUILDDIR FRAMEWORK_RES_APK [EXTRA_PACKAGES] [R_MODE]
#   BUILDDIR/aars.txt       ':'-separated .aar paths (compile scope), written by dependency:build-classpath
#   BUILDDIR/test-aars.txt  same for test-only AARs (androidx.test:monitor, ...): classes only, no resources
#   EXTRA_PACKAGES          ':'-separated packages that also need an R class (e.g. merged library modules)
#   R_MODE                  'referenced' (default): an R for each AAR package that its classes.jar refers to;
#                           'all': an R for every AAR package, as Gradle does
# produces:
#   BUILDDIR/aars/NNN-name/, BUILDDIR/test-aars/NNN-name/   unpacked AARs (NNN keeps resolution order)
#   BUILDDIR/generated-sources/r/**/R.java                   R for the app package + every --extra-packages
#   BUILDDIR/resources.ap_                                   binary resources (resources.arsc + manifest)
set -euo pipefail

BASEDIR=$1
BUILD=$2
FRAMEWORK=$3
USER_EXTRA=${4:-}
R_MODE=${5:-referenced}
AAPT=${AAPT:-aapt}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
GEN=$BUILD/generated-sources/r

# --- zip helpers: unzip(1) if installed, else python3's zipfile -------------------------------
unz() { # unz ZIP DESTDIR
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else python3 -m zipfile -e "$1" "$2"; fi
}
zip_cat() { # zip_cat ZIP : all entries, decompressed, to stdout
  if command -v unzip >/dev/null 2>&1; then unzip -p "$1"
  else python3 -c 'import sys,zipfile
z=zipfile.ZipFile(sys.argv[1])
for n in z.namelist(): sys.stdout.buffer.write(z.read(n))' "$1"; fi
}
manifest_package() { # the package="..." attribute of an AndroidManifest.xml
  tr '\n' ' ' < "$1" | grep -o '<manifest[^>]*' | sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p'
}

# --- 1. unpack every AAR into its own folder --------------------------------------------------
explode() { # explode LISTFILE OUTDIR
  rm -rf "$2"
  mkdir -p "$2"
  [ -s "$1" ] || return 0
  local i=0 aar
  for aar in $(tr ':' ' ' < "$1"); do
    i=$((i + 1))
    unz "$aar" "$2/$(printf '%03d' "$i")-$(basename "$aar" .aar)"
  done
}
explode "$BUILD/aars.txt" "$BUILD/aars"
explode "$BUILD/test-aars.txt" "$BUILD/test-aars"

# --- 2. collect res folders and the packages that need an R class -----------------------------
APP_PKG=$(manifest_package "$MANIFEST")
RES_ARGS=()
[ -d "$BASEDIR/src/main/res" ] && RES_ARGS+=(-S "$BASEDIR/src/main/res")   # app first: highest priority
[ -d "$BASEDIR/stubs/res" ] && RES_ARGS+=(-S "$BASEDIR/stubs/res")         # the stand-ins' resources
ASSET_ARGS=()
[ -d "$BASEDIR/src/main/assets" ] && ASSET_ARGS+=(-A "$BASEDIR/src/main/assets")
PKGS=()
for d in "$BUILD"/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then ASSET_ARGS+=(-A "$d/assets"); fi
  pkg=$(manifest_package "$d/AndroidManifest.xml")
  # A library needs its R class only if its own bytecode refers to <pkg>/R$...
  # (grep -c, not -q: -q would SIGPIPE the unzip and trip pipefail)
  [ -n "$pkg" ] || continue
  if [ "$R_MODE" = all ]; then
    PKGS+=("$pkg")
  elif [ -f "$d/classes.jar" ] && zip_cat "$d/classes.jar" | grep -a -c -F "${pkg//.//}/R\$" >/dev/null; then
    PKGS+=("$pkg")
  fi
done
for p in ${USER_EXTRA//:/ }; do PKGS+=("$p"); done
EXTRA=$(printf '%s\n' ${PKGS[@]+"${PKGS[@]}"} | grep -v -x -F "$APP_PKG" | sort -u | paste -sd: - || true)

# --- 3. aapt -------------------------------------------------------------------------------
# Several -S: the first (the app's) wins; --auto-add-overlay adds what only a library defines.
# -m: R.java is written under -J for the app package and for each --extra-packages (final ids).
rm -rf "$GEN"
mkdir -p "$GEN"
CMD=("$AAPT" package -f -m
  --auto-add-overlay
  --no-version-vectors
  -M "$MANIFEST"
  -I "$FRAMEWORK"
  "${RES_ARGS[@]}"
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"}
  -J "$GEN"
  -F "$BUILD/resources.ap_")
[ -n "$EXTRA" ] && CMD+=(--extra-packages "$EXTRA")
printf '%q ' "${CMD[@]}" > "$BUILD/aapt-command.txt"
echo >> "$BUILD/aapt-command.txt"
echo "[android-res] app package $APP_PKG, --extra-packages $EXTRA"
"${CMD[@]}"
# the project checks its generated Manifest (custom permissions) in; aapt's copy would clash with it
rm -f "$GEN/${APP_PKG//.//}/Manifest.java"
