#!/usr/bin/env bash
# Stand-in start (stubs/, see README): builds if needed, then starts the stand-in Minecraft server in server/
# with plugins/ServerSystem.jar, and the update server's replacement (stubs/update-server/ on 127.0.0.1).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/ServerSystem.jar ] && [ -f stubs/target/server.jar ] || mvn -q -B package -DskipTests
port=${UPDATE_PORT:-8765}
mkdir -p server/plugins/ServerSystem
cp target/ServerSystem.jar server/plugins/ServerSystem.jar
# The served jar is build 15 of this plug-in, compiled from its own sources with currentBuild and version set to 15.
build=$(mktemp -d)
sed 's/currentBuild = 14;/currentBuild = 15;/' src/main/java/de/Galrorix/ServerSystem/ServerSystem.java > "$build/ServerSystem.java"
sed 's/^version: "14"/version: "15"/' src/main/resources/plugin.yml > "$build/plugin.yml"
javac -nowarn -encoding UTF-8 -d "$build" -cp target/ServerSystem.jar:stubs/target/server.jar "$build/ServerSystem.java"
cp target/ServerSystem.jar stubs/update-server/ServerSystem.jar
jar uf stubs/update-server/ServerSystem.jar -C "$build" plugin.yml -C "$build" de/Galrorix/ServerSystem/ServerSystem.class
rm -r "$build"
config=server/plugins/ServerSystem/config.yml
[ -f "$config" ] || printf 'ServerSystem:\n  Updater:\n    Server: http://127.0.0.1:%s/\n' "$port" > "$config"
python3 -m http.server --bind 127.0.0.1 "$port" --directory stubs/update-server >/dev/null 2>&1 &
trap 'kill $!' EXIT
for _ in $(seq 50); do (: </dev/tcp/127.0.0.1/"$port") 2>/dev/null && break || sleep 0.1; done
cd server && java -jar ../stubs/target/server.jar
