#!/usr/bin/env bash
# Starts the backend stand-in (BackendServer) in the background on 127.0.0.1:${BACKEND_PORT:-18090}
# and waits until it answers. Does nothing when it answers already. Log and pid in target/.
set -euo pipefail
dir="$(cd "$(dirname "$0")" && pwd)"
port="${BACKEND_PORT:-18090}"
answers() { curl -sf -o /dev/null "http://127.0.0.1:$port/web/agreement.html"; }
if answers; then
  echo "backend stand-in answers on 127.0.0.1:$port"
  exit 0
fi
mvn -q -B -Dstyle.color=never -f "$dir/pom.xml" process-classes
cd "$dir"
BACKEND_PORT="$port" nohup java -cp "target/classes:target/lib/*" stub.backend.BackendServer "$dir" \
  > target/backend.log 2>&1 &
echo $! > target/backend.pid
for _ in $(seq 1 100); do
  if answers; then
    echo "backend stand-in started on 127.0.0.1:$port (pid $(cat target/backend.pid))"
    exit 0
  fi
  kill -0 "$(cat target/backend.pid)" 2>/dev/null || break
  sleep 0.2
done
echo "backend stand-in did not start; see $dir/target/backend.log" >&2
cat target/backend.log >&2
exit 1
