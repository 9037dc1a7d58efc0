#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar onto the class paths, then compiles the
# resources with Debian's aapt into R classes and target/resources.ap_ (what Robolectric loads).
set -euo pipefail
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/test-classes $t/libs $t/r
for aar in $(find $t/aar -name '*.aar'); do
  name=$(basename "$aar" .aar)
  dest=$t/classes; case "$aar" in */test/*) dest=$t/test-classes;; esac
  rm -rf "$t/libs/$name"; unzip -q -o "$aar" -d "$t/libs/$name"
  [ -f "$t/libs/$name/classes.jar" ] && unzip -q -o "$t/libs/$name/classes.jar" -d "$dest"
  rm "$aar"
done
# aapt 1 knows no <id name="..."/> shorthand
grep -rl '<id name=' $t/libs/*/res/values* 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
res=() pkgs=()
for lib in $t/libs/*; do
  [ -d "$lib/res" ] && res+=(-S "$lib/res")
  if [ -f "$lib/classes.jar" ] && [ -d "$lib/res" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
    unzip -p "$lib/classes.jar" | grep -a -c "${pkg//.//}/R\\$" >/dev/null && pkgs+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages $extra} -J $t/r -F $t/resources.ap_
javac -nowarn -d $t/classes $(find $t/r -name R.java)
