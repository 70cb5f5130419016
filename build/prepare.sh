#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path, fixes their resources for aapt v1 and runs aapt,
# which writes every R class and the resource apk that Robolectric loads.
# Usage: prepare.sh BASEDIR TARGET JETIFIER_CLASSPATH
set -euo pipefail
trap 'echo "prepare.sh failed at line $LINENO" >&2' ERR
base=$1; target=$2; jcp=$3
aars=$target/aars
rm -rf "$aars" "$target/aar-res"
mkdir -p "$aars" "$target/aar-res" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt"

flatten() { # repo folder, destination suffix
    (cd "$1" && find . -name '*.aar') | while read -r f; do
        rel=${f#./}; dir=$(dirname "$(dirname "$rel")"); artifact=$(basename "$dir"); group=$(dirname "$dir" | tr / .)
        cp "$1/$rel" "$aars/$group~$artifact$2.aar"
    done
}
flatten "$target/aar-repo" ""
[ -d "$target/aar-test-repo" ] && flatten "$target/aar-test-repo" "~test"

java -cp "$jcp" "$base/build/Jetify.java" "$aars"/*.aar

packages=""
sargs=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    out=$target/aar-res/$name
    mkdir -p "$out"
    unzip -q -o "$aar" -d "$out"
    dest=$target/classes
    case $name in *~test) dest=$target/test-classes ;; esac
    for jar in "$out/classes.jar" "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
    if [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ]; then
        res=$out/res
        find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
        find "$res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
        find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
            -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
            -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
        find "$res" \( -path '*/layout*' -o -path '*/menu*' -o -path '*/xml*' \) -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        # AAPT2-only macros: inline each value, then drop the definitions
        macros=$(grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" || true)
        if [ -n "$macros" ]; then
            while IFS= read -r m; do
                mname=$(sed -E 's#<macro name="([^"]+)">.*#\1#' <<<"$m"); mval=$(sed -E 's#<macro name="[^"]+">([^<]*)</macro>#\1#' <<<"$m")
                { grep -rlF "@macro/$mname\"" "$res" || true; } | xargs -r sed -i "s#@macro/$mname\"#${mval//#/\\#}\"#g"
                { grep -rlF "@macro/$mname<" "$res" || true; } | xargs -r sed -i "s#@macro/$mname<#${mval//#/\\#}<#g"
            done <<<"$macros"
            grep -rlE '<macro name=' "$res" | xargs -r sed -i -E '/<macro name="[^"]+">[^<]*<\/macro>/d'
            if grep -rq '@macro/' "$res"; then echo "unresolved @macro in $name" >&2; exit 1; fi
        fi
        sargs+=(-S "$res")
    fi
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

extra="cn.brimetec.chat.kit:cn.wildfirechat.chat:com.syvonix.lib.applet:com.syvonix.mop.plugins.maps$(tr -d ' ' < "$base/build/stub-r-packages.txt" | sed 's/^/:/' | tr -d '\n')$packages"
assets=()
# aapt v1 refuses file names such as the bubble's "打开红包.mp3": the sounds are added to the apk after it, stored.
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets" --ignore-assets '!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:!*.mp3')
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${sargs[@]}" -S "$base/src/main/res-pending" "${assets[@]}" \
    -J "$target/generated-sources/aapt" -F "$target/resources.ap_" --extra-packages "$extra"
[ -d "$base/src/main/assets" ] && (cd "$base/src/main" && find assets -name '*.mp3' -print0 | xargs -0 -r jar u0f "$target/resources.ap_")
