#!/usr/bin/env bash
# Unpacks the AAR libraries that Maven copied to target/aar, puts their classes on the class path
# (target/classes, or target/test-classes for test-only ones) and links the app's res/ with theirs
# through Debian's aapt: R.java for every package and the resources apk that Robolectric loads.
# Usage: resources.sh <framework-res.apk>   (run by Maven in generate-sources, from the project root)
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/x" "$t/res-copy" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/res-copy" "$t/generated-sources/r" "$t/classes" "$t/test-classes"

# aapt 1 does not know res/navigation, the short <id name=…/> nor "@id/…" before its definition:
# rewrite a copy of each res folder into forms it reads.
copy_res() {
  local from=$1 to=$2
  cp -r "$from" "$to"
  if [ -d "$to/navigation" ]; then
    mkdir -p "$to/xml" "$to/values"
    {
      echo '<?xml version="1.0" encoding="utf-8"?><resources>'
      for f in "$to"/navigation/*.xml; do
        n=$(basename "$f" .xml)
        mv "$f" "$to/xml/navigation__$n.xml"
        echo "<item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"
      done
      echo '</resources>'
    } > "$to/values/navigation_aliases.xml"
    rmdir "$to/navigation"
  fi
  find "$to" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' {} +
  find "$to" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
}

copy_res src/main/res "$t/res-copy/app"
res_args=(-S "$t/res-copy/app")
packages=()
for kind in main test; do
  dest=$t/classes
  [ "$kind" = test ] && dest=$t/test-classes
  for aar in "$t"/aar/"$kind"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$t/aar/x/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF'
    done
    if [ "$kind" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      copy_res "$dir/res" "$t/res-copy/$name"
      res_args+=(-S "$t/res-copy/$name")
      packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  done
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res_args[@]}" -J "$t/generated-sources/r" -F "$t/resources.ap_" "${extra[@]}"
