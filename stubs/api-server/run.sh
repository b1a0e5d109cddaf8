# Stand-in for the app's backend: compiles stubs/api-server into /tmp and runs it: bash stubs/api-server/run.sh [PORT] (default 8080).
set -e
here="$(cd "$(dirname "$0")" && pwd)"
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
out="${TMPDIR:-/tmp}/api-server-classes"
mkdir -p "$out"
javac -encoding UTF-8 -d "$out" -cp "$gson" "$here"/src/apiserver/*.java
exec java -cp "$out:$gson:$here/data" apiserver.ApiServer "${1:-8080}"
