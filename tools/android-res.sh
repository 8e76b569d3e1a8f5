#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the Android libraries (AARs) that it copied into target/aar and
# puts their classes into target/classes (those of target/test-aar into target/test-classes), makes R and
# target/resources.ap_ with Debian's aapt from src/main/res, src/main/assets and the libraries' res/, and
# tells Robolectric where to find them.
set -euo pipefail
top=$(pwd)
target=$top/target
framework=/usr/share/android-framework-res/framework-res.apk

# unpack AAR CLASSES_DIR: unpacks the AAR beside itself and its classes into CLASSES_DIR
unpack() {
    local dir=${1%.aar}
    rm -rf "$dir" && mkdir -p "$dir" "$2"
    (cd "$dir" && jar xf "$1")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
    done
}

resources=(-S "$top/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
    unpack "$aar" "$target/classes"
    dir=${aar%.aar}
    if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        resources+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
for aar in "$target"/test-aar/*.aar; do
    unpack "$aar" "$target/test-classes"
done

mkdir -p "$target/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" "${resources[@]}" \
    -A "$top/src/main/assets" -I "$framework" -J "$target/generated-sources/aapt" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=welnera.tj.taomlar
EOF
