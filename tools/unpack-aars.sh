#!/bin/sh
# Puts the classes of each AAR in the build folder's aar/ ($4) on the class path ($1) and makes R
# for the libraries with Debian's aapt (an AAR's classes.jar holds no R). Run by the pom in the
# initialize phase.
set -e
classes=$1; rdir=$2; frameworkres=$3; build=$4
mkdir -p "$classes" "$rdir" "$build/aar-res"
pkgs=''; res=''
for a in "$build"/aar/*.aar; do
  n=$(basename "$a" .aar)
  unzip -p "$a" classes.jar > "$build/aar/$n.jar"
  unzip -qo "$build/aar/$n.jar" -x 'META-INF/*' -d "$classes"
  if unzip -l "$a" 'res/*' | grep -q res/; then
    unzip -qo "$a" 'res/*' -d "$build/aar-res/$n"
    # Debian's aapt reads ids only in their <item type="id"> form.
    find "$build/aar-res/$n/res" -name '*.xml' -path '*values*' \
      -exec sed -i 's/<id name="\([^"]*\)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
    res="$res -S $build/aar-res/$n/res"
  fi
  p=$(unzip -p "$a" AndroidManifest.xml | tr -d '\n' | sed -n 's/.*package="\([^"]*\)".*/\1/p')
  pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -I "$frameworkres" $res --extra-packages "${pkgs#:}" -J "$rdir"
