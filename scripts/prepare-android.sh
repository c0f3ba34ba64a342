#!/usr/bin/env bash
# Android side of the Maven build (run by exec-maven-plugin in generate-sources):
#  1. copies src/main/java, less the files named in the excluded list, to $T/build-src (what gets compiled);
#  2. unpacks each AAR (classes into $T/lib-classes, res and manifest into $T/aar/<name>); the compiled output
#     $T/classes starts each build as a copy of the library classes alone, and kapt's stubs and sources start empty
#     (a second kapt pass that saw the first pass's Hilt classes generated broken code); with -Dkapt.phase=none
#     both stay and the last kapt pass's sources are compiled again;
#  3. compiles library and app resources with Debian's aapt2 and links them against the API-29 framework:
#     R classes for the app, its other R packages and every library into $T/generated-sources/r,
#     and the resources apk Robolectric reads ($T/resources.ap_).
set -euo pipefail
T=$1
# scripts/start.sh reuses a build whose build.stamp (written after the tests compile) is newer than every source.
rm -f "$T/build.stamp"; touch "$T/build-started"
EXCLUDED=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# R packages the app's sources name besides the manifest package.
APP_R_PACKAGES="app:app.ui:app.design:shaker.bar.com.presentation:shaker.bar.com.design:shaker.bar.com.base.resource:com.ds_main:sdk:com.dordavel.channel.plugin.android"

# 1. the sources that are compiled
rm -rf "$T/build-src"; mkdir -p "$T/build-src"
(cd "$ROOT/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort \
  | grep -vxF -f <(grep -v '^#' "$EXCLUDED" | sed 's#^src/main/java/##' | grep .; echo '//none') \
  | tar -cf - -T - | tar -xf - -C "$T/build-src")

# 2. AARs
mkdir -p "$T/aar" "$T/lib-classes" "$T/aapt"
packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/versions/*' -d "$T/lib-classes" || true
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -x 'META-INF/*' -d "$T/lib-classes" || true; done
    if [ -d "$dir/res" ]; then
      # Debian's aapt2 links against API 29: drop the v30+ resource folders and keep core's android:lStar as a private attr.
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      grep -rl 'android:lStar' "$dir/res" 2>/dev/null | xargs -r sed -i \
        -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#' -e 's#android:lStar=#app:lStar=#' || true
      if [ -n "$(ls -A "$dir/res")" ]; then
        aapt2 compile --dir "$dir/res" -o "$T/aapt/$name.zip"
      fi
    fi
    touch "$dir/.unpacked"
  fi
  if [ -f "$T/aapt/$name.zip" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

if [ "${3:-}" != none ]; then
  rm -rf "$T/classes" "$T/kaptStubs" "$T/generated-sources/kapt" "$T/generated-sources/kaptKotlin" "$T/kapt-output"
  cp -r "$T/lib-classes" "$T/classes"
fi

# 3. app resources, R and the resources apk
rm -rf "$T/generated-sources/r" "$T/aapt-app"; mkdir -p "$T/generated-sources/r" "$T/aapt-app"
overlays=()
for z in "$T"/aapt/*.zip; do overlays+=(-R "$z"); done
if [ -d "$ROOT/src/main/res" ]; then
  aapt2 compile --dir "$ROOT/src/main/res" -o "$T/aapt-app/app.zip"
  overlays+=(-R "$T/aapt-app/app.zip")
fi
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$FRAMEWORK" --manifest "$ROOT/src/main/AndroidManifest.xml" --auto-add-overlay "${overlays[@]}" \
  -A "$ROOT/src/main/assets" --java "$T/generated-sources/r" --extra-packages "$extra:$APP_R_PACKAGES" -o "$T/resources.ap_" --no-version-vectors

# Robolectric reads the resources apk and the manifest through this file.
mkdir -p "$T/generated-test-resources/com/android/tools"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=shaker.bar.com
PROPS
