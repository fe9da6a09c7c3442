#!/usr/bin/env bash
# Starts the app's MQTT broker (Debian's mosquitto, package "mosquitto") on 127.0.0.1:1883 with
# mosquitto.conf beside this script, unless a broker already listens there. Returns when it accepts
# connections.
set -euo pipefail
cd "$(dirname "$0")"
listening() { (exec 3<>/dev/tcp/127.0.0.1/1883) 2>/dev/null; }
if listening; then
  echo "MQTT broker already listening on 127.0.0.1:1883"
  exit 0
fi
PATH="$PATH:/usr/sbin"
mosquitto -d -c mosquitto.conf
for _ in $(seq 50); do
  if listening; then
    echo "MQTT broker started on 127.0.0.1:1883"
    exit 0
  fi
  sleep 0.1
done
echo "mosquitto did not start on 127.0.0.1:1883" >&2
exit 1
