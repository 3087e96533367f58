#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources.
# Inputs (written by maven-dependency-plugin:build-classpath):
#   target/aar-main.txt  ':'-separated .aar paths of compile/runtime scope, in Maven's resolution order
#   target/aar-all.txt   the same including test scope
# Outputs:
#   target/aar/<name>/...                 unpacked AARs
#   target/classes/...                    classes.jar (+ libs/*.jar) of main-scope AARs
#   target/test-classes/...               classes.jar of test-only AARs (androidx.test:monitor, ...)
#   target/generated-sources/r/**/R.java  R for the app package and each AAR package whose code uses its R
#   target/app-res.apk                    resources linked by aapt
#   target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=$(cd "$2" && pwd)
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=${APP_PKG:-com.fendalor.testahel.child}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

tr ':' '\n' < "$OUT/aar-main.txt" | sed '/^$/d' > "$OUT/aar-main.lst"
tr ':' '\n' < "$OUT/aar-all.txt" | sed '/^$/d' > "$OUT/aar-all.lst"

unpack() { # $1 = .aar path; prints unpack dir
  local aar=$1 name dir
  # <last groupId segment>_<artifactId>-<version>: artifactIds alone can clash (androidx.core:core, androidx.test:core)
  name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
  dir="$OUT/aar/$name"
  if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    # aapt (v1) rejects a format on framework attrs re-declared in a styleable
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>): drop the format.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
        -e 's/(<attr name="android:[^"]*") format="[^"]*"/\1/g' {} +
    fi
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

extract_classes() { # $1 = unpacked dir, $2 = destination class dir
  local d=$1 dest=$2 j mark
  mark="$dest/.aar-extracted/$(basename "$d")"
  [ -f "$mark" ] && [ "$mark" -nt "$d/.unpacked" ] && return 0
  mkdir -p "$dest" "$dest/.aar-extracted"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    (cd "$dest" && jar xf "$j")
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  touch "$mark"
}

res_args=(-S "$BASE/src/main/res")
pkgs=()
while read -r aar || [ -n "$aar" ]; do
  d=$(unpack "$aar")
  extract_classes "$d" "$OUT/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && pkgs+=("$pkg")
done < "$OUT/aar-main.lst"

# test-only AARs: classes only
grep -vxF -f "$OUT/aar-main.lst" "$OUT/aar-all.lst" | while read -r aar || [ -n "$aar" ]; do
  d=$(unpack "$aar")
  extract_classes "$d" "$OUT/test-classes"
done

# R classes only for library packages whose classes use them (grep the class files'
# constant pools for "pkg/R$"); an R for every package would be ~1.8 MB of source each.
used=()
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  if grep -rqaF "${pkg//.//}/R\$" "$OUT/classes" \
     || grep -rqF "$pkg.R" "$BASE/src/main/java" "$BASE/src/test/java" 2>/dev/null; then
    used+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${used[@]}" | paste -sd: -)
RDIR="$OUT/generated-sources/r"
rm -rf "$RDIR"; mkdir -p "$RDIR"
ASSETS="$BASE/src/main/assets"
[ -d "$ASSETS" ] || { ASSETS="$OUT/assets-empty"; mkdir -p "$ASSETS"; }
cmd=(aapt package -f -m
  --auto-add-overlay
  --no-version-vectors
  --min-sdk-version 21 --target-sdk-version 29
  -M "$BASE/src/main/AndroidManifest.xml"
  -I "$FW"
  "${res_args[@]}"
  -A "$ASSETS"
  -J "$RDIR"
  -F "$OUT/app-res.apk"
  --extra-packages "$extra")
if ! "${cmd[@]}"; then
  echo "aapt failed: ${cmd[*]}" >&2
  exit 1
fi

mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/app-res.apk
android_merged_assets=$ASSETS
android_custom_package=$APP_PKG
PROPS
