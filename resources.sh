#!/usr/bin/env bash
# Run by the build (mvn generate-sources): unpacks the AARs that Maven copied to target/aar and
# target/aar-test, puts their classes on the class paths, and links the app's resources with
# Debian's aapt2 into target/resources.ap_ (read by Robolectric, see test_config.properties).
# The committed R.java stays the app's R: res/values/public.xml pins its ids.
set -euo pipefail
t=target
rm -rf "$t/aar-unpacked" "$t/flat" "$t/generated-sources/r"
mkdir -p "$t/flat" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

unpack() { # unpack <folder of AARs> <class folder>
    for aar in "$t/$1"/*.aar; do
        dir="$t/aar-unpacked/$1/$(basename "$aar" .aar)"
        mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack aar "$t/classes"
unpack aar-test "$t/test-classes"

overlays=()
packages=()
for dir in "$t"/aar-unpacked/aar/*; do
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
    if [ -d "$dir/res" ]; then
        aapt2 compile --dir "$dir/res" -o "$t/flat/$(basename "$dir").zip"
        overlays+=(-R "$t/flat/$(basename "$dir").zip")
    fi
done
aapt2 compile --dir src/main/res -o "$t/flat/app.zip"

aapt2 link -o "$t/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --warn-manifest-validation -A src/main/assets --auto-add-overlay \
    "${overlays[@]}" -R "$t/flat/app.zip" \
    --java "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$t/generated-sources/r/com/evvonia/project/R.java"
