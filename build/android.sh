#!/usr/bin/env bash
# Android part of the build, run by Maven in generate-sources:
# unpacks each AAR (classes.jar onto the class path, res/ into aapt), runs Debian's aapt to make R
# and the resource package, and writes the test_config.properties through which Robolectric finds
# the app's manifest, assets and resources.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
    fi
    # Robolectric's own AAR (androidx.test:monitor) belongs to the tests only.
    case "$name" in
        monitor-*|espresso-*) classes="$target/test-classes" ;;
        *) classes="$target/classes" ;;
    esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" \
    --extra-packages "$extra" -F "$target/voicegpt.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$target/voicegpt.ap_
android_custom_package=com.meldetia.voicegpt
PROPS
