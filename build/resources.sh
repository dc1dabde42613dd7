#!/usr/bin/env bash
# Links the app's resources with the AARs' (Debian's aapt2 against API 29's framework-res.apk) into
# target/resources.ap_ and generates R for the app (in its code's package, learn.english.words, while the
# manifest's package is the application id) and each library package, with the numbers of the
# first commit's R files pinned (build/stable_ids.py). Puts each AAR's classes on the class path and
# tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/aar $T/res-compiled $T/generated-sources/r $T/classes $T/test-classes/com/android/tools

unpack() { # $1 AAR, $2 folder that takes its classes
  local name dir jar
  name=$(basename "$1" .aar)
  dir=$T/aar/$name
  [ -d "$dir" ] || unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$2"
  done
  echo "$name"
}

# The AARs come dependants first; the link takes the lowest-precedence ones first.
main=$(tr ':' '\n' < $T/aars-main.txt | grep '\.aar$' | tac)
inputs=() packages=()
for aar in $main; do
  name=$(unpack "$aar" $T/classes)
  dir=$T/aar/$name
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    [ -f $T/res-compiled/$name.zip ] || aapt2 compile --dir "$dir/res" -o $T/res-compiled/$name.zip
    inputs+=(-R $T/res-compiled/$name.zip)
  fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in $(tr ':' '\n' < $T/aars-test.txt | grep '\.aar$'); do
  grep -qxF "$aar" <<< "$main" || unpack "$aar" $T/test-classes > /dev/null
done

rm -f $T/res-compiled/app.zip
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
python3 build/stable_ids.py > $T/stable-ids.txt
extra=$(printf '%s\n' com.jalrodex.about com.utils.privacy com.xujiaji.happybubble com.king.zxing "${packages[@]}" | sort -u | paste -sd:)
rm -rf $T/generated-sources/r/*
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay --no-version-vectors \
  --stable-ids $T/stable-ids.txt --custom-package learn.english.words --extra-packages "$extra" --java $T/generated-sources/r \
  -A src/main/assets -o $T/resources.ap_ "${inputs[@]}" -R $T/res-compiled/app.zip

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=learn.english.words
PROPS
