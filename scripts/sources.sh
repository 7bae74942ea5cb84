#!/usr/bin/env bash
# Called by the build in generate-sources:  sources.sh <basedir> <out-dir>
# Copies src/main/java into <out-dir> less the files listed in not-built.txt (the first commit's files not yet
# brought into the build, one path a line, relative to src/main/java; '#' starts a comment).
set -euo pipefail
base=$1; out=$2
rm -rf "$out"; mkdir -p "$(dirname "$out")"
cp -al "$base/src/main/java" "$out" 2>/dev/null || cp -a "$base/src/main/java" "$out"
n=0
while IFS= read -r line; do
  p=${line%%#*}; p=$(echo "$p" | xargs)
  [ -n "$p" ] || continue
  rm -f "$out/$p"; n=$((n+1))
done < "$base/not-built.txt"
echo "sources: $(find "$out" -name '*.kt' -o -name '*.java' | wc -l) files, $n not yet built"
