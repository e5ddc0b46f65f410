#!/usr/bin/env bash
# Puts the classes of the AARs that Maven resolved onto the class path (target/classes) and links
# their res/ with the app's through Debian's aapt, making R for the app and each library package,
# and the resource package that Robolectric loads (named in test_config.properties).
# Usage (from pom.xml): build/aars.sh AAR[:AAR...] FRAMEWORK_RES_APK
set -euo pipefail
aars=$1 framework=$2
top=$(pwd) t=$(pwd)/target
mkdir -p "$t/aars" "$t/classes/com/android/tools" "$t/generated-sources/r"
libs=() packages=()
IFS=: read -ra files <<< "$aars"
for aar in "${files[@]}"; do
  d=$t/aars/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    if [ -d "$d/res" ]; then
      # aapt links against Android 10's framework: drop what only newer frameworks define
      find "$d/res" -name '*.xml' -exec sed -i -e 's/ android:lStar="[^"]*"//g' -e '/<attr name="android:lStar"\/>/d' \
        -e 's/<id name="\([^"]*\)" *\/>/<item name="\1" type="id"\/>/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
      # aapt takes a layout's @id only after its @+id
      find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\b.*' -exec rm -rf {} +
    fi
  fi
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    libs+=(-S "$d/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${libs[@]}" \
  -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"
# the libraries' classes read lStar from their styleable by the android name dropped above
find "$t/generated-sources/r" -name R.java -exec sed -i \
  's/^\(.*int ColorStateListItem_lStar\)\( *= *[0-9]*;\)/\1\2 \1\2/; s/\(ColorStateListItem_lStar *= *[0-9]*;.*int ColorStateListItem\)_lStar/\1_android_lStar/' {} +
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.example.eltaxi
PROPS
