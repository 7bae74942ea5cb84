#!/usr/bin/env bash
# Developer tool: recompute not-built.txt from scratch. Compiles src/main/java (Kotlin with the Java sources visible,
# then javac) and leaves out every file with a compile error, round after round, until the rest compiles; then
# writes the list. Run from the project root.
set -u
cd "$(dirname "$0")/.."
repo=${MAVEN_REPO_LOCAL:-$HOME/.m2/repository}; k=$repo/org/jetbrains
kc=$k/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$k/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar
kc=$kc:$k/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$k/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar
kc=$kc:$k/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$k/annotations/13.0/annotations-13.0.jar
kc=$kc:$k/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar
[ -f $k/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar ] || \
  mvn -q dependency:get -Dartifact=org.jetbrains.kotlin:kotlin-compiler:2.1.0 >/dev/null
# target/classes must hold the AARs' classes only (no compiled app classes): make it anew with R
rm -rf target/classes; mvn -q generate-sources >/dev/null
w=target/not-built; rm -rf $w; mkdir -p $w; cp -a target/classes $w/aar
mvn -q -o dependency:build-classpath -Dmdep.outputFile=$w/cp.txt -Dmdep.includeScope=compile >/dev/null
all=$repo/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar
cp=$(tr ':' '\n' < $w/cp.txt | grep '\.jar$' | paste -sd:):$all:$w/aar
: > $w/list
for round in $(seq 1 40); do
  rm -rf $w/src $w/kt $w/jv; cp -a src/main/java $w/src; mkdir -p $w/kt $w/jv
  while read -r p; do rm -f "$w/src/$p"; done < $w/list
  java -Xmx6g -cp "$kc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
    -Xnullability-annotations=@android.annotation:warn -Xjvm-default=all -cp "$cp" -d $w/kt \
    $(find $w/src stubs/android -name '*.kt') $w/src stubs/android target/generated-sources/r 2> $w/kt.log >/dev/null
  bad=$(grep -oE "^$w/src/[^:]+:[0-9]+:[0-9]+: error:" $w/kt.log | sed "s#^$w/src/##; s#:[0-9]*:[0-9]*: error:##" | sort -u)
  if [ -z "$bad" ] && [ ! -d $w/kt/app ]; then echo "kotlinc made nothing: see $w/kt.log"; exit 1; fi
  if [ -z "$bad" ]; then
    find $w/src stubs/android target/generated-sources/r -name '*.java' > $w/java.txt
    javac -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 --release 17 -cp "$w/kt:$cp" -d $w/jv @$w/java.txt 2> $w/java.log >/dev/null
    bad=$(grep -oE "^$w/src/[^:]+\.java:[0-9]+: error:" $w/java.log | sed "s#^$w/src/##; s#:[0-9]*: error:##" | sort -u)
  fi
  [ -z "$bad" ] && break
  echo "$bad" >> $w/list; echo "round $round: $(echo "$bad" | wc -l) more files left out"
done
{ echo '# Files of src/main/java not yet in the build (scripts/sources.sh leaves them out).'; sort -u $w/list; } > not-built.txt
echo "not-built.txt: $(sort -u $w/list | wc -l) files"
