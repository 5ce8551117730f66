#!/usr/bin/env bash
# 构建的资源一步：解开 Maven 取来的 AAR（classes.jar 进 classes/，res/ 交给 aapt），
# 用 Debian 的 aapt 生成 R.java 与 Robolectric 读取的资源包 resources.ap_。
# 用法：tools/aapt.sh <构建目录>（pom.xml 在 generate-sources 阶段调用）
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mkdir -p "$1" && cd "$1" && pwd)
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$out/aar-x" "$out/classes" "$out/generated-sources/r"

res_args=(-S "$root/src/main/res")
packages=com.evrevex.frame.lllibrary
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        if [ -f "$dir/classes.jar" ]; then
            unzip -q -o "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
        fi
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        packages="$packages:$pkg"
    fi
done

aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I "$framework" \
    --extra-packages "$packages" \
    -J "$out/generated-sources/r" \
    -F "$out/resources.ap_"
# 源码里已有 com.obrotro.pscp.electrician.Manifest：去掉 aapt 按清单权限生成的同名类
rm -f "$out/generated-sources/r/com/obrotro/pscp/electrician/Manifest.java"

mkdir -p "$out/classes/com/android/tools"
cat > "$out/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.obrotro.pscp.electrician
PROPS
