#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (their classes onto the class path, their res/ for aapt), then
# runs Debian's aapt: R.java for the app and every package whose code reads an R, and the resource
# apk that Robolectric's binary resource mode reads (named in test_config.properties).
set -euo pipefail
base=$1 target=$2
app=com.galvetia.parecis.amore.obvora
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar"

unpack() { # aar, classes dir
  local name dir
  name=$(basename "$1" .aar) dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    touch "$dir/.done"
  fi
}

res=() packages=()
for aar in "$target"/aars-main/*.aar; do
  unpack "$aar" "$target/classes"
  dir="$target/aar/$(basename "$aar" .aar)"
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$target/aars-main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

# In-tree packages whose code reads an R of its own (io.ralvotro.crash keeps its hand-written R).
packages+=(io.ralvotro.mpm com.elvelia.and.base)
extra=$(printf '%s\n' "${packages[@]}" | grep -v "^$app\$" | sort -u | paste -sd:)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

stamp="$target/resources.ap_"
if [ ! -f "$stamp" ] || [ -n "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" ${assets[@]:+"$base/src/main/assets"} -newer "$stamp" 2>/dev/null | head -1)" ]; then
  rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res[@]}" "${assets[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$stamp"
fi

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app
PROPS

# The device Robolectric plays is a plain, unrooted phone: the tests' PATH (surefire's environment) is the
# host's PATH less the host's own su.
dev="$target/device-path"
if [ ! -d "$dev" ]; then
  mkdir -p "$dev"
  IFS=: read -ra dirs <<< "$PATH"
  for d in "${dirs[@]}"; do
    for f in "$d"/*; do
      n=${f##*/}
      [ "$n" != su ] && [ -x "$f" ] && [ ! -e "$dev/$n" ] && ln -s "$f" "$dev/$n"
    done
  done
fi
exit 0
