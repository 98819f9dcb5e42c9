#!/usr/bin/env bash
# Android build step for Maven (generate-sources): Maven puts no AAR on a class path, so each
# unpacked AAR's classes.jar goes into the output folders, and Debian's aapt compiles the app's
# res/ and assets/ together with the AARs' res/ into R.java and the resources package that
# Robolectric loads (com/android/tools/test_config.properties).
set -euo pipefail
if ! command -v aapt > /dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    sudo=""
    [ "$(id -u)" = 0 ] || sudo=sudo
    $sudo apt-get update -qq
    $sudo apt-get install -y -qq aapt android-framework-res > /dev/null
fi
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# each AAR is unzipped beside itself: foo.aar into foo/
for file in "$target"/aar/*/*.aar; do
    rm -rf "${file%.aar}"
    unzip -qo "$file" -d "${file%.aar}"
done

resArgs=()
packages=()
for aar in "$target"/aar/main/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        resArgs+=(-S "$aar/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/aar/test/*/; do
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -J "$gen" \
    -M "$top/src/main/AndroidManifest.xml" \
    -S "$top/src/main/res" "${resArgs[@]}" \
    -A "$top/src/main/assets" \
    --extra-packages "$extra" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.lantetec.app
PROPS
