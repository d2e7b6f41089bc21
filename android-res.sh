#!/usr/bin/env bash
# Builds the Android side of the app for Maven (run by exec-maven-plugin in generate-sources):
# unpacks the AARs that dependency:copy-dependencies put in target/aar/{main,test}, puts their
# classes on the class path (target/classes or target/test-classes), compiles the app's and the
# libraries' resources with Debian's aapt into R.java files and target/android/resources.ap_, and
# writes the test_config.properties that Robolectric reads.
set -euo pipefail
pkg="$1"
base=$(pwd)
target="$base/target"
work="$target/aar-unpacked"
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$work" "$target/generated-sources/aapt"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/aapt" "$target/android"

res_dirs=()
packages=()
for scope in main test; do
    dest="$target/classes"; [ "$scope" = test ] && dest="$target/test-classes"
    for aar in "$target/aar/$scope"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$work/$name"
        mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
        for jar in "$dir"/libs/*.jar; do
            [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
        done
        # Support-library and android.arch AARs give classes only: their resources clash with AndroidX.
        case "$name" in com.android.support.*|android.arch.*) continue ;; esac
        [ "$scope" = main ] || continue
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            # aapt(1) does not know three idioms of aapt2-built AARs: rewrite them.
            find "$dir/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
                -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
            if [ -f "$dir/R.txt" ]; then
                mkdir -p "$dir/res/values"
                { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
                  awk '$1 == "int" && $2 == "id" { printf "<item type=\"id\" name=\"%s\"/>\n", $3 }' "$dir/R.txt"
                  echo '</resources>'; } > "$dir/res/values/aapt1_ids.xml"
            fi
            res_dirs+=(-S "$dir/res")
        fi
        if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
            p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
            [ -n "$p" ] && [ "$p" != "$pkg" ] && packages+=("$p")
        fi
    done
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_dirs[@]}" \
    -I "$framework" -J "$target/generated-sources/aapt" --extra-packages "$extra" \
    -F "$target/android/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/android/resources.ap_
android_custom_package=$pkg
EOF
