# Run by pom.xml with the AARs: makes R, the resource package and the schema classes, and unpacks the AARs' classes.
set -e
mkdir -p target/gen target/classes/com/android/tools
aapt package -f -m -J target/gen -M src/main/AndroidManifest.xml -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/res.apk
protoc --java_out=lite:target/gen -Isrc/main/proto src/main/proto/*.proto
for aar; do unzip -p $aar classes.jar > target/c.jar; unzip -qo target/c.jar -d target/classes; done
printf "android_merged_manifest=$PWD/src/main/AndroidManifest.xml\nandroid_resource_apk=$PWD/target/res.apk\nandroid_custom_package=com.ralreza.news.hudieyukx" > target/classes/com/android/tools/test_config.properties
