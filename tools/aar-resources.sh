#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars: their classes go onto the class path (target/classes), their
# assets are gathered, their resources are rewritten where Debian's aapt1 can't read them, and aapt writes R for the
# app, for com.obmenix.base and for each library, plus the binary resources (target/resources.ap_) that Robolectric loads.
set -euo pipefail
target=$1
work=$target/aar
stamp=$work/.done
if [ -f "$stamp" ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml "$target/aars" -newer "$stamp" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/assets" "$target/classes" "$target/generated-sources/r"
resources=()
packages=com.obmenix.base
for aar in "$target"/aars/*.aar; do
  dir=$work/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
  done
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$work/assets/"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    resources+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${resources[@]}" \
  -A "$work/assets" -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
  --extra-packages "$packages" -F "$target/resources.ap_"
touch "$stamp"
