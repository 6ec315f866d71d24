#!/usr/bin/env bash
# Build step run by pom.xml (generate-sources). Maven leaves AARs off the class path and no AAR
# carries its R class, so this unpacks each AAR that Maven copied to target/aars, puts its classes.jar onto the class path
# (target/classes; androidx.test's monitor into target/test-classes), has Debian's aapt make R for
# the app and for every library package that ships res, and writes the resource apk and the
# test_config.properties through which Robolectric reads it.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
tools=$target/test-classes/com/android/tools
rm -rf "$gen"
mkdir -p "$gen" "$target/classes" "$tools"

res=()
pkgs=()
for file in "$target"/aars/*.aar; do
  aar=${file%.aar}
  rm -rf "$aar"
  mkdir -p "$aar"
  (cd "$aar" && jar xf "$file" classes.jar AndroidManifest.xml res)
  dest=$target/classes
  case $(basename "$aar") in *.monitor-*|*.espresso-*) dest=$target/test-classes ;; esac
  if [ -f "$aar/classes.jar" ]; then
    (cd "$dest" && jar xf "$aar/classes.jar" && rm -rf META-INF/MANIFEST.MF)
  fi
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done

app=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && app+=(-S "$base/stubs/res")
[ -d "$base/src/main/assets" ] && app+=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${app[@]}" "${res[@]}" \
  --extra-packages "$extra" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_"

cat > "$tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.talrevex.xuanhelp
EOF
