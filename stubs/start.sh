#!/usr/bin/env bash
# Stand-in start (stubs/, see README): builds if needed, then starts the stand-in Minecraft server in server/
# with plugins/ServerSystem.jar, and the update server's replacement (stubs/update-server/ on 127.0.0.1).
set -euo pipefail
cd "$(dirname "$0")/.."
[ -f target/ServerSystem.jar ] && [ -f stubs/target/server.jar ] || mvn -q -B package -DskipTests
port=${UPDATE_PORT:-8765}
mkdir -p server/plugins/ServerSystem
cp target/ServerSystem.jar server/plugins/ServerSystem.jar
cp target/ServerSystem.jar stubs/update-server/ServerSystem.jar
config=server/plugins/ServerSystem/config.yml
[ -f "$config" ] || printf 'ServerSystem:\n  Updater:\n    Server: http://127.0.0.1:%s/\n' "$port" > "$config"
python3 -m http.server --bind 127.0.0.1 "$port" --directory stubs/update-server >/dev/null 2>&1 &
trap 'kill $!' EXIT
for _ in $(seq 50); do (: </dev/tcp/127.0.0.1/"$port") 2>/dev/null && break || sleep 0.1; done
cd server && java -jar ../stubs/target/server.jar
